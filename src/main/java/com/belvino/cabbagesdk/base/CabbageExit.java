/*
 * A dialog that asks whether to leave. Confirm closes it and then reports EXIT_SUCCESS with null
 * data to the listener; cancel only closes it. The style, layout and both button ids are found by
 * name at run time.
 */
package com.belvino.cabbagesdk.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 退出确认框：确定时回调 EXIT_SUCCESS，取消时只关闭
 */
public class CabbageExit extends Dialog {

    public CabbageExit(Context context, CabbageSDKListener listener) {
        super(context, ExitDialogRESFinder.getDialogId(context, "style", "cbg_sdk_dialog"));
        setContentView(ExitDialogRESFinder.getDialogId(context, "layout", "cbg_sdk_dialog"));
        findViewById(ExitDialogRESFinder.getDialogId(context, "id", "cbg_sdk_cancel")).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener is called, so it is already gone when the
        // exit event is handled.
        findViewById(ExitDialogRESFinder.getDialogId(context, "id", "cbg_sdk_confirm")).setOnClickListener(v -> {
            dismiss();
            listener.onCallBack("EXIT_SUCCESS", null);
        });
    }
}
