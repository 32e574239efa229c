/*
 * Relays game events to an optional ad-attribution module, reached only by reflection on its class
 * name, so the app runs whether or not that module is packaged. initAdvertisement sets a static
 * flag from a class lookup. Every other method except getTTchannelId returns after a debug log
 * while that flag is false, and it stays false until initAdvertisement runs. Purchase reporting
 * fetches order records from the server, either once at login or from a timer that posts to a
 * Handler, and passes each record to the module's onPurchaseEvent. Each forward creates a fresh
 * module instance, so the module needs an accessible no-argument constructor and keeps no
 * per-instance state between calls.
 */
package jedi.cabbagesdk.module.advertisement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import jedi.cabbagesdk.module.callback.CabbageSDKCallback;
import jedi.cabbagesdk.module.conf.CabbageConf;
import jedi.cabbagesdk.module.http.CabbageClientParams;
import jedi.cabbagesdk.module.http.CabbageHttp;
import jedi.cabbagesdk.module.util.CabbageLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告投放相关类
 */
public class AdvertisingPlacement {


    /**
     *
     * 这里是广告投放代码
     */
    private static boolean isOpenAdvertisement;
    private static final String TAG = "xcc--toufang";
    /**
     * Null when no schedule is running; startTimer and the timer task both replace it.
     */
    private static Timer timer;
    /**
     * Counts ticks of the current schedule; the task cancels the timer when it reads 10 at the
     * start of a tick.
     */
    private static int timerCount = 0;
    /**
     * The presence check and every reflective forward use this one name, so the flag and the calls
     * refer to the same class.
     */
    private static final String className = "toufang.sdk.module.TouFangModule";

    /**
     * 初始化广告
     */
    public static void initAdvertisement() {
        try {
            // Only loading the class is tested. Methods are resolved per call, so a class that
            // loads but lacks a method still sets the flag, and the later call fails inside that
            // method's own catch.
            Class.forName(className);
            isOpenAdvertisement = true;
        } catch (ClassNotFoundException e) {
            Log.e("xcc", className + " not found");
            isOpenAdvertisement = false;
        }
        CabbageLog.debug(TAG, "toufang--->>isOpenAdvertisement=" + isOpenAdvertisement);
    }

    /**
     * 获取 tt 渠道号，取不到时返回空字符串
     */
    public static String getTTchannelId() {
        // Stays empty unless the reflective call returns non-empty text. Any failure, including a
        // missing class or method, falls through to the empty result.
        String ttId = "";
        try {
            // This uses its own class name and ignores isOpenAdvertisement, so it works before or
            // without initAdvertisement.
            String ttClassName = "cabbage.toufang.sdk.CabbageTouFang";
            String m = "getTTChannel";
            Class<?> aClass = Class.forName(ttClassName);
            Object o = aClass.newInstance();
            Method getTTChannel = aClass.getDeclaredMethod(m);
            Object invoke = getTTChannel.invoke(o);
            if (invoke != null && !TextUtils.isEmpty(invoke.toString())) {
                ttId = invoke.toString();
            }
        } catch (Exception e) {
            Log.e("xcc", e.getMessage() + " no found");

        }
        return ttId;
    }

    /**
     * 启动定时器
     */
    public static void startTimer() {
        CabbageLog.debug(TAG, "startTimer");
        if (!isOpenAdvertisement) return;
        // Any running schedule is cancelled first, so calling startTimer again restarts the count
        // instead of running two timers.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            timerCount = 0;
            timer = new Timer();
        }
        // The first tick runs at once, then one runs every 20 000 ms. Traced: the count reads 0
        // through 9 on the first ten ticks. The eleventh tick, 200 s after start, reads 10,
        // cancels and resets, and that tick still posts, so each start gives 11 order fetches.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("xcc_timer", "timeCount =" + timerCount);
                if (timerCount == 10) {
                    timer.cancel();
                    timer = null;
                    timerCount = 0;
                }
                timerCount++;
                // The fetch goes through mTimerHandler because this task runs on the Timer's own
                // background thread.
                Message message = new Message();
                message.what = 0;
                mTimerHandler.sendMessage(message);
            }
        }, 0, 20 * 1000);
    }

    /**
     * handler
     */
    private static Handler mTimerHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that initializes this class.
        // The class's first use must therefore be on a thread with a Looper, such as the main
        // thread. Messages with what 0 then run creat_ordersCallback on that thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) creat_ordersCallback();
        }
    };

    /**
     * 计时调用订单信息
     */
    private static void creat_ordersCallback() {
        CabbageLog.debug(TAG, "creat_ordersCallback");
        if (!isOpenAdvertisement) return;
        // The response goes to creat_toufang_pay. The endpoint and parameters are the same as in
        // login_ordersCallback.
        CabbageHttp cabbageHttp = new CabbageHttp();
        cabbageHttp.sendGet(CabbageConf.CABBAGE_ORDERS_CALL
                , CabbageClientParams.ordersCallClient(), 1,
                new CabbageSDKCallback() {

                    @Override
                    public void onResult(String param, JSONObject jsonData) {
                        creat_toufang_pay(jsonData);
                    }
                });
    }

    /**
     * Expects code 0 and a data entry holding an array of order records; any other response
     * returns without reporting anything.
     */
    private static void creat_toufang_pay(JSONObject jsonData) {
        CabbageLog.debug(TAG, "creat_toufang_pay");
        if (!isOpenAdvertisement) return;
        try {
            // has is checked first, so a response without data returns before getInt runs. If data
            // exists but code is missing or not a number, getInt throws and the catch ends the
            // method.
            if (!jsonData.has("data") || jsonData.getInt("code") != 0) {
                return;
            }
            Log.d("xcc_jsonObjec", jsonData.toString());
            String data = jsonData.getString("data");
            // getString turns a JSON array value into its text, so data may be an array or a
            // string that holds one.
            JSONArray jsonArray = new JSONArray(data);
            Log.d("xcc_jsonArray", jsonArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Bundle bundle = new Bundle();
                // user_id must be numeric because it goes through getInt, while getString turns
                // numeric fields into text. trade_no is passed on under the key jh_trade_no.
                bundle.putString("user_id", String.valueOf(obj.getInt("user_id")));
                bundle.putString("server_id", obj.getString("server_id"));
                bundle.putString("jh_trade_no", obj.getString("trade_no"));
                bundle.putString("amount", obj.getString("amount"));
                bundle.putString("goods_name", obj.getString("goods_name"));
                bundle.putString("goods_id", obj.getString("goods_id"));
                // Reflection errors are caught per record, so one failed forward does not stop the
                // loop. A JSONException from a record's fields is caught outside the loop and
                // abandons every record after it.
                try {
                    Class<?> c = Class.forName(className);
                    Object o = c.newInstance();
                    Method m = c.getDeclaredMethod("onPurchaseEvent", Bundle.class);
                    m.invoke(o, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            Log.e("xcc", className + " not found");
        }
    }

    /**
     * 登陆调用订单信息
     */
    public static void login_ordersCallback() {
        CabbageLog.debug(TAG, "login_ordersCallback");
        if (!isOpenAdvertisement) return;
        CabbageHttp cabbageHttp = new CabbageHttp();
        // A single fetch at login, through the same endpoint and parameters as the timer path.
        cabbageHttp.sendGet(CabbageConf.CABBAGE_ORDERS_CALL
                , CabbageClientParams.ordersCallClient(), 1,
                new CabbageSDKCallback() {

                    @Override
                    public void onResult(String param, JSONObject jsonData) {
                        login_toufang_pay(jsonData);
                    }
                });
    }

    /**
     * Handles the response the same way as creat_toufang_pay, with the same field rules and
     * failure behaviour; only the failure log output differs.
     */
    private static void login_toufang_pay(JSONObject jsonData) {
        CabbageLog.debug(TAG, "login_toufang_pay");
        if (!isOpenAdvertisement) return;
        try {
            if (!jsonData.has("data") || jsonData.getInt("code") != 0) return;
            Log.d("xcc_jsonObjec", jsonData.toString());
            String data = jsonData.getString("data");
            JSONArray jsonArray = new JSONArray(data);
            Log.d("xcc_jsonArray", jsonArray.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", String.valueOf(obj.getInt("user_id")));
                bundle.putString("server_id", obj.getString("server_id"));
                bundle.putString("jh_trade_no", obj.getString("trade_no"));
                bundle.putString("amount", obj.getString("amount"));
                bundle.putString("goods_name", obj.getString("goods_name"));
                bundle.putString("goods_id", obj.getString("goods_id"));
                try {
                    Class<?> c = Class.forName(className);
                    Object o = c.newInstance();
                    Method m = c.getDeclaredMethod("onPurchaseEvent", Bundle.class);
                    m.invoke(o, bundle);
                } catch (Exception e) {
                    Log.e("xcc", className + " not found");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册事件
     *
     * @param uid
     */
    public static void registerEvent(String uid) {
        CabbageLog.debug(TAG, "registerEvent");
        if (!isOpenAdvertisement) return;
        // The uid goes to the module under user_id, the same key the purchase records use.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", uid);
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onRegistEvent", Bundle.class);
            m.invoke(o, bundle);
        } catch (Exception e) {
            Log.e("xcc", className + " not found");
        }
    }

    /**
     * 登陆事件
     *
     * @param uid
     */
    public static void loginEvent(String uid) {
        CabbageLog.debug(TAG, "loginEvent");
        if (!isOpenAdvertisement) return;
        Bundle bundle = new Bundle();
        bundle.putString("user_id", uid);
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onLoginEvent", Bundle.class);
            m.invoke(o, bundle);
        } catch (Exception e) {
            Log.e("xcc", className + " not found");
        }
    }

    /**
     * 角色信息bundle、上下文Context
     */
    public static void onSubmitData(Context context, Bundle bundle) {
        CabbageLog.debug(TAG, "onSubmitData");
        if (!isOpenAdvertisement) return;
        // This text is built only for the debug log; the bundle itself goes to the module
        // unchanged. A null bundle fails here with NullPointerException, outside the try.
        StringBuilder sb = new StringBuilder("Bundle{");
        for (String key : bundle.keySet()) {
            sb.append(" ").append(key).append(" => ").append(bundle.get(key)).append(";");
        }
        sb.append(" }Bundle");
        CabbageLog.debug(TAG, "doSubmitACHV = " + sb);
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onSubmitData", Bundle.class);
            m.invoke(o, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发 onResume
     */
    public static void onResume(Context context) {
        CabbageLog.debug(TAG, "onResume");
        if (!isOpenAdvertisement) return;
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onResume", Context.class);
            m.invoke(o, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发 onPause
     */
    public static void onPause(Context context) {
        CabbageLog.debug(TAG, "onPause");
        if (!isOpenAdvertisement) return;
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onPause", Context.class);
            m.invoke(o, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发 onDestroy
     */
    public static void onDestroy(Context context) {
        CabbageLog.debug(TAG, "onDestroy");
        if (!isOpenAdvertisement) return;
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            // The module method must carry exactly the name onDestory for this lookup to succeed.
            Method m = c.getDeclaredMethod("onDestory", Context.class);
            m.invoke(o, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 转发 onCreat
     */
    public static void onCreat(Context context) {
        CabbageLog.debug(TAG, "onCreat");
        if (!isOpenAdvertisement) return;
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onCreat", Context.class);
            m.invoke(o, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Application
     */
    public static void application(Context context) {
        CabbageLog.debug(TAG, "application");
        if (!isOpenAdvertisement) return;
        try {
            Class<?> c = Class.forName(className);
            Object o = c.newInstance();
            Method m = c.getDeclaredMethod("onApplicationCreat", Context.class);
            // The module receives the application context whatever kind of context the caller
            // passed, an Activity included.
            m.invoke(o, context.getApplicationContext());
        } catch (Exception e) {
            Log.e("xcc", className + " not found");
        }
    }
}
