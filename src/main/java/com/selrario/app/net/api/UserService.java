/*
 * Declares the member account HTTP endpoints as a Retrofit interface. It covers SMS code sending
 * and checking, phone login, third-party login, phone binding, profile reading and editing,
 * head-image upload, and third-party bind status and unbinding. Most calls are form-encoded POSTs
 * to member/member.php or public/sms.php, with the action in query parameter a. The phone number
 * travels as field p and the SMS code as field c. login, checkSmsCode and bindPhone all expect the
 * code that sendSmsCode asked the server to send to that same p.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.HeadImg;
import com.selrario.app.bean.OtherBindStatus;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.net.HttpResult;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * uploadHeadImg is the only Multipart call. It posts one file part to a fixed upload URL whose
 * query parameters are hard-coded, and returns a HeadImg, whereas loginByOther and editMemberInfo
 * send the head image as a plain string field uheadimg. Unbinding has two separate actions:
 * unbindOther (a=bo) identifies the binding by type, openid and uid, and deleteBinding (a=dbo)
 * uses only uid and type.
 */
public interface UserService {

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @return
     */
    @FormUrlEncoded
    @POST("public/sms.php?a=ssms")
    Observable<HttpResult<HttpResult>> sendSmsCode(@Field("p") String phone);

    /**
     * 验证短信验证码
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("public/sms.php?a=csms")
    Observable<HttpResult<HttpResult>> checkSmsCode(@Field("p") String phone, @Field("c") String code);

    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=bp")
    Observable<HttpResult<UserInfo>> bindPhone(@Field("p") String phone, @Field("c") String code, @Field("uid") String uid);

    /**
     * 根据第三方平台登录
     *
     * @param type      类型
     * @param nickname  昵称
     * @param headImage 头像图片
     * @param openid    openid
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=lbo")
    Observable<HttpResult<UserInfo>> loginByOther(@Field("type") String type, @Field("unickname") String nickname, @Field("uheadimg") String headImage, @Field("openid") String openid);

    /**
     * 登录
     *
     * @param phone 手机号
     * @param code  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=login")
    Observable<HttpResult<UserInfo>> login(@Field("p") String phone, @Field("c") String code);

    /**
     * 上传头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("upload.php?c0=artv&f=userheadimg&app=1")
    Observable<HttpResult<HeadImg>> uploadHeadImg(@Part MultipartBody.Part file);

    /**
     * 获取用户信息
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=gmbi")
    Observable<HttpResult<UserInfo>> getUserInfo(@Field("uid") String uid);



    /**
     * 解除绑定
     *
     * @param type   第三方类型
     * @param openid
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=bo")
    Observable<HttpResult<HttpResult>> unbindOther(@Field("type") String type, @Field("openid") String openid, @Field("uid") String uid);

    /**
     * 更新用户信息
     *
     * @param uid      用户Id
     * @param nickname 昵称
     * @param headImg  头像
     * @param sign     个人签名
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=emi")
    Observable<HttpResult<HttpResult>> editMemberInfo(@Field("uid") String uid, @Field("unickname") String nickname, @Field("uheadimg") String headImg, @Field("usign") String sign);

    /**
     * 获取绑定状态
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=gbo")
    Observable<HttpResult<OtherBindStatus>> getBindStatus(@Field("uid") String uid);

    /**
     * 删除绑定
     * @param uid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("member/member.php?a=dbo")
    Observable<HttpResult<HttpResult>> deleteBinding(@Field("uid") String uid, @Field("type") String type);
}
