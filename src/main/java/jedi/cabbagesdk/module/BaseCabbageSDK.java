/*
 * Adapts the game-facing SDK interface and the activity lifecycle callbacks onto the
 * CabbageClientSDK singleton. onCreate must come first: it keeps the Activity in a static field,
 * registers a listener that turns each channel event into a type string plus a JSON object for the
 * game's callback, and then initializes the singleton. Most other methods forward one call with
 * their arguments unchanged. onDestroy removes the listener after destroying the singleton. The
 * inner helper replays stored purchase records to the server one at a time.
 */
package jedi.cabbagesdk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;

import channel.sdk.CabbageClientSDK;

import com.belvino.cabbagesdk.base.CabbageSDKChannelListener;
import com.belvino.cabbagesdk.base.CabbageSDKListener;

import java.util.List;

import jedi.cabbagesdk.module.callback.CabbageSDKCallback;
import jedi.cabbagesdk.module.conf.CabbageConf;
import jedi.cabbagesdk.module.http.CabbageClientParams;
import jedi.cabbagesdk.module.http.CabbageHttp;
import jedi.cabbagesdk.module.interfacecabbage.BaseCabbageSDKInterface;
import jedi.cabbagesdk.module.interfacecabbage.SDKActivityLifecycle;
import jedi.cabbagesdk.module.model.CabbageSDKACHV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseCabbageSDK implements BaseCabbageSDKInterface,SDKActivityLifecycle,CabbageSDKChannelListener {
    /**
     * Static, so it is shared by every instance. onCreate assigns it, so onCreate must run before
     * login is called.
     */
    protected static Context mContext;

    protected CabbageSDKHuawei cabbageSDKHuawei = new CabbageSDKHuawei();

    @Override
    public void onCreate(Activity context, List<String> channelParams, CabbageSDKCallback callback) {
        mContext = context;
        // Each channel event goes to the game as its type and the Bundle's entries.
        CabbageClientSDK.getInstance().setCabbageSDKListener(new CabbageSDKListener() {
            @Override
            public void onCallBack(String type, Bundle data) {
                // A null Bundle still produces a call with an empty JSON object, so the game's
                // callback never receives null data from here.
                JSONObject json = new JSONObject();
                if (data != null) {
                    for (String key : data.keySet()) {
                        try {
                            // JSONObject.put throws for non-finite doubles. Such a key is logged
                            // and dropped while the remaining keys are kept.
                            json.put(key, data.get(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callback.onResult(type, json);
            }
        });
        // The listener is set before init, so any event raised while initializing already has a
        // receiver.
        CabbageClientSDK.getInstance().init(context);
    }

    /**
     * Posts doLogin to the UI thread of the Activity saved by onCreate. runOnUiThread runs it at
     * once when already on that thread and queues it otherwise, so login can return before doLogin
     * has run.
     */
    @Override
    public void login() {
               ((Activity) mContext).runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       CabbageClientSDK.getInstance().doLogin();
                   }
               });

    }


    @Override
    public void huchiCustomerServer(String appid, String uid, String servername, String rolename_base64, String roleid, String level, String vip, String lei, String power_base64, String city_base64) {
        CabbageClientSDK.getInstance().huchiCustomerServer(appid, uid, servername, rolename_base64, roleid, level, vip, lei, power_base64, city_base64);
    }

    @Override
    public void exitApp() {
        CabbageClientSDK.getInstance().doExitApp();
    }

    @Override
    public void logout() {
        CabbageClientSDK.getInstance().doLogout();
    }

    @Override
    public void startCpaturer(Bitmap bitmap) {
        CabbageClientSDK.getInstance().startCpaturer(bitmap);
    }

    @Override
    public void pay(Bundle bundle) {

    }

 @Override
    public void submitACHV(CabbageSDKACHV cabbageSDKACHV) {
        

    }


    @Override
    public void updateGame() {
        CabbageClientSDK.getInstance().updateGame();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        CabbageClientSDK.getInstance().onConfigurationChanged(configuration);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CabbageClientSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The lifecycle forwards ignore their Activity argument; only the event itself reaches the
     * singleton.
     */
    @Override
    public void onStart(Activity context) {
        CabbageClientSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity context) {
        CabbageClientSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity context) {
        CabbageClientSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity context) {
        CabbageClientSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity context) {
        CabbageClientSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy(Activity context) {
        CabbageClientSDK.getInstance().onDestroy();
        // Destroy runs while the listener is still registered, so events emitted during it still
        // reach the game. After unregistering, nothing more is delivered to the callback given to
        // onCreate.
        CabbageClientSDK.getInstance().unRegisterCabbageSDKListener();
    }

    @Override
    public void onNewIntent(Intent intent) {
        CabbageClientSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void setContinueToken() {
        CabbageClientSDK.getInstance().setContinueToken();
    }

    @Override
    public void verify(Activity activityContext) {
        // Uses the Activity passed in here, not the one stored by onCreate.
        CabbageClientSDK.getInstance().doVerify(activityContext);
    }

    @Override
    public void getConsumeGoods(Bundle bundle) {
        CabbageClientSDK.getInstance().getConsumeGoods(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CabbageClientSDK.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showQuestionnaire(String roleId, String questionnaireId) {
        CabbageClientSDK.getInstance().showQuestionnaire(roleId, questionnaireId);
    }

    @Override
    public void orderComplete(Bundle bundle) {
        CabbageClientSDK.getInstance().orderComplete(bundle);
    }

    @Override
    public void showBindOrSwitch() {
        CabbageClientSDK.getInstance().showBindOrSwitch();
    }

    /**
     * Replays a JSON array of stored purchase records to the client callback endpoint, one request
     * per record. The two fields carry the array text and the current index so the request
     * callback can continue the walk.
     */
    protected class CabbageSDKHuawei {
        private String payString;
        private int dataPosition;

        /**
         * Sends the record at dataPosition, then calls itself from the request's callback with the
         * next index, whatever the response says. For a three-record array, requests go out for 0,
         * 1 and 2, and the call with 3 returns at the bound check. A record missing jh_trade_no,
         * purchase_data, signature or v, or unparsable text, throws JSONException, which is logged
         * and ends the chain.
         */
        private void purchaseHistory(String purchaseHistoryData, int dataPosition) {
            this.payString = purchaseHistoryData;
            this.dataPosition = dataPosition;
            try {
                JSONArray dataArray = new JSONArray(purchaseHistoryData);
                if (dataPosition >= dataArray.length())
                    return;
                JSONObject json = dataArray.getJSONObject(dataPosition);
                Bundle bundle = new Bundle();
                bundle.putString("jh_trade_no", json.getString("jh_trade_no"));
                // sdk_info is always sent as "0"; the other entries are copied from the record as
                // strings.
                bundle.putString("sdk_info", "0");
                bundle.putString("purchase_data", json.getString("purchase_data"));
                bundle.putString("signature", json.getString("signature"));
                bundle.putString("v", json.getString("v"));
                CabbageHttp http = new CabbageHttp();
                http.sendGet(CabbageConf.CABBAGE_CLIENT_CALLBACK, CabbageClientParams.questPayResult(bundle), 1,
                        new CabbageSDKCallback() {
                            @Override
                            public void onResult(String param, JSONObject jsonData) {
                                // Continues from the fields set on entry, so the next call gets
                                // the same array text with the index one higher.
                                purchaseHistory(payString, CabbageSDKHuawei.this.dataPosition + 1);
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
