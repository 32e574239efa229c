/*
 * Gates the in-app update check on valid client credentials and opens the review page. init,
 * called from CabbageClientSDK.init, sets a static flag that checkUpdateGame needs before it
 * starts the update on the UI thread.
 */
package channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.taptap.sdk.review.TapTapReview;
import com.taptap.sdk.update.TapTapUpdate;
import com.taptap.sdk.update.TapTapUpdateCallback;

public class TapTapUpdateGame {
    private static volatile TapTapUpdateGame sInst;  // 单例实例

    public static TapTapUpdateGame getInstance() {
        if (sInst == null) {
            synchronized (TapTapUpdateGame.class) {
                if (sInst == null) {
                    sInst = new TapTapUpdateGame();
                }
            }
        }
        return sInst;
    }

    /**
     * Static and only ever set to true, so a later init with bad credentials does not undo an
     * earlier success.
     */
    private static boolean initSuccess;

    public void init(Context context, String clientId, String clientToken) {
        // Credentials are accepted only when both are non-empty and neither contains "$"; e.g. the
        // empty strings given by missing meta-data leave the flag false.
        if(!clientId.contains("$")&&!clientToken.contains("$")&&!TextUtils.isEmpty(clientId)&&!TextUtils.isEmpty(clientToken)){
            initSuccess = true;
        }
    }

    public void checkUpdateGame(Activity activity) {
        if(!initSuccess) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancelling the update ends the whole process.
                    TapTapUpdate.updateGame(activity, new TapTapUpdateCallback() {
                        @Override
                        public void onCancel() {//取消更新
                            System.exit(0);
                            Log.i("","取消更新");
                        }
                    });
                } catch (Exception e) {
                    Log.d("TAG", "run: "+e.getMessage());
                }
            }
        });

    }

    /**
     * 打开 TapTap 评价
     */
    public void openReviewInTapTap(Activity activity) {
        TapTapReview.openReview();
    }
}
