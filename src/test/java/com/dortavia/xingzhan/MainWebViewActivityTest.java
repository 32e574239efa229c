/*
 * Robolectric tests of MainWebViewActivity, started with the page address in the url extra. They
 * check that the page loads and that a received title shows in the title view. They check that the
 * close button, the back key and the page script's onClose each finish the activity. They also
 * check that a file chooser's result reaches the page's callback, using a shadow that parses the
 * chooser result in place of the device's WebView provider.
 */
package com.dortavia.xingzhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainWebViewActivityTest {
    /**
     * The address is only loaded into a WebView under Robolectric, and the tests do not fetch any
     * page from it.
     */
    private static final String URL = "http://localhost/notice.html";
    private MainWebViewActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // The activity reads the url extra to decide which page to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWebViewActivity.class).putExtra("url", URL);
        activity = Robolectric.buildActivity(MainWebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.my_webview);
    }

    @Test
    public void loadsTheUrlShowsTheTitleAndClosesByItsButton() {
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // No page is really fetched, so the title callback is called directly on the activity's
        // chrome client.
        webView.getWebChromeClient().onReceivedTitle(webView, "公告");
        assertEquals("公告", ((TextView) activity.findViewById(R.id.my_title)).getText().toString());

        Button close = activity.findViewById(R.id.my_close_btn);
        // Checks only that the button has some label, not its wording.
        assertFalse(close.getText().toString().isEmpty());
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAndPageScriptClose() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // The first activity is already finishing, so a fresh one is built before the script path
        // is tested through the object registered as "js".
        setUp();
        ((MainWebViewActivity) shadowOf(webView).getJavascriptInterface("js")).onClose();
        assertTrue(activity.isFinishing());
    }

    /** The device's WebView provider parses a chooser's result; Robolectric has none. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Gives a one-element array holding the data's Uri for an OK result that has data, and
            // null otherwise.
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[]{data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void fileChooserResultGoesBackToThePage() {
        // A one-slot array lets the lambda store the Uris it receives.
        Uri[][] received = new Uri[1][];
        // The lambda plays the page's callback. The activity is expected to start a chooser for a
        // result and keep the callback until the result arrives.
        webView.getWebChromeClient().onShowFileChooser(webView, uris -> received[0] = uris, null);
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/1");
        // The result goes through the activity's onActivityResult, which parses it and passes the
        // picked Uri to the saved callback.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
    }
}
