// Stand-in for the TapTap review page (not the real SDK): there is no store app, so nothing opens.
package com.taptap.sdk.review;

import android.util.Log;

public class TapTapReview {
    public static void openReview() {
        Log.i("TapTapReview", "openReview: no TapTap app here");
    }
}
