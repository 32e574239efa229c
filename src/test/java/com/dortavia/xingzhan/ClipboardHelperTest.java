/*
 * A Robolectric test of ClipboardHelper. With nothing copied, reading gives an empty string;
 * copied text with non-ASCII characters and a space reads back unchanged.
 */
package com.dortavia.xingzhan;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHelperTest {

    @Test
    public void copiedTextComesBackAndNoTextGivesEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", ClipboardHelper.GetTextFromClipboard(context));
        ClipboardHelper.CopyTextToClipboard(context, "邀请码 A1B2");
        assertEquals("邀请码 A1B2", ClipboardHelper.GetTextFromClipboard(context));
    }
}
