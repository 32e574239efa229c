/*
 * Uses the platform display-cutout API: it reads the cutout from the decor view's root window
 * insets and sets the window's cutout layout mode. The root insets are null while the decor view
 * is not attached, so detection and the safe area then report no notch and an empty rectangle.
 * Full screen with the status bar always lets content extend into the short-edge cutout. The
 * variant without the status bar switches that off again once a cutout is found.
 */
package com.dortavia.notchtools.phone;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.dortavia.notchtools.core.AbsNotchScreenSupport;

import java.util.List;

public class PVersionNotchScreen extends AbsNotchScreenSupport {

    private static final String TAG = "aaa";

    @Override
    public boolean isNotchEnable(Window window) {
        return isHardwareNotchEnable(window);
    }

    @Override
    public boolean isHardwareNotchEnable(Window window) {
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return false;
        }
        List<Rect> rects = displayCutout.getBoundingRects();
        if (rects == null) {
            return false;
        }
        // Any non-null list counts as a notch, including an empty one.
        return true;
    }

    @Override
    public boolean isSettingNotchEnable(Window window) {
        return false;
    }

    @Override
    public boolean isSoftAppNotchEnable(Window window) {
        return false;
    }

    @Override
    public Rect getSafeArea(Window window) {
        Rect rect = new Rect();
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return rect;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            // The safe insets go straight into the rectangle's four fields, so each side holds an
            // inset width in pixels, not a screen coordinate.
            rect.set(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
        }
        return rect;
    }

    @Override
    public void applyNotch(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // setAttributes passes the modified params back to the window so that the new mode is
        // dispatched.
        window.setAttributes(layoutParams);
    }

    @Override
    public void disApplyNotch(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void fullScreenDontUseStatus(final Activity activity) {
        super.fullScreenDontUseStatus(activity);
        // With no cutout detected, the mode stays as the base call left it.
        if(!isNotchEnable(activity.getWindow())){
            return;
        }
        disApplyNotch(activity.getWindow());
    }

    @Override
    public void fullScreenUseStatus(final Activity activity) {
        super.fullScreenUseStatus(activity);
        applyNotch(activity.getWindow());
    }
}
