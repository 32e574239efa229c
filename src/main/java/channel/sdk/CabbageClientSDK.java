/*
 * Adapts the TapTap login, compliance and update SDKs to the CabbageBaseSDK channel interface, and
 * reports each outcome as a string event through onCabbageCallBack. init must run first: it reads
 * client credentials from manifest meta-data, starts the SDK and registers the one compliance
 * callback. That callback turns compliance result codes into LOGIN_SUCCESS, LOGIN_FAIL or
 * SWITCH_ACCOUNT_SUCCESS. doLogin reuses the cached account or logs in, then starts compliance, so
 * login success is reported only from that callback. The isLogin flag and the shared resultBundle
 * tie these paths together, and doLogout resets the flag so the next login is reported again.
 */
package channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.belvino.cabbagesdk.base.CabbageBaseSDK;
import com.belvino.cabbagesdk.base.CabbageExit;
import com.belvino.cabbagesdk.base.CabbageSDKListener;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Objects;

public class CabbageClientSDK extends CabbageBaseSDK {
    private String TAG = "xcc_taptap";
    private static volatile CabbageClientSDK sInst;  // 单例实例

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it outside the lock, so only one instance is created.
     */
    public static CabbageClientSDK getInstance() {
        if (sInst == null) {
            synchronized (CabbageClientSDK.class) {
                if (sInst == null) {
                    sInst = new CabbageClientSDK();
                }
            }
        }
        return sInst;
    }

    /**
     * Set by init and cast to Activity by the login, update and exit paths, so init must be given
     * an Activity before those are called.
     */
    private Context mContext;
    /**
     * Every login callback reuses this bundle; a success clears it first, so no failure's keys
     * reach it.
     */
    private Bundle resultBundle = new Bundle();
    /**
     * True after compliance reports 500, until any other code, a login failure or cancel, or
     * doLogout; a second 500 while true is dropped as a duplicate.
     */
    private boolean isLogin;

    private TapTapAccount currentTapAccount;

    /**
     * Gives the current account's union id, or an empty string when no account is logged in; the
     * value goes to compliance startup and is sent as openid.
     */
    private String getOpenId() {
        TapTapAccount tapTapAccount = TapTapLogin.getCurrentTapAccount();
        return "" + (tapTapAccount != null ? tapTapAccount.getUnionId() : "");
    }

    /**
     * Also refreshes currentTapAccount as a side effect, and gives an empty string when no account
     * exists.
     */
    private String getAccessToken() {
        currentTapAccount = TapTapLogin.getCurrentTapAccount();
        return "" + (currentTapAccount != null ? currentTapAccount.getAccessToken().getKid() : "");
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
        try {
            // GET_META_DATA is needed for metaData to be filled; without a meta-data block, the
            // calls below throw and are caught, and INIT_FAIL is sent instead of INIT_SUCCESS.
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives "", which the update check below refuses.
            String clientId = Objects.toString(info.metaData.get("client_id"), "");
            String clientToken = Objects.toString(info.metaData.get("client_token"), "");
            TapTapUpdateGame.getInstance().init(mContext, clientId, clientToken);
            // 初始化 SDK
            TapTapSdkOptions tapTapSdkOptions = new TapTapSdkOptions(clientId,
                    clientToken,
                    0
            );
            // SDK logging follows the base class's IS_DEBUG flag.
            tapTapSdkOptions.setEnableLog(IS_DEBUG);
            TapTapComplianceOptions complianceOptions = new TapTapComplianceOptions(
                    true,
                    false
            );
            TapTapSdk.init(context, tapTapSdkOptions, complianceOptions);
            // 注册实名回调
            TapTapCompliance.registerComplianceCallback((i, map) -> {
                log("AntiAddictionUICallback=" + i);
                switch (i) {
                    case 500:// 登录成功
                        // A 500 that arrives while already logged in returns before the flag
                        // update below, so isLogin stays true.
                        if (isLogin) {
                            log("重复登录");
                            return;
                        }
                        resultBundle.clear();
                        resultBundle.putString("access_token", getAccessToken());
                        resultBundle.putString("openid", getOpenId());
                        onCabbageCallBack("LOGIN_SUCCESS", resultBundle);
                        break;
                    case 1001:
                        onCabbageCallBack("SWITCH_ACCOUNT_SUCCESS", null);
                        break;
                    case 1100:
                        // Each failure code sends result -1 with its own error_tips text under the
                        // same LOGIN_FAIL event.
                        resultBundle.putString("result", "-1");
                        resultBundle.putString("error_tips", "年龄限制");
                        onCabbageCallBack("LOGIN_FAIL", resultBundle);
                        break;
                    case 1000:
                        resultBundle.putString("result", "-1");
                        resultBundle.putString("error_tips", "防沉迷未认证|调用 Exit 接口");
                        onCabbageCallBack("LOGIN_FAIL", resultBundle);
                        break;
                    case 9002: /*关闭实名弹窗*/
                        resultBundle.putString("result", "-1");
                        resultBundle.putString("error_tips", "关闭实名窗");
                        onCabbageCallBack("LOGIN_FAIL", resultBundle);
                        break;
                    case 1200:
                        resultBundle.putString("result", "-1");
                        resultBundle.putString("error_tips", "检查当前网络连接是否正常");
                        onCabbageCallBack("LOGIN_FAIL", resultBundle);
                        break;
                }
                // Any code other than 500 clears isLogin, including codes the switch ignores; e.g.
                // after a 1001, the next 500 is reported as a login again.
                if (i == 500) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
            });
            // Only reached when setup did not throw; a failure is reported as INIT_FAIL.
            onCabbageCallBack("INIT_SUCCESS", null);
        } catch (Exception e) {
            e.printStackTrace();
            onCabbageCallBack("INIT_FAIL", null);
        }

    }


    @Override
    public void doLogin() {
        log("doLogin");
        // 获取当前账号
        currentTapAccount = TapTapLogin.getCurrentTapAccount();
        // With a cached account no login UI is shown; compliance starts at once and its callback
        // reports the result.
        if (currentTapAccount != null) {
            TapTapCompliance.startup((Activity) mContext, getOpenId());
        } else {
            String[] permissions = {"public_profile", "basic_info"};
            // Only failure and cancel are reported here; success defers to compliance startup,
            // whose code 500 produces LOGIN_SUCCESS.
            TapTapLogin.loginWithScopes((Activity) mContext, permissions, new TapTapCallback<TapTapAccount>() {
                @Override
                public void onSuccess(TapTapAccount tapTapAccount) {
                    // 登录成功
                    TapTapCompliance.startup((Activity) mContext, getOpenId());
                }

                @Override
                public void onFail(TapTapException e) {
                    // 登录失败
                    isLogin = false;
                    log("authorization failed msg: " + e.getMessage());
                    resultBundle.putString("result", "-1");
                    resultBundle.putString("error_tips", "登录失败");
                    onCabbageCallBack("LOGIN_FAIL", resultBundle);
                }

                @Override
                public void onCancel() {
                    // 取消登录
                    isLogin = false;
                    log("authorization cancelled");
                    resultBundle.putString("result", "-1");
                    resultBundle.putString("error_tips", "登录取消");
                    onCabbageCallBack("LOGIN_FAIL", resultBundle);
                }
            });
        }

    }

    /**
     * No payment or achievement event is sent; both methods return at once.
     */
    @Override
    public void doPay(Bundle payInfo) {


    }

    @Override
    public void doSubmitACHV(Bundle bundle) {

    }

    @Override
    public void doLogout() {
        // Cleared first so that a later 500 from compliance is not dropped as a duplicate login.
        isLogin = false;
        log("doLogout");
        TapTapLogin.logout();
        TapTapCompliance.exit();
        onCabbageCallBack("LOGOUT_SUCCESS", null);
        return;
    }

    @Override
    public void doExitApp() {
        // Only EXIT_SUCCESS from the exit dialog is acted on; other event types are ignored.
        new CabbageExit(mContext, new CabbageSDKListener() {

            @Override
            public void onCallBack(String type, Bundle data) {
                if ("EXIT_SUCCESS".equals(type)) {
                    TapTapCompliance.exit();
                    // A fresh local bundle that shadows the shared login bundle field, so exit
                    // data and login data stay apart.
                    Bundle resultBundle = new Bundle();
                    resultBundle.putString("exit_existed", "0");
                    onCabbageCallBack("EXIT_SUCCESS", resultBundle);
                }
            }
        }).show();
    }

    @Override
    public void updateGame() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new TapTapUpdateGameDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TapTapUpdateGame.getInstance().checkUpdateGame((Activity) mContext);
                    }
                }).show();
            }
        });
    }


    /**
     * 日志打印
     *
     * @param msg
     */
    private void log(String msg) {
        debug(TAG, "" + msg);
    }

    @Override
    public void doVerify(Activity activity) {

    }

    /**
     * The lifecycle, permission, intent and capture hooks below do no channel work and return
     * without effect.
     */
    @Override
    public void onRestart() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {


    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void startCpaturer(Bitmap bitmap) {

    }

    /**
     * Returns null, as getChannelOrderData also does, so callers must handle a missing result.
     */
    @Override
    public Bundle serverPayResult() {
        return null;
    }


    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public String getChannelOrderData() {
        return null;
    }
}
