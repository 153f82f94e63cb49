package com.selrario.app.contract;

import com.selrario.app.bean.BottomEdu;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.EduClass;
import com.selrario.app.bean.EduComment;

import java.util.List;

/**
 * 班级详情回调接口
 */
public interface ClassDetailCallback {
    /**
     * 班级详情加载成功回调
     * 返回班级详情数据
     */
    void onDetailLoaded(ClassDetailInfo detailInfo);
    
    /**
     * 班级列表加载成功回调
     * 返回班级列表
     */
    void onClassesLoaded(List<EduClass> eduClasses);
    
    /**
     * 评论加载成功回调
     * 返回评论列表
     */
    void onCommentsLoaded(List<EduComment> eduComments);
    
    /**
     * 底部教育加载成功回调
     * 返回底部教育对象
     */
    void onBottomEduLoaded(BottomEdu bottomEdu);
    
    /**
     * 点赞成功回调
     */
    void onLiked();
    
    /**
     * 收藏状态更改回调
     */
    void onCollected();
    
    /**
     * 评论加载失败回调
     */
    void onCommentsLoadFailed();
    
    /**
     * 班级详情加载失败回调
     */
    void onDetailLoadFailed();
}
