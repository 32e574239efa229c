/*
 * Detects a notched display from a package-manager system feature. It computes the notch size from
 * a system property that holds two corner points, and falls back to a fixed width and the status
 * bar height. Only the hardware feature feeds isNotchEnable; the setting and app-flag checks
 * always return false, and applying flags is left to the empty base implementations.
 */
package com.dortavia.notchtools.phone;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.dortavia.notchtools.utils.DeviceBrandUtils;
import com.dortavia.notchtools.utils.SizeUtils;

public class OppoNotchScreen extends ThirdNotchScrean {

    private static final String TAG = "aaa";

    @Override
    public boolean isNotchEnable(Window window) {
        return (isHardwareNotchEnable(window));
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        return false;
    }

    @Override
    public boolean isHardwareNotchEnable(Window window) {
        boolean hardwareEnable = false;
        try {
            PackageManager packageManager = window.getContext().getPackageManager();
            // hasSystemFeature returns false when the feature is not declared; the catch covers
            // failures while getting the context or package manager.
            hardwareEnable = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            Log.d(TAG, "isHardwareNotchEnable Exception:" + e.getMessage());
        }
        return hardwareEnable;
    }

    @Override
    public boolean isSettingNotchEnable(Window window) {
        return false;
    }


    @Override
    public int[] getNotchSize(Window window) {
        int[] ret = {0, 0};
        // A parsed property takes priority; when it is null, the fallback width 324 is paired with
        // the status bar height as the notch height.
        int[] sizeFromSystemProperties = getNotchSizeFromSystemProperties();
        if (sizeFromSystemProperties != null) {
            ret = sizeFromSystemProperties;
        } else {
            ret[0] = 324;
            ret[1] = SizeUtils.getStatusBarHeight(window.getContext());
        }
        return ret;
    }


    private int[] getNotchSizeFromSystemProperties() {
        String oppoScreenHeteromorphism = DeviceBrandUtils.getSystemProperty("ro.oppo.screen.heteromorphism");
        if (TextUtils.isEmpty(oppoScreenHeteromorphism)) {
            return null;
        }
        try {
            // The parser reads two comma pairs joined by a colon, such as "[100,0]:[500,80]"; with
            // the brackets removed this splits into "100,0" and "500,80".
            oppoScreenHeteromorphism = oppoScreenHeteromorphism.replace("[", "");
            oppoScreenHeteromorphism = oppoScreenHeteromorphism.replace("]", "");
            String[] sizeGroup = oppoScreenHeteromorphism.split(":");
            // Any part count other than two gives null; a missing or non-numeric coordinate throws
            // inside the try and also gives null, which sends getNotchSize to its fallback.
            if (sizeGroup.length == 2) {
                String notchTopLeftPoint = sizeGroup[0];
                String notchTopRightPoint = sizeGroup[1];
                String[] notchTopLeftPointXY = notchTopLeftPoint.split(",");
                String[] notchTopRightPointXY = notchTopRightPoint.split(",");
                int[] rightPoint = {Integer.parseInt(notchTopRightPointXY[0]), Integer.parseInt(notchTopRightPointXY[1])};
                int[] leftPoint = {Integer.parseInt(notchTopLeftPointXY[0]), Integer.parseInt(notchTopLeftPointXY[1])};
                // Width and height are right minus left: for the example above, {500 - 100, 80 -
                // 0} = {400, 80}.
                int[] ret = {rightPoint[0] - leftPoint[0], rightPoint[1] - leftPoint[1]};
                return ret;
            }
        } catch (Exception e) {
            Log.d(TAG, " opppo getNotchSizeFromSystemProperties: " + e.getMessage());
        }
        return null;
    }
}
