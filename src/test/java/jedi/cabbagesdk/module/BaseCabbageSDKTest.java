/*
 * Robolectric tests of BaseCabbageSDK's event reporting. The callback given to onCreate appends
 * each event to two parallel lists, types and data. setUp sets the login answer to success and the
 * compliance startup code to 500, then starts MainActivity, builds a fresh SDK and logs it out. It
 * then clears both lists, so each test sees only its own events. The tests cover the cached login,
 * failure tips per startup code, missing meta-data, the exit and update dialogs, extension calls
 * that report nothing, and removal of the listener on destroy.
 */
package jedi.cabbagesdk.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import channel.sdk.TapTapUpdateGame;

import com.dortavia.xingzhan.MainActivity;
import com.dortavia.xingzhan.R;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.login.TapTapLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseCabbageSDKTest {
    private final List<String> types = new ArrayList<>();
    private final List<JSONObject> data = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BaseCabbageSDK sdk;

    @Before
    public void setUp() {
        TapTapLogin.answer = TapTapLogin.Answer.SUCCESS;
        TapTapCompliance.startupCode = 500;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        sdk = new BaseCabbageSDK();
        // Both lists grow together, so index i of data belongs to index i of types.
        sdk.onCreate(activity, new ArrayList<>(), (type, json) -> {
            types.add(type);
            data.add(json);
        });
        // the channel is a singleton: start each test logged out
        sdk.logout();
        // INIT_SUCCESS comes from onCreate and LOGOUT_SUCCESS from the logout that follows.
        assertEquals(List.of("INIT_SUCCESS", "LOGOUT_SUCCESS"), types);
        types.clear();
        data.clear();
    }

    /**
     * Asserts that the newest event has the given type and returns its data, so each call checks
     * order as well as content.
     */
    private JSONObject last(String type) {
        assertEquals(type, types.get(types.size() - 1));
        return data.get(data.size() - 1);
    }

    @Test
    public void loginReportsTheAccountOnce() throws Exception {
        sdk.login();
        JSONObject account = last("LOGIN_SUCCESS");
        assertFalse(account.getString("access_token").isEmpty());
        assertFalse(account.getString("openid").isEmpty());

        // cached account: no login step (a failing one would report), and a repeated 500 is not reported
        TapTapLogin.answer = TapTapLogin.Answer.FAIL;
        sdk.login();
        assertEquals(1, types.size());
    }

    @Test
    public void logoutThenLoginReportsAgain() {
        sdk.login();
        sdk.logout();
        last("LOGOUT_SUCCESS");
        sdk.login();
        last("LOGIN_SUCCESS");
        // Login, logout, login gives three events: the logout clears the cached account, so the
        // second login reports again.
        assertEquals(3, types.size());
    }

    @Test
    public void loginFailuresReportLoginFail() throws Exception {
        TapTapLogin.answer = TapTapLogin.Answer.FAIL;
        sdk.login();
        assertEquals("登录失败", last("LOGIN_FAIL").getString("error_tips"));
        TapTapLogin.answer = TapTapLogin.Answer.CANCEL;
        sdk.login();
        assertEquals("登录取消", last("LOGIN_FAIL").getString("error_tips"));

        TapTapLogin.answer = TapTapLogin.Answer.SUCCESS;
        // Codes and tips pair by index. For example, startup code 1100 must give the tip at index
        // 0, and 1200 the one at index 3.
        int[] codes = {1100, 1000, 9002, 1200};
        String[] tips = {"年龄限制", "防沉迷未认证|调用 Exit 接口", "关闭实名窗", "检查当前网络连接是否正常"};
        for (int i = 0; i < codes.length; i++) {
            TapTapCompliance.startupCode = codes[i];
            sdk.login();
            assertEquals(tips[i], last("LOGIN_FAIL").getString("error_tips"));
        }
        // Startup code 1001 is reported as SWITCH_ACCOUNT_SUCCESS rather than as a failure.
        TapTapCompliance.startupCode = 1001;
        sdk.login();
        last("SWITCH_ACCOUNT_SUCCESS");

        // a success after failures carries none of their keys
        TapTapCompliance.startupCode = 500;
        sdk.login();
        assertFalse(last("LOGIN_SUCCESS").has("result"));
    }

    @Test
    public void initWithoutMetaDataReportsFailure() {
        // Clearing the package's meta-data makes the repeated onCreate fail, so INIT_FAIL is the
        // only event.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        sdk.onCreate(activity, new ArrayList<>(), (type, json) -> types.add(type));
        assertEquals(List.of("INIT_FAIL"), types);
    }

    @Test
    public void exitDialogConfirmReportsExitAndCancelDoesNot() throws Exception {
        // exitApp shows the confirm dialog; the shadow returns the newest dialog for inspection.
        sdk.exitApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出游戏吗？", ((TextView) dialog.findViewById(R.id.cbg_sdk_msg)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.cbg_sdk_cancel)).getText().toString());
        dialog.findViewById(R.id.cbg_sdk_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirm closes the dialog and reports EXIT_SUCCESS with exit_existed set to "0".
        assertEquals("0", last("EXIT_SUCCESS").getString("exit_existed"));

        sdk.exitApp();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cbg_sdk_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the second dialog without reporting, so only the first EXIT_SUCCESS is
        // recorded.
        assertEquals(1, types.size());
    }

    @Test
    public void updatePromptIsFullScreenBlocksBackAndConfirmChecksForUpdates() {
        sdk.updateGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A MATCH_PARENT width shows the prompt fills the screen. Back must leave it showing, so
        // the player cannot skip it.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The confirm button's id is looked up by name at run time.
        int confirm = activity.getResources().getIdentifier("cbg_dialog_tips_btn", "id", activity.getPackageName());
        TextView confirmBtn = dialog.findViewById(confirm);
        assertFalse(confirmBtn.getText().toString().isEmpty());
        confirmBtn.performClick();
        // Confirming is checked only by a log line under the update tag.
        assertFalse(ShadowLog.getLogsForTag("TapTapUpdate").isEmpty());
    }

    @Test
    public void reviewReachesTapTap() {
        // Checks only that opening the review page writes a log line under its tag.
        TapTapUpdateGame.getInstance().openReviewInTapTap(activity);
        assertFalse(ShadowLog.getLogsForTag("TapTapReview").isEmpty());
    }

    @Test
    public void extensionCallsWithoutBodyUseTheDefaults() {
        sdk.showQuestionnaire("1", "zh");
        sdk.huchiCustomerServer("a", "u", "s", "r", "1", "1", "0", "0", "p", "c");
        sdk.setContinueToken();
        sdk.getConsumeGoods(new Bundle());
        sdk.orderComplete(new Bundle());
        sdk.showBindOrSwitch();
        sdk.pay(new Bundle());
        // None of these calls reports any event through the callback.
        assertTrue(types.isEmpty());
    }

    @Test
    public void destroyUnregistersTheListener() {
        // Destroying the activity removes the SDK's listener, so the later logout reports nothing.
        controller.pause().stop().destroy();
        sdk.logout();
        assertTrue(types.isEmpty());
    }
}
