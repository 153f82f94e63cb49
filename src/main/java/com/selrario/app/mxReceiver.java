package com.selrario.app;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送接口实现
 *
 * **/
public class mxReceiver extends JPushMessageReceiver {

}
