/*
 * Bridges to an optional ad module by reflection on one class name, so a build without that module
 * still runs. Only onApplication, onHasPermission and setUserId reach the module. Each creates a
 * new instance, looks up the method, and logs instead of failing when the class, constructor or
 * method is missing. The remaining lifecycle and reward entry points return without doing
 * anything.
 */
package jedi.cabbagesdk.module.advertisement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

import jedi.cabbagesdk.module.util.CabbageLog;

public class CabbageAD {

    private static final String AD = "cabbage.ad.module.CabbageADModule";



    /**
     * Application 的onCreate()作用传入Application上下文
     */
    public static void onApplication(Context context) {
        try {
            Class c = Class.forName(AD);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onApplication", Context.class);
            // Always hands over the application context, whatever kind of context the caller gave.
            m.invoke(o, context.getApplicationContext());
        } catch (Exception e) {
            Log.e("xcc", AD + " not found");
        }
    }

    /**
     * activit OnResume()作用传入activity上下文
     *
     * @param context
     */
    public static void onResume(Context context) {
        return;
    }

    /**
     * activity OnPause()作用传入activity上下文
     *
     * @param context
     */
    public static void onPause(Context context) {
        return;
    }

    /**
     * activit OnCreat()作用传入activity上下文
     *
     * @param context
     */
    public static void onCreat(Context context) {
        return;
    }

    /**
     * activity OnDestory()作用传入activity上下文
     *
     * @param context
     */
    public static void onDestroy(Context context) {
      return;
    }

    /**
     * activit OnRestart()作用传入activity上下文
     *
     * @param context
     */
    public static void onRestart(Context context) {
       return;
    }

    /**
     * 加载奖励广告，空实现
     */
    public static void onLoadRewardAD(int third_party, int namePosition, String channel, int type) {
        return;
    }

    /**
     * 奖励视频展示接口，空实现
     */
    public static void onShowRewardAD(Activity activity) {
        return;
    }

    public static void onHasPermission(Context context) {
        try {
            Class c = Class.forName(AD);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onHasPermission",Context.class);
            // Unlike onApplication, this passes the context exactly as given.
            m.invoke(o, context);
        }catch (Exception e){
            Log.e("xcc", AD + " == null");
        }
    }

    /**
     * 设置userid
     *
     * @param userId
     */
    public static void setUserId(int userId) {
        CabbageLog.debug("setUserId =" + userId);
        try {
            Class c = Class.forName(AD);
            Object o = c.newInstance();
            // The lookup asks for a primitive int parameter, so a module method declared with
            // Integer would not be found. Invoke unboxes the autoboxed value to match.
            Method m = c.getDeclaredMethod("setUserId", int.class);
            m.invoke(o, userId);
        } catch (Exception e) {
            Log.e("xcc", AD + " not found");
        }
    }
}
