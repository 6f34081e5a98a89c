/*
 * Logs page titles and JavaScript alerts under the "Wooo" tag, then hands both to the default
 * WebChromeClient handling. It also keeps one lazily built horizontal ProgressDialog, which
 * openDialog creates or updates and closeDialog dismisses and clears, so the next open builds a
 * new dialog.
 */
package com.jalrinor.fire.network.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

//android自带webview控件
public class myWebChromeClient extends WebChromeClient {
    private Context mContext;
    /**
     * Null whenever no dialog has been built or after closeDialog; openDialog tests this field to
     * choose between creating a dialog and only moving its progress.
     */
    private ProgressDialog dialog;

    public myWebChromeClient(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 自定义 dialog 弹出
     */
    private void openDialog(int progress) {
        // The first call builds and shows the dialog with the given progress. Later calls only
        // update the progress, so repeated calls never stack dialogs.
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setProgress(progress);
            dialog.setCancelable(true);
            dialog.show();
        } else {
            dialog.setProgress(progress);
        }
    }

    /**
     * 关闭 dialog
     */
    private void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes the next openDialog build and show a fresh dialog instead
            // of updating a dismissed one.
            dialog = null;
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.i("Wooo", "title : " + title);
    }


    /**
     * 记录 js 的 alert 调用，交由父类处理
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Log.i("Wooo", "onJSAlert : " + url + ", message : " + message + ", result : " + result);
        // Returning the parent's result lets the WebView keep its default alert behaviour after
        // the message is logged.
        return super.onJsAlert(view, url, message, result);
    }
}
