/*
 * Debug logging gated by CabbageConf.showLog. The flag is read on every call, so changing it takes
 * effect at once.
 */
package jedi.cabbagesdk.module.util;

import android.util.Log;

import jedi.cabbagesdk.module.conf.CabbageConf;

/**
 * 日志，仅在 CabbageConf.showLog 打开时输出
 */
public class CabbageLog {
    private static final String TAG = "xcc";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (CabbageConf.showLog) {
            Log.d(tag, msg);
        }
    }
}
