package com.selrario.app.contract;

import com.selrario.app.bean.EduClass;

import java.util.List;

/**
 * 教育班级回调接口
 */
public interface EduClassCallback {
    /**
     * 班级列表加载成功回调
     * 返回班级列表
     */
    void onClassesLoaded(List<EduClass> eduClasses);
}
