// Stand-in for the TapTap real-name / anti-addiction service (not the real SDK): no server;
// startup answers startupCode (500, passed) through the registered callback.
package com.taptap.sdk.compliance;

import android.app.Activity;

import java.util.HashMap;

public class TapTapCompliance {
    /**
     * The code that startup answers; only a test sets another one.
     */
    public static int startupCode = 500;
    private static TapTapComplianceCallback callback;

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String userId) {
        if (callback != null) {
            callback.onComplianceResult(startupCode, new HashMap<>());
        }
    }

    /**
     * Ends the session; the stand-in keeps none.
     */
    public static void exit() {
    }
}
