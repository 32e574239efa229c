/*
 * The launch activity owns one BaseCabbageSDK and passes it every lifecycle step, activity result,
 * new intent, configuration change and permission answer. onCreate must reach the SDK first,
 * because it hands over the activity, the channel parameters and the game-side callback. Each
 * override calls super first and then forwards the same arguments, so the SDK sees the steps in
 * the platform's order.
 */
package com.dortavia.xingzhan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import jedi.cabbagesdk.module.BaseCabbageSDK;

/**
 * 启动页：创建 SDK 并转发生命周期。游戏引擎不在本工程中，游戏侧回调只打印收到的事件。
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    /**
     * A field initializer, so the SDK object exists before onCreate and each activity instance
     * gets its own.
     */
    private final BaseCabbageSDK cabbageSDK = new BaseCabbageSDK();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty list passes no channel parameters. The callback logs each event as "type data"
        // under the MainActivity tag, and the startup test searches that log for INIT_SUCCESS.
        cabbageSDK.onCreate(this, new ArrayList<>(), (type, data) -> Log.d(TAG, type + " " + data));
    }

    @Override
    protected void onStart() {
        super.onStart();
        cabbageSDK.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        cabbageSDK.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cabbageSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cabbageSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cabbageSDK.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cabbageSDK.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cabbageSDK.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cabbageSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        cabbageSDK.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cabbageSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
