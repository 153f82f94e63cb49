/*
 * Declares the education-section endpoints as Retrofit methods. Each POSTs to a PHP script whose
 * action is chosen by the a query parameter, and arguments are sent as form-encoded fields. Every
 * method returns a cold Observable, so no request is sent until it is subscribed. The reply is an
 * HttpResult envelope that HttpResultFunc can unwrap into the typed content or turn into an
 * ApiException. Action a=ac is shared by the education and class comment and reply methods. They
 * differ only in which fields are sent: eid or cid, ruid, and cimg1 to cimg4.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.BottomEdu;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.ClassIntroduce;
import com.selrario.app.bean.EduClass;
import com.selrario.app.bean.EduComment;
import com.selrario.app.bean.EduDetailInfo;
import com.selrario.app.bean.EduHotInfo;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.HeadImg;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Methods declared with a raw HttpResult carry no typed content, so callers can only check its
 * error. Retrofit leaves a null String field out of the form, which lets callers skip unused image
 * or reply fields. Integer page numbers go out as the n field.
 */
public interface EducationApi {

    /**
     * 获取艺教栏目
     */
    @POST("public/column.php?a=gec")
    Observable<HttpResult<List<TabInfo>>> getColumns();

    /**
     * 获取艺教
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gel")
    Observable<HttpResult<List<EduInfo>>> getEducationList(@Field("n") int pageNum,@Field("c") String columnId);

    /**
     * 获取班级介绍
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gccbi")
    Observable<HttpResult<ClassIntroduce>> getClassIntroduce(@Field("cid") String classId);

    /**
     * 获取班级评论
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gcobi")
    Observable<HttpResult<List<EduComment>>> getComments(@Field("cid") String classId,@Field("n") int pageNum);

    /**
     * Sends eid and uid to action gebi and parses the content as EduDetailInfo.
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gebi")
    Observable<HttpResult<EduDetailInfo>> getEducationDetail(@Field("eid") String eduId, @Field("uid") String userId);

    /**
     * 添加艺教评论
     */
    @FormUrlEncoded
    @POST("education/education.php?a=ac")
    Observable<HttpResult> addComment(@Field("eid") String eduId, @Field("c") String content, @Field("uid") String userId);

    /**
     * 添加艺教回复
     */
    @FormUrlEncoded
    @POST("education/education.php?a=ac")
    Observable<HttpResult> addReply(@Field("eid") String eduId, @Field("c") String content, @Field("uid") String userId,
                       @Field("ruid") String rid);

    /**
     * 取消艺教点赞
     */
    @FormUrlEncoded
    @POST("education/education.php?a=czan")
    Observable<HttpResult> cancelLike(@Field("cid") String classId);

    /**
     * Class counterpart of getEducationDetail: cid and uid go to action gcbi, and the content
     * parses as ClassDetailInfo.
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gcbi")
    Observable<HttpResult<ClassDetailInfo>> getClassDetail(@Field("cid") String classId,@Field("uid") String userId);

    /**
     * 获取热门艺教
     */
    @POST("education/education.php?a=ghot")
    Observable<HttpResult<EduHotInfo>> getHotInfo();

    /**
     * 添加班级评论
     */
    @FormUrlEncoded
    @POST("education/education.php?a=ac")
    Observable<HttpResult> addClassComment(@Field("cid") String classId, @Field("c") String content, @Field("uid") String userId,
                                    @Field("cimg1") String cimg1, @Field("cimg2") String cimg2,
                                    @Field("cimg3") String cimg3, @Field("cimg4") String cimg4);

    /**
     * 添加班级回复
     */
    @FormUrlEncoded
    @POST("education/education.php?a=ac")
    Observable<HttpResult> addClassReplyWithImages(@Field("cid") String classId, @Field("c") String content, @Field("uid") String userId,
                                            @Field("ruid") String ruid, @Field("cimg1") String cimg1,
                                            @Field("cimg2") String cimg2, @Field("cimg3") String cimg3, @Field("cimg4") String cimg4);

    /**
     * 上传评论图片
     */
    @Multipart
    @POST("upload.php?c0=artv&f=educomment&app=1")
    Observable<HttpResult<HeadImg>> uploadCommentImage(@Part MultipartBody.Part part);

    /**
     * 获取艺教首页banner(课程切换图片)
     */
    @POST("education/education.php?a=gcar")
    Observable<HttpResult<List<BannerInfo>>> getBanners();

    /**
     * 获取下级艺教。
     * @param eid 艺教ID
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gtjl")
    Observable<HttpResult<BottomEdu>> getBottomEdu(@Field("eid") String eid);

    /**
     * 获取艺教下的课程
     */
    @FormUrlEncoded
    @POST("education/education.php?a=gcl")
    Observable<HttpResult<List<EduClass>>> getEduClasses(@Field("eid") String eid);

    /**
     * 获取课程点赞
     */
    @FormUrlEncoded
    @POST("education/education.php?a=zan")
    Observable<HttpResult> likeClass(@Field("cid") String eid,@Field("uid") String uid);
}
