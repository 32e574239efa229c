/*
 * Copies text to the system clipboard and reads plain text back from it, failing quietly. A null
 * context, a missing clipboard service or any exception means nothing is copied, or an empty
 * string is returned.
 */
package com.dortavia.xingzhan;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void CopyTextToClipboard(Context context, String content){
        if(context == null)
            return;
        try{
            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null){
                // The new clip, labeled "data", replaces whatever clip was there before.
                clipboard.setPrimaryClip(ClipData.newPlainText("data", content));
            }
        }catch (Exception e){
        }
    }

    public static String GetTextFromClipboard(Context context){
        if(context == null)
            return "";
        try{
            ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null && clipboard.hasPrimaryClip()
                    && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)){
                ClipData clip = clipboard.getPrimaryClip();
                // Only the first item is read; if it has no text, toString throws and the catch
                // returns an empty string.
                ClipData.Item item = clip.getItemAt(0);
                return item.getText().toString();
            }
        }catch (Exception e){

        }
        return "";
    }
}
