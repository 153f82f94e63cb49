package com.selrario.app.contract;

import com.selrario.app.bean.MineReply;

import java.util.List;

/** 回复列表回调接口 */
public interface MineReplyCallback {
    /** 回复列表加载 */
    void onReplyListLoaded(boolean isRefresh, List<MineReply> replies, boolean hasMore);
}
