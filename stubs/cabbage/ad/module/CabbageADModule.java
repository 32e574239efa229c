// Stand-in for the ad module (not the real module), reached by reflection from CabbageAD and
// CabbageApplication: each method logs what it gets.
package cabbage.ad.module;

import android.content.Context;
import android.util.Log;

public class CabbageADModule {
    private static final String TAG = "CabbageADModule";

    public void onApplication(Context context) {
        Log.i(TAG, "onApplication " + context);
    }

    public void onHasPermission(Context context) {
        Log.i(TAG, "onHasPermission " + context);
    }

    public void setUserId(int userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
