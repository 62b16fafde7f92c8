/*
 * Tests H5WebFragment under Robolectric. open() hosts the fragment in a fresh AppCompatActivity,
 * drains the main looper and keeps the fragment's web view. The tests then drive the WebViewClient
 * and WebChromeClient the fragment installed. They cover the first load and the retry button, how
 * shouldOverrideUrlLoading routes payment, apk, http and other links, and how picked or cancelled
 * files reach the page's ValueCallback.
 */
package com.yb.ballworld.common.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.yb.ballworld.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class H5WebFragmentTest {
    /**
     * The .invalid top-level domain never resolves, so no real site is involved.
     */
    private static final String PAGE = "https://h5.invalid/activity";
    private AppCompatActivity activity;
    private WebView webView;

    private H5WebFragment open(H5WebFragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow together with the idle() below ensures the view and its first load exist
        // before the web view is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        webView = fragment.requireView().findViewById(R.id.web_view);
        return fragment;
    }

    @Test
    public void loadsItsPageOnItsColourAndRetries() {
        H5WebFragment fragment = open(H5WebFragment.newInstance(PAGE));
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        // The placeholder background is compared as a raw ARGB value.
        assertEquals(0xFF8A1639, ((ColorDrawable) fragment.getPlaceholderView().getBackground()).getColor());

        // Finishes the page, loads a different URL and shows the error state. The retry button is
        // expected to reload the fragment's own page, not the last URL loaded.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        webView.loadUrl("about:blank");
        fragment.getPlaceholderView().showError();
        fragment.requireView().findViewById(R.id.tv_placeholder_retry).performClick();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void routesPayApkWebAndOtherLinks() {
        open(H5WebFragment.newInstance(PAGE, 1));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        ShadowActivity shadowActivity = shadowOf(activity);

        // A URL with the We_Chat_Pay_Url prefix is handed to the system as an ACTION_VIEW intent,
        // and the web view reports it as handled.
        String pay = BaseCommonConstant.We_Chat_Pay_Url + "prepay_id=1";
        assertTrue(client.shouldOverrideUrlLoading(webView, pay));
        Intent intent = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(pay), intent.getData());

        // An .apk link goes to a browsable view intent instead of being loaded in the web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://h5.invalid/app.apk"));
        intent = shadowActivity.getNextStartedActivity();
        assertEquals("https://h5.invalid/app.apk", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));

        // Plain http links load in the same web view and count as handled. tel: and empty links
        // return false and start no activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://h5.invalid/next"));
        assertEquals("http://h5.invalid/next", shadowOf(webView).getLastLoadedUrl());
        assertFalse(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        assertFalse(client.shouldOverrideUrlLoading(webView, ""));
        assertNull(shadowActivity.getNextStartedActivity());
    }

    @Test
    public void picksFilesForThePage() {
        H5WebFragment fragment = open(H5WebFragment.newInstance(PAGE));
        // The arrays let the lambda record the last result and the number of calls.
        Uri[][] answer = new Uri[1][];
        int[] calls = {0};
        ValueCallback<Uri[]> callback = uris -> { answer[0] = uris; calls[0]++; };
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        assertTrue(chrome.onShowFileChooser(webView, callback, null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/images/1");
        // 1001 is the request code the test expects the fragment to use for its chooser result.
        fragment.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer[0]);

        // a cancelled chooser answers null, once
        chrome.onShowFileChooser(webView, callback, null);
        // The second cancelled result must not reach the callback again, so calls ends at 2: one
        // pick and one cancel.
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        fragment.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
        assertEquals(2, calls[0]);
    }
}
