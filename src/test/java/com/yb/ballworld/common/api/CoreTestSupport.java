/*
 * startServer and stop bracket each test. startServer must come first: it nulls the static
 * singletons before DomainCacheManager.getInstance builds a new one and saves the server's root
 * URL as its domain. stop resets the RxJava hooks before shutting the server down and clearing
 * that domain. Between them, idleMain runs the main looper so results posted there are delivered.
 */
package com.yb.ballworld.common.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.manager.LoginManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Test helper: a MockWebServer as the saved domain, requests run on the calling thread, and the
 * process-wide caches of the previous test cleared.
 */
public final class CoreTestSupport {
    private CoreTestSupport() {
    }

    public static MockWebServer startServer() throws Exception {
        clearStatic(DomainCacheManager.class, "instance");
        clearStatic(LoginManager.class, "mUserInfo");
        // Replacing the io scheduler with trampoline makes io-scheduled requests run inside
        // subscribe, so tests can read results without waiting on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        MockWebServer server = new MockWebServer();
        server.start();
        DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
        return server;
    }

    /**
     * Shuts the server down and forgets it as the saved domain, so that the next test's app start
     * sends its requests nowhere rather than to a port a later server may be given.
     */
    public static void stop(MockWebServer server) throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
        clearStatic(DomainCacheManager.class, "instance");
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets a static field to null by reflection, private fields included; Field.set with a null
     * target works only for static fields.
     */
    public static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
