/*
 * Holds one custom permission name as a compile-time constant under MiPush.
 */
package com.selrario.app;

public final class Permissions {
    public final static class MiPush {
        public static final String PERMISSION_MIPUSH_RECEIVE = "com.selrario.app.permission.MIPUSH_RECEIVE";
    }
}
