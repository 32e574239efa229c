/*
 * Detects and controls display-notch support for one device family by reaching vendor classes and
 * window flags through reflection, and adds that to the shared full-screen handling in
 * ThirdNotchScrean. isNotchEnable needs three checks to pass in order: the hardware query, a
 * secure system setting, and a notch bit in the window's layout attributes. The && chain stops at
 * the first false. Every reflective call is wrapped, so a missing class, method or field is logged
 * and becomes false or a zero size rather than an exception. The full-screen entry points run the
 * base implementation first and set the notch flag only when all three checks pass.
 */
package com.dortavia.notchtools.phone;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dortavia.notchtools.utils.StatusBarUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HuaWeiNotchScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    /**
     * Bit that isSoftAppNotchEnable tests in the attribute field, and that applyNotch and
     * disApplyNotch add or clear through the vendor layout-params wrapper.
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    /**
     * Secure settings key read by isSettingNotchEnable; a missing value reads as 0.
     */
    private static final String DISPLAY_NOTCH_STATUS = "display_notch_status";

    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window)
                && isSettingNotchEnable(window)
                && isSoftAppNotchEnable(window);
    }

    @Override
    public boolean isHardwareNotchEnable(Window window) {
        // Loads the vendor utility through the window context's class loader and calls its static
        // no-argument query; the Class object passed as target is ignored for a static method.
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // If the call returns null, unboxing throws, the catch blocks handle it, and the
            // method returns false.
            return (boolean) get.invoke(hwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "isHardwareNotchEnable ClassNotFoundException:" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "isHardwareNotchEnable NoSuchMethodException:" + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "isHardwareNotchEnable Exception:" + e.getMessage());
        } catch (Throwable e) {
        }
        return false;
    }


    @Override
    public boolean isSettingNotchEnable(Window window) {
        int result = 0;
        try {
            ContentResolver contentResolver = window.getContext().getContentResolver();
            result = Settings.Secure.getInt(contentResolver, DISPLAY_NOTCH_STATUS, 0);
        } catch (Exception e) {
            Log.d(TAG, "isSettingNotchEnable Exception:" + e.getMessage());
        }
        // Zero counts as enabled, so an absent setting and a failed read both report the notch as
        // usable; any other stored value reports false.
        boolean enable = (result == 0);
        Log.d(TAG, "huawei setting enable: " + enable);
        return enable;
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        try {
            // getField finds only public fields, so attributes without this field throw
            // NoSuchFieldException and the method returns false.
            Field hwFlags = window.getAttributes().getClass()
                    .getField("hwFlags");
            hwFlags.setAccessible(true);
            int flags = (int) hwFlags.get(window.getAttributes());
            // Example: flags 0x00010400 masked with 0x00010000 equal the mask, giving true; flags
            // 0x00000400 give 0, so false.
            boolean enable = ((flags & FLAG_NOTCH_SUPPORT) == FLAG_NOTCH_SUPPORT);
            Log.d(TAG, "isSoftAppNotchEnable:" + enable);
            return enable;
        } catch (Exception e) {
            Log.d(TAG, "isSoftAppNotchEnable Exception:" + e.getMessage());
        }
        return false;
    }

    @Override
    public int[] getNotchSize(Window window) {
        // The default {0, 0} is returned when any reflective step fails.
        int[] ret = {0, 0};
        try {
            ClassLoader classLoader = window.getContext().getClassLoader();
            Class hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("getNotchSize");
            // On success the vendor array replaces the default as it is, and ThirdNotchScrean
            // reads its index 1 as the notch height.
            ret = (int[]) get.invoke(hwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.d(TAG, "getNotchSizeAtHuawei Exception");
        } catch (Throwable e) {
        }
        return ret;
    }

    @Override
    public void applyNotch(Window window) {
        if (window == null) {
            return;
        }
        // Returns without touching the window when the secure setting holds a non-zero value.
        if (!this.isSettingNotchEnable(window)) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is built from the window's current LayoutParams instance, and addHwFlags
            // is invoked on that wrapper with the notch bit; window.setAttributes is not called
            // afterwards.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hw add notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hw add notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e(TAG, "hw add notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e(TAG, "hw add notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "hw add notch screen flag api error");
        } catch (Exception e) {
            Log.e(TAG, "other Exception");
        }
    }

    @Override
    public void disApplyNotch(Window window) {
        if (window == null) {
            return;
        }
        // Unlike applyNotch, no setting check runs here, so the bit is cleared for any non-null
        // window.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hw clear notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hw clear notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e(TAG, "hw clear notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e(TAG, "hw clear notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e(TAG, "hw clear notch screen flag api error");
        } catch (Exception e) {
            Log.e(TAG, "other Exception");
        }

    }


    @Override
    public void fullScreenDontUseStatus(Activity activity) {
        // Runs the full-screen-with-status path first, which may already add the notch flag, then
        // shows a fake notch view when all three checks still pass.
        fullScreenUseStatus(activity);
        if (isNotchEnable(activity.getWindow())) {
            //强制应用
            StatusBarUtils.showFakeNotchView(activity.getWindow());
        }
    }

    @Override
    public void fullScreenUseStatus(Activity activity) {
        // The base full-screen setup runs first; the notch flag is added afterwards only when all
        // three checks pass.
        super.fullScreenUseStatus(activity);
        if (isNotchEnable(activity.getWindow())) {
            applyNotch(activity.getWindow());
        }
    }
}
