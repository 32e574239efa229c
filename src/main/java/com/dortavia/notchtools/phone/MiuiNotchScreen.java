/*
 * Detects a notched display from a read-only system property and sizes the notch from framework
 * dimension resources, with a per-model table as fallback. It sets or clears notch flags on the
 * window through a reflected extra-flags method. isNotchEnable depends only on the hardware
 * property, while applyNotch also needs a global setting to read 0. Errors in any reflective or
 * resource lookup are caught and become false or a zero size.
 */
package com.dortavia.notchtools.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.dortavia.notchtools.utils.StatusBarUtils;

import java.lang.reflect.Method;

public class MiuiNotchScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    /**
     * Three bits that applyNotch ORs together into 0x700 and that disApplyNotch clears as one
     * mask.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00000100;
    public static final int FLAG_NOTCH_PORTRAIT = 0x00000200;
    public static final int FLAG_NOTCH_HORIZONTAL = 0x00000400;

    /**
     * Global settings key; isSettingNotchEnable treats 0 or a missing value as enabled.
     */
    private static final String FORCE_BLACK = "force_black";


    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window);
    }

    @Override
    public boolean isHardwareNotchEnable(Window window) {
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection; getInt is
            // static, hence the null target, and the default 0 is used when the property is
            // absent.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // Only the exact value 1 counts; 0, a missing property or any other number gives
            // false.
            boolean enable = (int) get.invoke(null, "ro.miui.notch", 0) == 1;
            Log.d(TAG, "xiaomi hardware enable: " + enable);
            return enable;
        } catch (Exception e) {
            Log.d(TAG, "isHardwareNotchEnable Exception:" + e.getMessage());
        }
        Log.d(TAG, "xiaomi hardware enable: " + false);
        return false;
    }


    @Override
    public boolean isSettingNotchEnable(Window window) {
        int result = 0;
        try {
            ContentResolver contentResolver = window.getContext().getContentResolver();
            result = Settings.Global.getInt(contentResolver, FORCE_BLACK, 0);
        } catch (Exception e) {
            Log.d(TAG, "isSettingNotchEnable Exception:" + e.getMessage());
        }
        // A failed read leaves result at 0, so the setting is then reported as enabled.
        boolean enable = (result == 0);
        Log.d(TAG, "xiaomi setting enable: " + enable);
        return enable;
    }

    @Override
    public int[] getNotchSize(Window window) {
        int[] ret = {0, 0};
        try {
            // getIdentifier returns 0 for a missing resource, and the > 0 checks then skip that
            // dimension and leave its slot at 0.
            int resourceId = window.getContext().getResources().getIdentifier(
                    "notch_width", "dimen", "android");
            if (resourceId > 0) {
                ret[0] = window.getContext().getResources().getDimensionPixelSize(resourceId);
            }

            resourceId = window.getContext().getResources().getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
                ret[1] = window.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {

        }
        // The model table is used only when neither resource gave a value; if just one was found,
        // the other stays 0. A listed model without resources takes its pair from the table, for
        // example 560 by 89 for the first entry; an unlisted model keeps {0, 0}.
        if (ret[0] == 0 && ret[1] == 0) {
            if (TextUtils.equals(Build.MODEL, "MI 8")) {
                ret[0] = 560;
                ret[1] = 89;
            } else if (TextUtils.equals(Build.MODEL, "MI8Lite")) {
                ret[0] = 296;
                ret[1] = 82;
            } else if (TextUtils.equals(Build.MODEL, "MI 8 SE")) {
                ret[0] = 540;
                ret[1] = 85;
            } else if (TextUtils.equals(Build.MODEL, "MI 8 UD")) {
                ret[0] = 560;
                ret[1] = 89;
            } else if (TextUtils.equals(Build.MODEL, "MI8 Explorer Edition")) {
                ret[0] = 560;
                ret[1] = 89;
            } else if (TextUtils.equals(Build.MODEL, "Redmi 6 Pro")) {
                ret[0] = 352;
                ret[1] = 89;
            } else if (TextUtils.equals(Build.MODEL, "POCO F1")) {
                ret[0] = 588;
                ret[1] = 86;
            }
        }
        return ret;
    }

    @Override
    public void applyNotch(Window window) {
        if (window == null) {
            return;
        }
        // Flags are added only when the global setting reads 0; the hardware check is left to
        // callers such as fullScreenUseStatus.
        if (!this.isSettingNotchEnable(window)) {
            return;
        }
        try {
            // addExtraFlags is looked up on the platform Window class at run time; where it does
            // not exist, the exception is caught and only logged.
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(window, FLAG_NOTCH_PORTRAIT | FLAG_NOTCH_HORIZONTAL | FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            Log.e(TAG, "addExtraFlags not found.");
        }
    }

    @Override
    public void disApplyNotch(Window window) {
        if (window == null) {
            return;
        }
        try {
            // Clears the same combined mask that applyNotch adds, without reading the setting.
            Method method = Window.class.getMethod("clearExtraFlags", int.class);
            method.invoke(window, FLAG_NOTCH_PORTRAIT | FLAG_NOTCH_HORIZONTAL | FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
            Log.e(TAG, "xiaomi clearExtraFlags not found.");
        }
    }

    @Override
    public void fullScreenDontUseStatus(Activity activity) {
        fullScreenUseStatus(activity);
        // Calls the hardware check directly, which is also all that isNotchEnable returns, so the
        // fake notch view appears whenever the property is 1.
        if (isHardwareNotchEnable(activity.getWindow())) {
            //强制应用
            StatusBarUtils.showFakeNotchView(activity.getWindow());
        }
    }


    @Override
    public void fullScreenUseStatus(Activity activity) {
        super.fullScreenUseStatus(activity);
        if (isNotchEnable(activity.getWindow())) {
            applyNotch(activity.getWindow());
        }
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        // Always false, because no per-window flag is read for this device family.
        return false;
    }
}
