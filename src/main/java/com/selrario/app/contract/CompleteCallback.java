package com.selrario.app.contract;

/** 完成回调接口 */
public interface CompleteCallback {
    /** 资料保存成功回调 */
    void onMemberInfoSaved();
}
