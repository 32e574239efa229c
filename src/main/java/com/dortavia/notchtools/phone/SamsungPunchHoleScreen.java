/*
 * Treats the device as having a notch or punch hole when the framework's built-in display cutout
 * string resource exists and is not empty. It reports a fixed width of 324 with the status bar
 * height as the notch height. The other checks return false, and ThirdNotchScrean builds the safe
 * areas from that height.
 */
package com.dortavia.notchtools.phone;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import com.dortavia.notchtools.utils.SizeUtils;

public class SamsungPunchHoleScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window);
    }


    @Override
    public boolean isHardwareNotchEnable(Window window) {
        boolean ret = false;
        try {
            Resources resources = window.getContext().getResources();
            // getIdentifier returns 0 for a missing resource, which leaves spec null and the
            // result false.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = resources.getString(resourceId);
            }
            if (spec != null && !TextUtils.isEmpty(spec)) {
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
        }
        return ret;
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
        int[] ret = {0, 0};
        ret[0] = 324;
        ret[1] = SizeUtils.getStatusBarHeight(window.getContext());
        return ret;
    }

}
