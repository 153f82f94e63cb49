/*
 * Declares the news HTTP endpoints as a Retrofit interface, covering hot items, column tabs,
 * lists, banners, detail, bottom data, comments, replies and likes. Each call is a POST to
 * news/news.php with the action in its query parameter a. The one exception is getNewsTabs, which
 * reads from public/column.php with a=gnc. Methods without FormUrlEncoded, getHotNews,
 * getNewsBanners and getNewsTabs, send no form fields. Every method returns an rx Observable
 * wrapping HttpResult, and the request runs when that Observable is subscribed.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.BottomNews;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.bean.NewsHotInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * addNewsComment and addNewsReply share the action a=ac, and the reply only adds ruid. The field c
 * carries the comment text here, while in getNewsList c is the column value. likeNews sends only
 * nid, with no uid, and cancelNewsLike sends only the comment id cid.
 */
public interface NewsService {

    /**
     * 用户评论点赞取消
     *
     * @param cid 评论id
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=czan")
    Observable<HttpResult<HttpResult>> cancelNewsLike(@Field("cid") String cid);

    /**
     * 获取新闻热点列表
     * @return
     */
    @POST("news/news.php?a=ghot")
    Observable<HttpResult<NewsHotInfo>> getHotNews();

    /**
     * 新闻列表
     *
     * @param n
     * @param c
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=gnl")
    Observable<HttpResult<List<NewsInfo>>> getNewsList(@Field("n") int n, @Field("c") String c);

    /**
     * 轮播列表
     *
     * @return
     */
    @POST("news/news.php?a=gcar")
    Observable<HttpResult<List<BannerInfo>>> getNewsBanners();

    /**
     * 获取新闻底部数据
     *
     * @param nid 新闻Id
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=gtjl")
    Observable<HttpResult<BottomNews>> getBottomNews(@Field("nid") String nid);

    /**
     * 新闻详情
     *
     * @param nid 新闻id
     * @param uid 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=gnbi")
    Observable<HttpResult<NewsDetailInfo>> getNewsDetail(@Field("nid") String nid, @Field("uid") String uid);

    /**
     *
     * 添加评论 nid 新闻ID uid 发评论会员ID
     * @param nid 新闻ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=ac")
    Observable<HttpResult<HttpResult>> addNewsComment(@Field("nid") String nid, @Field("c") String content, @Field("uid") String uid);

    /**
     *
     * 添加评论 nid 新闻ID uid 发评论会员ID ruid 回复会员ID
     * @param nid 新闻ID
     * @param content 评论内容
     * @param uid 发评论会员ID
     * @param ruid 回复会员id
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=ac")
    Observable<HttpResult<HttpResult>> addNewsReply(@Field("nid") String nid, @Field("c") String content, @Field("uid") String uid, @Field("ruid") String ruid);

    /**
     * 评论列表
     *
     * @param n
     * @param nid
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=gcbi")
    Observable<HttpResult<List<NewsComment>>> getNewsComments(@Field("n") int n, @Field("nid") String nid);

    /**
     * 新闻点赞
     *
     * @param nid
     * @return
     */
    @FormUrlEncoded
    @POST("news/news.php?a=zan")
    Observable<HttpResult<HttpResult>> likeNews(@Field("nid") String nid);

    /**
     * 新闻栏目列表
     * @return
     */
    @POST("public/column.php?a=gnc")
    Observable<HttpResult<List<TabInfo>>> getNewsTabs();
}
