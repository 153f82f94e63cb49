/*
 * Declares the app-wide endpoints: device keys, statistics, feedback, reports, collections,
 * orders, payment strings, version checks, ads, the lottery and the user-centre page. Most return
 * a cold Observable of an HttpResult envelope. Several declare HttpResult<HttpResult>, whose
 * content is itself parsed as an envelope. downloadFile stands apart as a plain GET to an absolute
 * URL that returns a Call<ResponseBody>.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.AdResult;
import com.selrario.app.bean.AlipayOrder;
import com.selrario.app.bean.LuckDraw;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.bean.OrderInfo;
import com.selrario.app.bean.PhoneKey;
import com.selrario.app.bean.VersionAddress;
import com.selrario.app.bean.VersionDes;
import com.selrario.app.bean.VersionNum;
import com.selrario.app.bean.WechatOrder;
import com.selrario.app.net.HttpResult;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface MainApi {

    /**
     * 获取手机密钥
     */
    @POST("public/pass.php?a=gp&k=YOUR_PASS_KEY")
    Observable<HttpResult<PhoneKey>> getPhoneKey();

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 提交统计信息
     */
    @FormUrlEncoded
    @POST("public/tongji.php?a=tj")
    Observable<HttpResult<HttpResult>> reportStatistics(@Field("uid") String userId,@Field("nm") int netMode,@Field("dm") String deviceManufacturer,
                               @Field("dv") String deviceVersion,@Field("ds") String deviceScreen,
                               @Field("on") String operatorName,@Field("ov") String osVersion,@Field("cv") int codeVersion);

    /**
     * 提交用户反馈信息
     */
    @FormUrlEncoded
    @POST("public/feedback.php?a=fb")
    Observable<HttpResult> submitFeedback(@Field("uid") String userId,@Field("c") String content);

    /**
     * 举报功能
     */
    @FormUrlEncoded
    @POST("public/report.php?a=rp")
    Observable<HttpResult<HttpResult>> reportContent(@Field("uid") String userId,@Field("rpid") String reportId,@Field("type") int type);

    /**
     * Sends uid, type and pid as form fields to action c. type is a String here, while
     * reportContent sends an int type.
     */
    @FormUrlEncoded
    @POST("public/collection.php?a=c")
    Observable<HttpResult<HttpResult>> addCollection(@Field("uid") String userId,@Field("type") String type,@Field("pid") String pid);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("order/order.php?a=ao")
    Observable<HttpResult<OrderInfo>> createOrder(@Field("uid") String userId, @Field("type") String type,
                                           @Field("pid") String pid,@Field("ouscore") String ouscore,
                                           @Field("oucoupon") String oucoupon);

    /**
     * 获取android版本号
     */
    @POST("public/app.php?a=gav")
    Observable<HttpResult<VersionNum>> getVersionNum();

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("order/order.php?a=galipaystr")
    Observable<HttpResult<AlipayOrder>> getAlipayOrder(@Field("oid") String orderId);

    /**
     * 兑换码兑换
     */
    @FormUrlEncoded
    @POST("order/order.php?a=uredeem")
    Observable<HttpResult<HttpResult>> redeemCode(@Field("uid")String userId, @Field("rnum") String code);

    /**
     * 从服务器上获取新版app的下载地址
     */
    @POST("public/app.php?a=gau")
    Observable<HttpResult<VersionAddress>> getVersionAddress();

    /**
     * 获取微信支付订单
     */
    @FormUrlEncoded
    @POST("order/order.php?a=gwxstr")
    Observable<HttpResult<WechatOrder>> getWechatOrder(@Field("oid") String orderId);

    /**
     * 获取手机版新更新说明
     */
    @POST("public/app.php?a=gad")
    Observable<HttpResult<VersionDes>> getVersionDescription();

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("order/order.php?a=gobi")
    Observable<HttpResult<OrderDetailInfo>> getOrderDetail(@Field("oid") String orderId);

    /**
     * 获取启动广告
     */
    @POST("public/ad.php?a=ad")
    Observable<HttpResult<List<AdResult>>> getAds();

    /**
     * 抽奖
     */
    @FormUrlEncoded
    @POST("public/choujiang.php?a=c")
    Observable<HttpResult<LuckDraw>> drawLottery(@Field("uid") String userId);

    /**
     * 个人中心WEB信息
     */
    @POST("ucenter/ucenter.php?a=upro")
    Observable<HttpResult<MineWeb>> getMineWeb();
}
