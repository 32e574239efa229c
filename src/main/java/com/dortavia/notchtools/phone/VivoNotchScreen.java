/*
 * Detects a notch or rounded screen corners by querying a vendor feature class through reflection,
 * once per feature. It reports a notch size of 100 by 27 dp, converted to pixels through
 * SizeUtils.dip2px with the window's context. Only the hardware query feeds isNotchEnable; the
 * setting and app-flag checks return false.
 */
package com.dortavia.notchtools.phone;

import android.util.Log;
import android.view.Window;

import com.dortavia.notchtools.utils.SizeUtils;

import java.lang.reflect.Method;

public class VivoNotchScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    private final int VIVO_NOTCH = 0x00000020;//是否有刘海

    private final int VIVO_FILLET = 0x00000008;//是否有圆角

    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window);
    }

    @Override
    public boolean isHardwareNotchEnable(Window window) {
        try {
            boolean hardwareEnable = false;
            try {
                ClassLoader classLoader = window.getContext().getClassLoader();
                Class ftFeature = classLoader.loadClass("android.util.FtFeature");
                Method get = ftFeature.getMethod("isFeatureSupport", int.class);
                // Static method, so the Class object passed as target is ignored; a null result
                // fails unboxing and is caught, giving false.
                boolean hasNotch = (boolean) get.invoke(ftFeature, VIVO_NOTCH);
                boolean hasFillet = (boolean) get.invoke(ftFeature, VIVO_FILLET);
                // Either feature is enough, so a screen with rounded corners but no notch still
                // reports true and gets the 27 dp height as a safe-area inset.
                hardwareEnable = hasNotch || hasFillet;
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "isHardwareNotchEnable ClassNotFoundException:" + e.getMessage());
            } catch (NoSuchMethodException e) {
                Log.d(TAG, "isHardwareNotchEnable NoSuchMethodException:" + e.getMessage());
            } catch (Exception e) {
                Log.d(TAG, "isHardwareNotchEnable Exception:" + e.getMessage());
            } catch (Throwable e) {
            }
            return hardwareEnable;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        return false;
    }


    @Override
    public boolean isSettingNotchEnable(Window window) {
        return false;
    }


    @Override
    public int[] getNotchSize(Window window) {
        return new int[]{SizeUtils.dip2px(window.getContext(), 100), SizeUtils.dip2px(window.getContext(), 27)};
    }
}
