/*
 * Abstract base for a channel SDK adapter, which subclasses implement for login, pay, exit and
 * Activity lifecycle forwarding. Its constructor copies the static is_show_debug_ui flag of
 * CabbageSDKAPP into IS_DEBUG through reflection, and debug() checks that shared flag. Results
 * reach the caller through a single CabbageSDKListener: set it once, report through
 * onCabbageCallBack, and drop it with unRegisterCabbageSDKListener. The class also implements the
 * custom extension interface, so its no-op defaults apply unless a subclass overrides them.
 */
package com.belvino.cabbagesdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * 框架SDK通用接口
 */
public abstract class CabbageBaseSDK implements CabbageSDKCustomListener {

    /**
     * Holds one listener at a time; it is null until setCabbageSDKListener runs and again after
     * unRegisterCabbageSDKListener.
     */
    private CabbageSDKListener cabbageSDKListener;
    /**
     * Starts as this instance, so calls made through it reach the subclass's overrides or the
     * interface's empty defaults unless it is reassigned.
     */
    public CabbageSDKCustomListener cabbageSdkCustomListener;

    /**
     * Static and shared by every instance, so each constructor overwrites it. It stays false until
     * some instance is built and the read succeeds.
     */
    protected static boolean IS_DEBUG = false;

    public CabbageBaseSDK() {
        this.cabbageSdkCustomListener = this;

        // field.get(null) reads a static field. Only the three exceptions below are caught; on any
        // of them IS_DEBUG keeps its previous value.
        try {
            // Load the CabbageSDKAPP class dynamically
            Class<?> cabbageSDKAPPClass = Class.forName("com.belvino.cabbagesdk.base.CabbageSDKAPP");

            // Get the field 'is_show_debug_ui'
            Field field = cabbageSDKAPPClass.getDeclaredField("is_show_debug_ui");

            // Make the field accessible
            field.setAccessible(true);

            // Retrieve the value
            IS_DEBUG = (Boolean) field.get(null);
            Log.d("ReflectionResult", "is_show_debug_ui: " + IS_DEBUG);
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionResult", "Class not found: " + "com.belvino.cabbagesdk.base.CabbageSDKAPP", e);
            // 类未找到，类的路径可能有误
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionResult", "Field not found: " + "is_show_debug_ui", e);
            // 字段未找到，字段名称可能有误
        } catch (IllegalAccessException e) {
            Log.e("ReflectionResult", "Illegal access to field: " + "is_show_debug_ui", e);
            // 无法访问字段
        }
    }


    /**
     * 设置回调监听器
     *
     * @param cabbageSDKListener
     */
    public final void setCabbageSDKListener(CabbageSDKListener cabbageSDKListener) {
        // Null throws NullPointerException; clearing the listener goes through
        // unRegisterCabbageSDKListener instead.
        Objects.requireNonNull(cabbageSDKListener, "CabbageSDKListener can not be null!");
        this.cabbageSDKListener = cabbageSDKListener;
    }

    /**
     * SDK返回
     */
    public final void onCabbageCallBack(String callFunction, Bundle data) {
        // With no listener set, the callback is dropped rather than kept for a later listener.
        if (cabbageSDKListener != null) {
            cabbageSDKListener.onCallBack(callFunction, data);
        }
    }

    /**
     * 解注册监听器
     */
    public final void unRegisterCabbageSDKListener() {
        this.cabbageSDKListener = null;
    }


    /**
     * 获取渠道订单信息
     */
    public abstract String getChannelOrderData();

    /**
     * 服务器端支付调起详细信息
     */
    public abstract Bundle serverPayResult();

    /**
     * Activity生命周期
     */
    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * 通用API, 框架初始化
     *
     * @param activity
     */

    public abstract void init(Context activity);

    /**
     * 通用API, 登录
     */

    public abstract void doLogin();

    /**
     * 通用API, 实名认证
     *
     * @param activity
     */

    public abstract void doVerify(Activity activity);

    /**
     * 通用API, 登出
     */

    public abstract void doLogout();

    /**
     * 通用API, 支付
     *
     * @param payBundle
     */

    public abstract void doPay(Bundle payBundle);

    /**
     * 角色成就记录，无返回
     *
     * @param bundle 角色数据
     */

    public abstract void doSubmitACHV(Bundle bundle);

    /**
     * 退出接口
     */

    public abstract void doExitApp();

    public abstract void startCpaturer(Bitmap bitmap);

    /**
     * Reads IS_DEBUG on every call, so logging follows the value stored by the most recently built
     * instance.
     */
    public static final void debug(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(tag, msg);
        }
    }
}
