/*
 * Declares the home-screen and search endpoints. Parameterless calls POST to an action with no
 * fields of their own. The search calls all share action s and differ only in the declared result
 * type, which decides how Gson parses the content. Each returns a cold Observable of an HttpResult
 * envelope.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.IndexData;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.NoticeInfo;
import com.selrario.app.bean.SearchHotKey;
import com.selrario.app.bean.TopImg;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * All five search methods send the same n, kw and type fields, where n is the page number. The
 * type passed must match the method chosen: if searchLives is given another category's type, Gson
 * still parses whatever list comes back as LiveInfo.
 */
public interface HomeApi {

    /**
     * 获取首页推荐位
     */
    @POST("recommend/recommend.php?a=gfrl")
    Observable<HttpResult<List<IndexRecommend>>> getRecommendations();

    /**
     * 获取首页顶部图片
     */
    @POST("first/first.php?a=gti")
    Observable<HttpResult<TopImg>> getTopImages();

    /**
     * 获取首页咨询列表
     */
    @POST("notice/notice.php?a=gfnl")
    Observable<HttpResult<List<NoticeInfo>>> getNotices();

    /**
     * 获取首页列表数据
     */
    @POST("first/first.php?a=glist")
    Observable<HttpResult<IndexData>> getIndexData();

    /**
     * 首页轮播图
     */
    @POST("first/first.php?a=gcar")
    Observable<HttpResult<List<BannerInfo>>> getHomeBanners();

    /**
     * 获取热门搜索
     */
    @POST("search/search.php?a=kw")
    Observable<HttpResult<List<SearchHotKey>>> getHotKeys();

    /**
     * 搜索图文资讯
     * @param pageNum 当前页
     * @param keyword 搜索关键字
     * @param type 分类搜索类型
     */
    @FormUrlEncoded
    @POST("search/search.php?a=s")
    Observable<HttpResult<List<NewsInfo>>> searchNews(@Field("n") int pageNum,@Field("kw") String keyword,
                                               @Field("type") int type);

    /**
     * 搜索直播
     */
    @FormUrlEncoded
    @POST("search/search.php?a=s")
    Observable<HttpResult<List<LiveInfo>>> searchLives(@Field("n") int pageNum,@Field("kw") String keyword,
                                                @Field("type") int type);

    /**
     * 搜索点播
     */
    @FormUrlEncoded
    @POST("search/search.php?a=s")
    Observable<HttpResult<List<VodInfo>>> searchVods(@Field("n") int pageNum,@Field("kw") String keyword,
                                              @Field("type") int type);

    /**
     * 搜索艺教
     */
    @FormUrlEncoded
    @POST("search/search.php?a=s")
    Observable<HttpResult<List<EduInfo>>> searchEducation(@Field("n") int pageNum,@Field("kw") String keyword,
                                                   @Field("type") int type);

    /**
     * 搜索名家
     */
    @FormUrlEncoded
    @POST("search/search.php?a=s")
    Observable<HttpResult<List<FamousInfo>>> searchFamous(@Field("n") int pageNum,@Field("kw") String keyword,
                                                   @Field("type") int type);
}
