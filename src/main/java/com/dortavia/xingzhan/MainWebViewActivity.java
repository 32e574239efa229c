/*
 * Shows a full-screen web page whose address comes from the "url" intent extra. A spinner stays up
 * until the first page finishes, and the header follows the page title. The close button, the back
 * key and page script calling js.onClose() all end the activity. When a page asks for a file, the
 * chrome client stores the WebView's callback in mUploadMessage or mUploadMessages and opens the
 * system chooser. onActivityResult later hands the picked Uri to that callback and clears it, so
 * each request is answered once.
 */
package com.dortavia.xingzhan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class MainWebViewActivity extends Activity {

    private Activity mActivity;

    /**
     * This request code lets onActivityResult recognize the chooser's result.
     */
    private int FILECHOOSER_REQUESTCODE = 12432452;
    /**
     * These callbacks wait between opening the chooser and receiving its result: the single-Uri
     * one is filled by the openFileChooser variants, the array one by onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    private ValueCallback<Uri[]> mUploadMessages = null;

    private WebView mWebView = null;
    private TextView mTitle = null;

    private ProgressDialog mDialog = null;


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before showProgressDialog, which posts its work through mActivity.
        mActivity = this;
        showProgressDialog();
        String url = getIntent().getStringExtra("url");
        // The layout and views are looked up by resource name through ResourcesManager rather than
        // through R fields.
        setContentView(ResourcesManager.getLayoutId(this,"main_webview_activity"));

        Button close = (Button)ResourcesManager.getViewTypeId(this, "my_close_btn");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    onClose();
            }
        });

        mTitle = (TextView)ResourcesManager.getViewTypeId(this, "my_title");

        mWebView = (WebView)ResourcesManager.getViewTypeId(this, "my_webview");
        // Exposes this activity to page scripts as "js"; onClose is the method marked as callable
        // from them.
        mWebView.addJavascriptInterface(this, "js");
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);
        setting.setDomStorageEnabled(true);
        setting.setSupportMultipleWindows(true);
        setting.setUseWideViewPort(true);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load skips the cache and fetches from the network.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.requestFocus();
        mWebView.setFocusable(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finished page; after the first, mDialog is already null, so
                // the hide does nothing.
                hideProgressDialog();
                String title = view.getTitle();
                if(mTitle != null && !TextUtils.isEmpty(title)){
                    mTitle.setText(title);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView and true is returned, so navigation does
                // not hand off to an outside browser.
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() { //上传图片
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Any file type is accepted; returning true tells the WebView that the stored
                // callback will be answered later in onActivityResult.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                mUploadMessages = filePathCallback;
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_REQUESTCODE);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                // While an earlier single-Uri request is unanswered, a new one is dropped;
                // onActivityResult clears the field to allow the next request.
                if (mUploadMessage != null) {
                    return;
                }
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // The acceptType argument is ignored, and these variants offer images only.
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_REQUESTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg, acceptType);
            }

            public void onReceivedTitle(WebView view, String title) {
                if(mTitle != null && !TextUtils.isEmpty(title)){
                    mTitle.setText(title);
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILECHOOSER_REQUESTCODE) {
            if (null != this.mUploadMessage) {
                // A cancelled pick or missing data delivers null, telling the page that no file
                // was chosen.
                this.mUploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
                this.mUploadMessage = null;
            }
            if (null == this.mUploadMessages) {
                return;
            }

            // parseResult turns the result code and intent into a Uri array, or null on cancel.
            this.mUploadMessages.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            this.mUploadMessages = null;
        }
    }

    @JavascriptInterface
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page on its first press instead of stepping back through WebView
        // history; repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showProgressDialog(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The existing dialog is reused if there is one; a new one is built only after
                // hideProgressDialog has cleared the field.
                if(mDialog == null){
                    mDialog = new ProgressDialog(mActivity, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mDialog.setMessage("加载中...");
                    mDialog.setIndeterminate(false);
                    // The user cannot dismiss the dialog; only hideProgressDialog removes it.
                    mDialog.setCancelable(false);
                }
                mDialog.show();
            }
        });
    }

    public void hideProgressDialog(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mDialog != null){
                    mDialog.dismiss();
                    // The field is cleared so a later showProgressDialog builds a fresh dialog.
                    mDialog = null;
                }
            }
        });
    }
}
