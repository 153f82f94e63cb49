/*
 * Declares the video-on-demand HTTP endpoints as a Retrofit interface. It covers hot videos,
 * column tabs, lists, banners, detail, bottom data, comments, replies, likes and cancelling a
 * comment like. Each call is a POST to video/video.php whose query parameter a picks the action,
 * except getVodTabs, which reads public/column.php with a=gvc. getHotVods, getVodBanners and
 * getVodTabs are not FormUrlEncoded and send no fields. Every method returns an rx Observable
 * wrapping HttpResult, and the request runs only when that Observable is subscribed.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.BottomVod;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.bean.VodComment;
import com.selrario.app.bean.VodDetailInfo;
import com.selrario.app.bean.VodHotInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * addVodComment and addVodReply post to the same action a=ac and differ only by the ruid field.
 * The field c holds comment text in those two calls but a column value in getVodList. Unlike
 * likeNews, likeVod sends the uid together with vid, and getVodDetail also needs uid alongside
 * vid.
 */
public interface VodService {

    /**
     * 用户评论点赞取消
     *
     * @param cid 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=czan")
    Observable<HttpResult<HttpResult>> cancelVodLike(@Field("cid") String cid);

    /**
     * 获取热点视频
     *
     * @return
     */
    @POST("video/video.php?a=ghot")
    Observable<HttpResult<VodHotInfo>> getHotVods();
    /**
     * 视频列表
     *
     * @param n
     * @param c
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=gvl")
    Observable<HttpResult<List<VodInfo>>> getVodList(@Field("n") int n, @Field("c") String c);

    /**
     * 视频详情
     *
     * @param vid 视频Id
     * @param uid 用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=gvbi")
    Observable<HttpResult<VodDetailInfo>> getVodDetail(@Field("vid") String vid, @Field("uid") String uid);

    /**
     * 获取视频底部数据
     *
     * @param vid 视频Id
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=gtjl")
    Observable<HttpResult<BottomVod>> getBottomVod(@Field("vid") String vid);

    /**
     *
     * 添加评论 vid 视频ID uid 发评论会员ID
     * @param vid 视频ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=ac")
    Observable<HttpResult<HttpResult>> addVodComment(@Field("vid") String vid, @Field("c") String content, @Field("uid") String uid);

    /**
     *
     * 添加评论 vid 视频ID uid 发评论会员ID ruid 回复会员ID
     * @param vid 视频ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     * @param ruid 回复会员id
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=ac")
    Observable<HttpResult<HttpResult>> addVodReply(@Field("vid") String vid, @Field("c") String content, @Field("uid") String uid, @Field("ruid") String ruid);

    /**
     * 轮播列表
     *
     * @return
     */
    @POST("video/video.php?a=gcar")
    Observable<HttpResult<List<BannerInfo>>> getVodBanners();

    /**
     * 评论列表
     *
     * @param n
     * @param vid
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=gcbi")
    Observable<HttpResult<List<VodComment>>> getVodComments(@Field("n") int n, @Field("vid") String vid);

    /**
     * 视频点赞
     *
     * @param vid
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("video/video.php?a=zan")
    Observable<HttpResult<HttpResult>> likeVod(@Field("vid") String vid, @Field("uid") String uid);

    /**
     * 视频栏目列表
     * @return
     */
    @POST("public/column.php?a=gvc")
    Observable<HttpResult<List<TabInfo>>> getVodTabs();
}
