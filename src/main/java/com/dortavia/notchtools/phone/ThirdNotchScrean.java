/*
 * Base for device-specific notch handlers: it computes a safe area from a notch size that the
 * subclass supplies and caches one rectangle per screen rotation. getSafeArea reads the current
 * rotation and builds that rotation's rectangle on first use. After that it returns the same Rect
 * instance until a clear method resets the cache. Only the notch height, index 1 of getNotchSize,
 * is used, as the inset on the edge where the notch sits after rotation. applyNotch and
 * disApplyNotch do nothing here, so any window flags come from subclasses that override them.
 */
package com.dortavia.notchtools.phone;

import android.graphics.Rect;
import android.view.Surface;
import android.view.Window;

import com.dortavia.notchtools.core.AbsNotchScreenSupport;
import com.dortavia.notchtools.utils.SizeUtils;

public abstract class ThirdNotchScrean extends AbsNotchScreenSupport {

    /**
     * Lazily filled caches, one per rotation, where null means not yet computed. The cached
     * objects are returned directly, so a caller that changes one also changes later results.
     */
    private Rect mRotation0SafeArea = null;
    private Rect mRotation90SafeArea = null;
    private Rect mRotation180SafeArea = null;
    private Rect mRotation270SafeArea = null;

    @Override
    public Rect getSafeArea(Window window) {
        int screenRotation = SizeUtils.getScreenRotation(window.getContext());
        if (screenRotation == Surface.ROTATION_90) {
            if (null == mRotation90SafeArea) {
                mRotation90SafeArea = getRectInfoRotation90(window);
            }
            return mRotation90SafeArea;
        } else if (screenRotation == Surface.ROTATION_180) {
            if (null == mRotation180SafeArea) {
                mRotation180SafeArea = getRectInfoRotation180(window);
            }
            return mRotation180SafeArea;
        } else if (screenRotation == Surface.ROTATION_270) {
            if (null == mRotation270SafeArea) {
                mRotation270SafeArea = getRectInfoRotation270(window);
            }
            return mRotation270SafeArea;
        }
        // Any rotation other than 90, 180 or 270, including ROTATION_0, uses the rotation-0 cache.
        if (null == mRotation0SafeArea) {
            mRotation0SafeArea = getRectInfoRotation0(window);
        }
        return mRotation0SafeArea;
    }

    /**
     * 清空所有缓存安全区域
     */
    public void clearAllRectInfo() {
        mRotation0SafeArea = null;
        mRotation90SafeArea = null;
        mRotation180SafeArea = null;
        mRotation270SafeArea = null;
    }

    /**
     * 清空所有竖屏缓存安全区域
     */
    public void clearPortraitRectInfo() {
        mRotation0SafeArea = null;
        mRotation180SafeArea = null;
    }

    /**
     * 清空所有横屏缓存安全区域
     */
    public void clearLandscapeRectInfo() {
        mRotation90SafeArea = null;
        mRotation270SafeArea = null;
    }


    @Override
    public void applyNotch(Window window) {

    }

    @Override
    public void disApplyNotch(Window window) {

    }

    /**
     * Must return at least two elements, because every rotation builder below reads index 1 as the
     * notch height in pixels.
     */
    public abstract int[] getNotchSize(Window window);


    /**
     * Example: with a notch height of 89, rotation 0 gives top 89, rotation 90 left 89, rotation
     * 180 bottom 89 and rotation 270 right 89, and every other side is 0.
     */
    public Rect getRectInfoRotation0(Window window) {
        Rect rect = new Rect();
        int[] notchSize = getNotchSize(window);
        rect.left = 0;
        rect.top = notchSize[1];
        rect.right = 0;
        rect.bottom = 0;
        return rect;
    }


    public Rect getRectInfoRotation90(Window window) {
        Rect rect = new Rect();
        int[] notchSize = getNotchSize(window);
        rect.left = notchSize[1];
        rect.top = 0;
        rect.right = 0;
        rect.bottom = 0;
        return rect;
    }


    public Rect getRectInfoRotation180(Window window) {
        Rect rect = new Rect();
        int[] notchSize = getNotchSize(window);
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        rect.bottom = notchSize[1];
        return rect;
    }


    public Rect getRectInfoRotation270(Window window) {
        Rect rect = new Rect();
        int[] notchSize = getNotchSize(window);
        rect.left = 0;
        rect.top = 0;
        rect.right = notchSize[1];
        rect.bottom = 0;
        return rect;
    }
}
