/*
 * Declares the user-centre HTTP endpoints as a Retrofit interface, covering profile, messages,
 * history, stats, account, collection, about, orders, coupons, course schedule, recommendations
 * and personal content lists. Every call is a POST whose query parameter a chooses the server
 * action. Methods marked FormUrlEncoded send their Field arguments as form pairs. getRecommends
 * sends no fields at all. The page-style endpoints gmsi, gmm, gmh, gms, gma, gmk and gmabout all
 * take only uid and all parse into the same MineWeb bean. The list endpoints take a count n and
 * return an HttpResult wrapping a List.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.CouponInfo;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.MineOrderInfo;
import com.selrario.app.bean.MineReply;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * getMineVods, getMineNews, getMineLives, getMineCourses and getMineFamous all post identical
 * fields n, uid and type to a=gmc. They differ only in the element type the JSON is parsed into,
 * so the type value a caller passes must select the kind of item the chosen method expects, or
 * parsing meets the wrong shape. getMineEdu and getMineOrders take uid first and send their count
 * argument under the field name n. getCoupons sends only n and no uid.
 */
public interface MineService {

    /**
     * 我的个人资料
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmsi")
    Observable<HttpResult<MineWeb>> getMineSettings(@Field("uid") String uid);

    /**
     * 消息提醒
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmm")
    Observable<HttpResult<MineWeb>> getMineMessages(@Field("uid") String uid);

    /**
     * 视频列表
     *
     * @param n 数量
     * @param uid 用户ID
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmc")
    Observable<HttpResult<List<VodInfo>>> getMineVods(@Field("n") int n, @Field("uid") String uid, @Field("type") int type);

    /**
     * 新闻列表
     *
     * @param n 数量
     * @param uid 用户ID
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmc")
    Observable<HttpResult<List<NewsInfo>>> getMineNews(@Field("n") int n, @Field("uid") String uid, @Field("type") int type);

    /**
     * 直播列表
     *
     * @param n 数量
     * @param uid 用户ID
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmc")
    Observable<HttpResult<List<LiveInfo>>> getMineLives(@Field("n") int n, @Field("uid") String uid, @Field("type") int type);

    /**
     * 课程列表
     *
     * @param n 数量
     * @param uid 用户ID
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmc")
    Observable<HttpResult<List<EduInfo>>> getMineCourses(@Field("n") int n, @Field("uid") String uid, @Field("type") int type);

    /**
     * 推荐
     *
     * @return
     */
    @POST("recommend/recommend.php?a=gml")
    Observable<HttpResult<List<IndexRecommend>>> getRecommends();

    /**
     * 历史记录
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmh")
    Observable<HttpResult<MineWeb>> getMineHistory(@Field("uid") String uid);

    /**
     * 名家列表
     *
     * @param n 数量
     * @param uid 用户ID
     * @param type 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmc")
    Observable<HttpResult<List<FamousInfo>>> getMineFamous(@Field("n") int n, @Field("uid") String uid, @Field("type") int type);

    /**
     * 用户评论列表
     *
     * @param n 个数
     * @param uid 用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmr")
    Observable<HttpResult<List<MineReply>>> getMineReplies(@Field("n") int n, @Field("uid") String uid);

    /**
     * 获取用户信息
     *
     * @param uid 用户Id
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gms")
    Observable<HttpResult<MineWeb>> getMineStats(@Field("uid") String uid);

    /**
     * 我的课表
     *
     * @param count 数量
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gme")
    Observable<HttpResult<List<EduInfo>>> getMineEdu(@Field("uid") String uid, @Field("n") int count);


    /**
     * 我的账户
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gma")
    Observable<HttpResult<MineWeb>> getMineAccount(@Field("uid") String uid);



    /**
     * 订单列表
     *
     * @param uid 用户Id
     * @param count 数量
     * @return
     */
    @FormUrlEncoded
    @POST("order/order.php?a=gol")
    Observable<HttpResult<List<MineOrderInfo>>> getMineOrders(@Field("uid") String uid, @Field("n") int count);

    /**
     * 我的优惠券
     *
     * @param n 数量
     * @return
     */
    @FormUrlEncoded
    @POST("coupon/coupon.php?a=gcl")
    Observable<HttpResult<List<CouponInfo>>> getCoupons(@Field("n") int n);

    /**
     * 收藏
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmk")
    Observable<HttpResult<MineWeb>> getMineCollection(@Field("uid") String uid);

    /**
     * 关于我们
     *
     * @param uid 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("ucenter/ucenter.php?a=gmabout")
    Observable<HttpResult<MineWeb>> getMineAbout(@Field("uid") String uid);
}
