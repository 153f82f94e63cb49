/*
 * Subclasses JCommonService with no members, so it runs that service unchanged.
 */
package com.selrario.app;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
