/*
 * Declares the live-broadcast HTTP endpoints as a Retrofit interface, so every call is a POST to a
 * script under the base URL whose query parameter a picks the action. Methods marked
 * FormUrlEncoded turn each Field argument into a form body pair. Methods without it, such as
 * getLiveBanners, send no form fields. Each method returns an rx Observable that wraps HttpResult.
 * Calls that only report success use HttpResult as their own payload type. The request is made
 * through the registered RxJava call adapter, so a maintainer must subscribe to the Observable
 * before anything happens.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.BottomLive;
import com.selrario.app.bean.DanmuResult;
import com.selrario.app.bean.LiveComment;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * addLiveComment and addLiveReply post to the same action a=ac, and a reply differs only by the
 * extra ruid field. getLiveList (a=gll) filters by the column value c, while getLiveInfos
 * (a=gll_ls) takes only the count n. The three danmu calls, enterDanmu, getDanmu and exitDanmu,
 * are keyed by lid alone. The caller must keep the dn value returned by one getDanmu call to pass
 * into the next. getLiveTabs reads its columns from public/column.php with a=glc, rather than from
 * the live script.
 */
public interface LiveService {

    /**
     * 用户评论点赞取消
     *
     * @param cid 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=czan")
    Observable<HttpResult<HttpResult>> cancelLiveLike(@Field("cid") String cid);

    /**
     * 用户进入直播间加载信息
     *
     * @param lid 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=glbi")
    Observable<HttpResult<LiveDetailInfo>> getLiveDetail(@Field("lid") String lid, @Field("uid") String uid);

    /**
     * 获取直播底部数据
     *
     * @param lid 直播间Id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=gtjl")
    Observable<HttpResult<BottomLive>> getBottomLive(@Field("lid") String lid);

    /**
     *
     * 添加评论 lid 直播间ID uid 发评论会员ID
     * @param lid 直播间ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=ac")
    Observable<HttpResult<HttpResult>> addLiveComment(@Field("lid") String lid, @Field("c") String content, @Field("uid") String uid);

    /**
     *
     * 添加评论 lid 直播间ID uid 发评论会员ID ruid 回复会员ID
     * @param lid 直播间ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     * @param ruid 回复会员id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=ac")
    Observable<HttpResult<HttpResult>> addLiveReply(@Field("lid") String lid, @Field("c") String content, @Field("uid") String uid, @Field("ruid") String ruid);

    /**
     * 直播列表
     *
     * @param n
     * @param c
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=gll")
    Observable<HttpResult<List<LiveInfo>>> getLiveList(@Field("n") int n, @Field("c") String c);

    /**
     * 轮播列表
     *
     * @return
     */
    @POST("live/live.php?a=gcar")
    Observable<HttpResult<List<BannerInfo>>> getLiveBanners();

    /**
     * 评论列表
     *
     * @param n
     * @param lid 直播id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=gcbi")
    Observable<HttpResult<List<LiveComment>>> getLiveComments(@Field("n") int n, @Field("lid") String lid);

    /**
     * 用户进入实时弹幕
     *
     * @param lid 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live/danmu.php?a=in")
    Observable<HttpResult<HttpResult>> enterDanmu(@Field("lid") String lid);

    /**
     * 用户发送弹幕
     *
     * @param lid 直播间id
     * @param c 评论内容
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("live/danmu.php?a=sd")
    Observable<HttpResult<HttpResult>> sendDanmu(@Field("lid") String lid, @Field("c") String c, @Field("uid") String uid);

    /**
     * 获取弹幕
     *
     * @param lid 直播间id
     * @param dn, 上一次获取的最大值
     * @return
     */
    @FormUrlEncoded
    @POST("live/danmu.php?a=gd")
    Observable<HttpResult<DanmuResult>> getDanmu(@Field("lid") String lid, @Field("dn") String dn);

    /**
     * 用户退出实时弹幕
     *
     * @param lid 直播间id
     * @return
     */
    @FormUrlEncoded
    @POST("live/danmu.php?a=out")
    Observable<HttpResult<HttpResult>> exitDanmu(@Field("lid") String lid);

    /**
     * 直播点赞
     *
     * @param lid 直播Id
     * @param uid 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=zan")
    Observable<HttpResult<HttpResult>> likeLive(@Field("lid") String lid, @Field("uid") String uid);

    /**
     * 直播栏目列表
     * @return
     */
    @POST("public/column.php?a=glc")
    Observable<HttpResult<List<TabInfo>>> getLiveTabs();

    /**
     * 直播信息列表
     * @return
     */
    @FormUrlEncoded
    @POST("live/live.php?a=gll_ls")
    Observable<HttpResult<List<LiveInfo>>> getLiveInfos(@Field("n") int n);
}
