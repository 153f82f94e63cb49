package com.selrario.app.contract;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.NewsHotInfo;

import java.util.List;

/** 新闻热门接口 */
public interface NewsHotCallback {

    /** 热门新闻加载 */
    void onNewsHotLoaded(NewsHotInfo newsHotInfo);

    /** Banner图加载 */
    void onBannersLoaded(List<BannerInfo> bannerInfos);
}
