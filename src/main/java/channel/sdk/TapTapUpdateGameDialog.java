/*
 * A full-screen prompt shown before an update check, which the user cannot dismiss. Its style,
 * layout and button ids are looked up by type and name through ExitDialogRESFinder. Cancel exits
 * the process, and confirm runs the listener passed in by the caller.
 */
package channel.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvino.cabbagesdk.base.ExitDialogRESFinder;

public class TapTapUpdateGameDialog extends Dialog {
    private View.OnClickListener enterBtnListener;
    private Context mContext;

    public TapTapUpdateGameDialog(Context context, View.OnClickListener enterBtnListener) {
        super(context, ExitDialogRESFinder.getDialogId(context, "style", "cbg_ui_dialog"));
        this.mContext = context;
        this.enterBtnListener = enterBtnListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ExitDialogRESFinder.getDialogId(mContext, "layout", "cbg_dialog_tips_update"));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Together with the empty onBackPressed, this leaves the two buttons as the only way out
        // of the dialog.
        setCancelable(false);
        initView();
    }


    private void initView() {
        // 更新提示框的取消按钮：直接退出
        TextView cancelBtn = findViewById(ExitDialogRESFinder.getDialogId(mContext, "id", "cbg_dialog_tips_btn_cancel"));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
            }
        });

        // 更新提示框的确定按钮显示处理
        TextView confirmBtn = findViewById(ExitDialogRESFinder.getDialogId(mContext, "id", "cbg_dialog_tips_btn"));
        // With a null listener the confirm button has no action, and the dialog stays open.
        if (enterBtnListener != null) {
            confirmBtn.setOnClickListener(enterBtnListener);
        }

    }

    /**
     * Back presses are swallowed by not calling super.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
