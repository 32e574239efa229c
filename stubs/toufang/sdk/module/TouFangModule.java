// Stand-in for the ad attribution module (not the real module), reached by reflection from
// AdvertisingPlacement: each method logs what it gets.
package toufang.sdk.module;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class TouFangModule {
    private static final String TAG = "TouFangModule";

    public void onApplicationCreat(Context context) {
        Log.i(TAG, "onApplicationCreat " + context);
    }

    public void onCreat(Context context) {
        Log.i(TAG, "onCreat " + context);
    }

    public void onResume(Context context) {
        Log.i(TAG, "onResume " + context);
    }

    public void onPause(Context context) {
        Log.i(TAG, "onPause " + context);
    }

    public void onDestory(Context context) {
        Log.i(TAG, "onDestory " + context);
    }

    public void onRegistEvent(Bundle bundle) {
        Log.i(TAG, "onRegistEvent " + bundle);
    }

    public void onLoginEvent(Bundle bundle) {
        Log.i(TAG, "onLoginEvent " + bundle);
    }

    public void onSubmitData(Bundle bundle) {
        Log.i(TAG, "onSubmitData " + bundle);
    }

    public void onPurchaseEvent(Bundle bundle) {
        Log.i(TAG, "onPurchaseEvent " + bundle);
    }
}
