/*
 * Tells which phone maker or vendor system the app runs on. Huawei, OPPO, Samsung, Smartisan and
 * Meizu are recognized from Build.MANUFACTURER. MIUI and vivo are recognized when a vendor system
 * property is non-empty, read through getSystemProperty. getSystemProperty calls
 * android.os.SystemProperties.get by reflection and turns any failure into an empty string, so
 * those two checks report false instead of throwing.
 */
package com.dortavia.notchtools.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * @Descripation: 设备品牌
 */
public final class DeviceBrandUtils {
    /**
     * 是否是华为
     */
    public static boolean isHuaWei() {
        String MANUFACTURER = Build.MANUFACTURER;
        // The match is a case-sensitive substring test: "HUAWEI" and "HUAWEI TECH" match, but
        // "Huawei" does not.
        if (!TextUtils.isEmpty(MANUFACTURER) && MANUFACTURER.contains("HUAWEI")) {
            return true;
        }
        return false;
    }

    /**
     * 是否是小米
     */
    public static boolean isMiui() {
        // A device counts as MIUI whenever this property has any non-empty value, whatever the
        // manufacturer string says.
        String miuiVersion = getSystemProperty("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(miuiVersion);
    }

    /**
     * 是否是OPPO
     */
    public static boolean isOppo() {
        String MANUFACTURER = Build.MANUFACTURER;
        // The whole string must match, ignoring case, so "OPPO" matches but a value with extra
        // words does not, and a null manufacturer gives false.
        if ("oppo".equalsIgnoreCase(MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是vivo
     */
    public static boolean isVivo() {
        String vivoVersion = getSystemProperty("ro.vivo.os.name");
        return !TextUtils.isEmpty(vivoVersion);
    }

    /**
     * 是否是三星
     */
    public static boolean isSamsung() {
        String MANUFACTURER = Build.MANUFACTURER;
        if ("samsung".equalsIgnoreCase(MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是锤子（坚果）
     */
    public static boolean isSmartisan() {
        String MANUFACTURER = Build.MANUFACTURER;
        if ("smartisan".equalsIgnoreCase(MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是魅族
     */
    public static boolean isMeizu() {
        String MANUFACTURER = Build.MANUFACTURER;
        if ("meizu".equalsIgnoreCase(MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * Get the value for given key.
     *
     * @return any non-null string
     */
    public static String getSystemProperty(String key) {
        String ret;
        try {
            // SystemProperties is not in the public SDK, so its static get(String) is looked up by
            // name at run time.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] paramTypes = {String.class};
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = {key};
            // static method, no instance needed
            ret = (String) get.invoke(null, params);
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method or denied access, yields
            // an empty string, which the is-checks read as absent.
            ret = "";
            Log.e("aaa", "get SystemProperties error: " + e.getMessage());
        }
        return ret;
    }

}
