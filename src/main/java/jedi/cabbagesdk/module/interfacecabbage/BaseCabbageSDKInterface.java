/*
 * The calls a game makes into the SDK. onCreate supplies the activity, the channel parameters and
 * the callback through which later results, such as login or exit, come back.
 */
package jedi.cabbagesdk.module.interfacecabbage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

import jedi.cabbagesdk.module.callback.CabbageSDKCallback;
import jedi.cabbagesdk.module.model.CabbageSDKACHV;

/**
 * 游戏调用的 SDK 通用接口
 */
public interface BaseCabbageSDKInterface {

    void onCreate(Activity context, List<String> channelParams, CabbageSDKCallback callback);

    void login();

    void logout();

    void exitApp();

    void pay(Bundle bundle);

    void submitACHV(CabbageSDKACHV cabbageSDKACHV);

    void verify(Activity activityContext);

    void startCpaturer(Bitmap bitmap);
}
