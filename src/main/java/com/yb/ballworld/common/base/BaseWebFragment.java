/*
 * Inflates fragment_base_web and turns on JavaScript and DOM storage. bindEvent then installs
 * clients that pass URL routing and file choosing to overridable hooks and drive the loading UI,
 * and initData loads the URL. pageError is reset when each page starts and records a main-frame
 * failure, so onPageFinished leaves the error placeholder showing. The WebView is destroyed with
 * the view, and is null after onDestroyView.
 */
package com.yb.ballworld.common.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.PlaceholderView;

/**
 * Fragment showing the page of argument KEY_WEB_URL in a WebView. While it loads, a progress bar
 * (isProgressBarLoading) or the placeholder covers it; a failed page shows the placeholder's
 * retry. Subclasses route links and answer file inputs.
 */
public class BaseWebFragment extends Fragment {
    private WebView webView;
    private ProgressBar progressBar;
    private PlaceholderView placeholderView;
    private boolean pageError;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_web, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.pb_web_loading);
        placeholderView = view.findViewById(R.id.placeholder_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // bindEvent must come before initData so the clients see the first page's start and any
        // errors.
        bindEvent();
        initData();
    }

    protected boolean isProgressBarLoading() {
        return true;
    }

    /**
     * true when the URL was handled here; false leaves it to the WebView.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both WebViewClient overloads call this method, so a subclass handles old and new
        // callbacks in one place.
        return false;
    }

    /**
     * Called for every file input. Because the chrome client returns true, the subclass must
     * eventually call filePathCallback.onReceiveValue, with null if the user cancels.
     */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
    }

    /** For the single-file inputs of WebViews older than the app's minimum SDK. */
    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
    }

    protected void initData() {
        // With no arguments or an empty URL, nothing loads and the WebView stays blank. webView is
        // null if this runs after onDestroyView.
        String url = getArguments() == null ? null : getArguments().getString("KEY_WEB_URL");
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    protected void bindEvent() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer WebViews call this overload with a request object; its URL is turned into
                // a string for the shared hook.
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page starts clean, so an error from the previous page does not carry
                // over.
                pageError = false;
                if (isProgressBarLoading()) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    placeholderView.showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hidden in both modes; the bar is only shown when isProgressBarLoading returns
                // true.
                progressBar.setVisibility(View.GONE);
                // After a main-frame error, the placeholder is left showing the error and its
                // retry instead of being hidden.
                if (!pageError) {
                    hidePageLoading();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count: isForMainFrame is false for images, scripts and
                // iframes, so their failures leave the page shown.
                if (request.isForMainFrame()) {
                    pageError = true;
                    placeholderView.showError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                BaseWebFragment.this.onShowFileChooser(webView, filePathCallback);
                // Returning true tells the WebView the chooser is handled, even when the
                // subclass's hook does nothing.
                return true;
            }
        });
    }

    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public void hidePageLoading() {
        if (placeholderView != null) {
            placeholderView.hide();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Releases the WebView's resources. Setting the field to null then stops initData from
            // touching the destroyed view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
