/*
 * A WebView fragment built on BaseWebFragment. Its factory methods put the page URL, a JS type
 * code and either a sport type or a background colour into the arguments. URL interception sends
 * payment-prefixed URLs and .apk links to an external app and loads http and https links in the
 * same view. When the page asks for a file, a system image picker opens, and its result goes back
 * through whichever of the two stored ValueCallback fields is set; that field is then cleared.
 */
package com.yb.ballworld.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.chad.library.adapter.base.constant.BaseCommonConstant;

/**
 * H5使用的WEB
 */
public class H5WebFragment extends BaseWebFragment {
    /**
     * Uses JS type 201 and a background colour that initData parses for the placeholder view.
     */
    public static H5WebFragment newInstance(String url) {
        H5WebFragment h5Fragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("KEY_WEB_JS_TYPE", 201);
        h5Fragment.setArguments(bundle);
        bundle.putString("WEB_FRAGMENT_COLOR", "#8A1639");
        return h5Fragment;
    }

    /**
     * Uses JS type 205 and sets no colour, so initData leaves the placeholder background
     * unchanged.
     */
    public static H5WebFragment newInstance(String url, int sportType) {
        H5WebFragment h5Fragment = new H5WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("SPORT_TYPE", sportType);
        bundle.putInt("KEY_WEB_JS_TYPE", 205);
        h5Fragment.setArguments(bundle);
        return h5Fragment;
    }


    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    private ValueCallback<Uri> uploadMessage = null;
    private ValueCallback<Uri[]> uploadMessageAboveL = null;
    /**
     * onActivityResult matches this request code before it handles any picker result.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1001;

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(BaseCommonConstant.We_Chat_Pay_Url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(BaseCommonConstant.Android_Intent_Action_Category_Default);
            intent.addCategory(BaseCommonConstant.Android_Intent_Action_Category_Brows);
            startActivity(intent);
            return true;
        } else {
            if (url.startsWith(BaseCommonConstant.Net_Protocol_Http)
                    || url.startsWith(BaseCommonConstant.Net_Protocol_Https)) {
                view.loadUrl(url);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        super.onShowFileChooser(webView, filePathCallback);
        // The array callback is stored so that onActivityResultAboveL can answer it once the
        // picker returns.
        uploadMessageAboveL = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
        // The single-Uri form keeps its callback in a separate field, and onActivityResult sends
        // it at most one Uri.
        uploadMessage = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    protected void initData() {
        super.initData();
        try {
            // The try covers getArguments returning null and Color.parseColor rejecting a
            // malformed colour string. In either case the background is skipped.
            String backgroundColor = getArguments().getString("WEB_FRAGMENT_COLOR");
            if (getPlaceholderView() != null && !TextUtils.isEmpty(backgroundColor)) {
                getPlaceholderView().setBgColor(Color.parseColor(backgroundColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry hides the loading state and runs initData again, which reapplies the
                    // background colour.
                    hidePageLoading();
                    initData();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback there is nothing to answer, so the result is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or a missing intent gives null.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // When both fields are set, the array callback takes priority and the single-Uri
            // callback is left pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // The field is cleared so the same callback is never answered twice.
                uploadMessage = null;
            }
        }
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // Stays null unless the result is RESULT_OK with an intent, so a cancel sends null to the
        // page.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multiple selection comes back as ClipData, with one Uri for each item.
                if (clipData != null && clipData.getItemCount() > 0) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the ClipData array. For example, three clip
                // items plus a data string deliver only one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // The callback is cleared once answered, so a later chooser request has to store a new
        // one.
        uploadMessageAboveL = null;
    }
}
