package com.selrario.app.contract;

import com.selrario.app.bean.LuckDraw;

/** 抽奖回调接口 */
public interface LuckDrawCallback {
    /** 抽奖数据加载 */
    void onLuckDrawLoaded(LuckDraw data);

    /** 位置变化 */
    void onPositionChanged(int position);

    /** 显示信息 */
    void onMessage(String message);

    /** 显示抽奖结果 */
    void onResultMessage(String message);

    /** 初始化状态栏 */
    void initStatusBar();

    /** 切换到技术页 */
    void selectTechnologyTab();

    /** 完成 */
    void onFinished();
}
