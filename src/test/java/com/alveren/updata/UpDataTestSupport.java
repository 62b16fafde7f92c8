/*
 * Prepares a Robolectric device and a local HTTP server for the report tests. startServer grants
 * the phone-state permission, fixes the IMEI and android_id, runs RxJava IO work on the calling
 * thread, starts a MockWebServer and saves its root URL as the new domain. stop must follow every
 * startServer, because the scheduler handler is a global RxJava setting that stays in place until
 * reset.
 */
package com.alveren.updata;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.api.DomainCacheManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a MockWebServer that answers every report with success as the saved domain,
 * requests sent on the calling thread, and a device with a known IMEI and Android ID.
 */
public final class UpDataTestSupport {
    public static final String IMEI = "861234567890123";
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private UpDataTestSupport() {
    }

    public static MockWebServer startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei(0, IMEI);
        // MesUtil reads android_id through Settings.System; a device answers that from the Secure
        // table, Robolectric's Settings only from the table written.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // With the IO scheduler swapped for trampoline, work on Schedulers.io() finishes before
        // the call returns, so a test can take the recorded request right after calling a report
        // API.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MockWebServer server = new MockWebServer();
        // A dispatcher instead of enqueued responses, so any number of report requests each get
        // the same code-200 body and none waits for a missing response.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":\"ok\"}");
            }
        });
        server.start();
        // server.url needs a started server, so the domain can be saved only after start().
        DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
        return server;
    }

    public static void stop(MockWebServer server) throws Exception {
        // Reset comes first, so the trampoline handler is cleared even if stopping the server
        // throws.
        RxJavaPlugins.reset();
        CoreTestSupport.stop(server);
    }
}
