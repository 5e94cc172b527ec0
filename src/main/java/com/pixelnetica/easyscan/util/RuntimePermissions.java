/*
 * Maps request codes to callbacks. run either calls back at once or stores the callback under a
 * new code and asks the system. onRequestPermissionsResult removes that callback and calls it with
 * the answer, so each code is answered at most once.
 */
package com.pixelnetica.easyscan.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a callback for a permission: at once when it is granted, else after the answer to the
 * request, which the activity forwards to onRequestPermissionsResult.
 */
public class RuntimePermissions {
    public final Activity activity;
    public final Map<Integer, Callback> pending = new HashMap<>();
    public int nextRequestCode = 1;

    public RuntimePermissions(Activity activity) {
        this.activity = activity;
    }

    public void run(String permission, Callback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionRun(permission, true);
        } else {
            // Codes start at 1 and increase, so every request gets its own pending entry.
            int requestCode = nextRequestCode++;
            pending.put(requestCode, callback);
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /** Returns false when the request was not made here. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending.remove(requestCode);
        if (callback == null) {
            return false;
        }
        // An empty result, which the system sends when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        callback.permissionRun(permissions.length > 0 ? permissions[0] : null, granted);
        return true;
    }

    public interface Callback {
        void permissionRun(String permission, boolean granted);
    }
}
