/*
 * Detects a notch by calling a vendor display utility through reflection with the argument 1. It
 * reports a fixed notch size of 82 by 104 pixels, and the height of 104 becomes the safe-area
 * inset in ThirdNotchScrean. The setting and app-flag checks always return false.
 */
package com.dortavia.notchtools.phone;

import android.util.Log;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SmartisanNotchScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window);
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        return false;
    }


    @Override
    public boolean isHardwareNotchEnable(Window window) {
        boolean enable = false;
        try {
            Class cls = Class.forName("smartisanos.api.DisplayUtilsSmt");
            Method get = cls.getMethod("isFeatureSupport", int.class);
            // The Class object is passed as the ignored target of a static method; only the four
            // checked reflection exceptions are caught, so unchecked exceptions reach the caller.
            enable = (boolean) get.invoke(cls, 1);
            Log.d(TAG, "Smartisan hardware enable: " + enable);
            return enable;
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "ClassNotFoundException:" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "NoSuchMethodException:" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.d(TAG, "IllegalAccessException:" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.d(TAG, "InvocationTargetException:" + e.getMessage());
        }
        // Reached only after a caught exception, so it always logs and returns false.
        Log.d(TAG, "Smartisan hardware enable: " + enable);
        return enable;
    }

    @Override
    public boolean isSettingNotchEnable(Window window) {
        return false;
    }

    @Override
    public int[] getNotchSize(Window window) {
        int[] ret = {0, 0};
        ret[0] = 82;
        ret[1] = 104;
        return ret;
    }

}
