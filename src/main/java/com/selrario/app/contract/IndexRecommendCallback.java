package com.selrario.app.contract;

import com.selrario.app.bean.IndexRecommend;

import java.util.List;

/**
 * 首页推荐回调接口
 */
public interface IndexRecommendCallback {
    /** 推荐内容加载成功回调 */
    void onRecommendLoaded(List<IndexRecommend> recommends);
}
