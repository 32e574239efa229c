/*
 * Lifecycle and result hooks that a host activity forwards to the SDK. MainActivity calls each one
 * from its matching override after super, with the same arguments, so the SDK follows the
 * platform's order.
 */
package jedi.cabbagesdk.module.interfacecabbage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏 Activity 转发给 SDK 的生命周期
 */
public interface SDKActivityLifecycle {

    void onStart(Activity context);

    void onRestart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onDestroy(Activity context);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration configuration);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
