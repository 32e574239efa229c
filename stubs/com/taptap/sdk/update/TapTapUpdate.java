// Stand-in for the TapTap update service (not the real SDK): no store, so it finds no update.
package com.taptap.sdk.update;

import android.app.Activity;
import android.util.Log;

public class TapTapUpdate {
    public static void updateGame(Activity activity, TapTapUpdateCallback callback) {
        Log.i("TapTapUpdate", "updateGame: no update found");
    }
}
