/*
 * Declares the artist endpoints, all form-encoded POSTs to arter/arter.php with the action in the
 * a query parameter. List calls page through results with the n field, and those scoped to one
 * artist add aid. Detail calls for works and for overview data also send the user id. Each returns
 * a cold Observable of an HttpResult envelope whose content Gson parses into the declared type.
 */
package com.selrario.app.net.api;

import com.selrario.app.bean.FamousDetail;
import com.selrario.app.bean.FamousDetailInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.FamousWorksDetail;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.net.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * getFamousWorks and getFamousWorksList both return FamousWorks lists. Only the latter is scoped
 * to an artist through aid, and it uses action gaol instead of gol.
 */
public interface FamousApi {

    /**
     * 获取名家列表
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gal")
    Observable<HttpResult<List<FamousInfo>>> getFamousList(@Field("n") int pageNum);

    /**
     * 获取名家详情
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gai")
    Observable<HttpResult<FamousDetail>> getFamousDetail(@Field("aid") String artistId);

    /**
     * 获取名家新闻列表
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=ganl")
    Observable<HttpResult<List<NewsInfo>>> getFamousNews(@Field("aid") String artistId,@Field("n") int pageNum);

    /**
     * "获取名家详情数据概览"
     * @param aid 名家ID
     * @param uid 用户ID
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gabi")
    Observable<HttpResult<FamousDetailInfo>> getFamousDetailInfo(@Field("aid") String aid, @Field("uid") String uid);

    /**
     * 获取名家作品
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gol")
    Observable<HttpResult<List<FamousWorks>>> getFamousWorks(@Field("n") int pageNum);

    /**
     * 获取名家视频
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gavl")
    Observable<HttpResult<List<VodInfo>>> getFamousVideos(@Field("aid") String aid,@Field("n") int pageNum);

    /**
     * 获取作品详情
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=goi")
    Observable<HttpResult<FamousWorksDetail>> getWorksDetail(@Field("oid") String worksId, @Field("uid") String userId);

    /**
     * 获取更多的名家作品
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gaol")
    Observable<HttpResult<List<FamousWorks>>> getFamousWorksList(@Field("aid") String aid, @Field("n") int pageNum);

    /**
     * 获取名家直播
     */
    @FormUrlEncoded
    @POST("arter/arter.php?a=gall")
    Observable<HttpResult<List<LiveInfo>>> getFamousLives(@Field("aid") String aid,@Field("n") int pageNum);
}
