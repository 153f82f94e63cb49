// Stand-in for the update module's update check (com.keien): always reports no update.
package com.keien.mxupdateandroidmodule;

import android.app.Activity;
import android.content.Context;

public class MxUpdateManage {
    public MxUpdateManage(Context context) {
    }

    public void update(String appId, Activity activity) {
    }
}
