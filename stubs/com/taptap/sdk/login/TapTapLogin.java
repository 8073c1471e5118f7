// Stand-in for the TapTap SDK (a sign-in service, not served here). No one can sign in here:
// loginWithScopes answers cancel, and an account is set only by a test's own call.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;

public class TapTapLogin {
    private static volatile TapTapAccount sCurrentAccount;

    public static TapTapAccount getCurrentTapAccount() {
        return sCurrentAccount;
    }

    /**
     * For tests only: the account that a finished sign-in would have left.
     */
    public static void setCurrentTapAccount(TapTapAccount account) {
        sCurrentAccount = account;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        callback.onCancel();
    }

    public static void logout() {
        sCurrentAccount = null;
    }
}
