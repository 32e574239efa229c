// Stand-in for the TapTap sign-in service (not the real SDK): no server; a login signs in a new
// account at once, unless a test asks for a failure or a cancel.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.UUID;

public class TapTapLogin {
    public enum Answer { SUCCESS, FAIL, CANCEL }

    /**
     * What loginWithScopes answers; only a test sets another answer.
     */
    public static Answer answer = Answer.SUCCESS;
    private static TapTapAccount currentAccount;

    public static TapTapAccount getCurrentTapAccount() {
        return currentAccount;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        if (answer == Answer.FAIL) {
            callback.onFail(new TapTapException("login failed"));
        } else if (answer == Answer.CANCEL) {
            callback.onCancel();
        } else {
            currentAccount = new TapTapAccount(UUID.randomUUID().toString(), new AccessToken(UUID.randomUUID().toString()));
            callback.onSuccess(currentAccount);
        }
    }

    public static void logout() {
        currentAccount = null;
    }
}
