/*
 * Stands in for the backend in these tests. The constructor clears the logged-in user, runs
 * RxJava's IO scheduler on the calling thread, and starts a MockWebServer that answers by exact
 * path from a route map. It then saves the server root as the current domain so the api reaches
 * it. Tests register answers with ok, raw or status, make calls, drain the main looper with idle,
 * and read requests with take. stop must run after each test. Got builds scope, lifecycle or plain
 * callbacks that record what arrives.
 */
package com.yb.ballworld.common.api.httpapi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.rxjava.rxlife.Scope;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.manager.LoginManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: a MockWebServer as the saved domain answering by path, requests run on the calling
 * thread, and callbacks that record what reaches them.
 */
final class LiveServer {
    final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map, because the dispatcher reads it on the server thread while the test thread
     * adds routes.
     */
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

    LiveServer() throws Exception {
        // Reflection sets the static mUserInfo to null, so every test starts logged out.
        Field user = LoginManager.class.getDeclaredField("mUserInfo");
        user.setAccessible(true);
        user.set(null, null);
        // With trampoline, work scheduled on io runs inside the calling thread, so a request has
        // been made by the time the api method returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches on the encoded path only, so query parameters are ignored. Unregistered
                // paths get 404.
                MockResponse response = routes.get(request.getRequestUrl().encodedPath());
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Saving the server root as the new domain sends every api host used in these tests to
        // this server.
        DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
    }

    void stop() throws Exception {
        // Resets the plugins first so the trampoline IO handler never outlives the test.
        RxJavaPlugins.reset();
        CoreTestSupport.stop(server);
    }

    /** Answers the path with the envelope {code:200, data}. */
    LiveServer ok(String path, String data) {
        // data is inserted verbatim, so it must already be valid JSON: a quoted string, an object
        // or an array.
        return raw(path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    LiveServer raw(String path, String body) {
        routes.put(path, new MockResponse().setBody(body));
        return this;
    }

    LiveServer status(String path, int code, String body) {
        routes.put(path, new MockResponse().setResponseCode(code).setBody(body));
        return this;
    }

    /** The next request to the path; other requests are skipped. */
    RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest r;
        // Requests are consumed in arrival order. Those to other paths are discarded and cannot be
        // taken later. It waits up to 2 seconds for each one and fails once none arrives.
        while ((r = server.takeRequest(2, TimeUnit.SECONDS)) != null) {
            if (r.getRequestUrl().encodedPath().equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A scope with empty start and end hooks. scope() uses it as the default owner.
     */
    static final Scope SCOPE = new Scope() {
        @Override
        public void onScopeStart(Disposable d) {
        }

        @Override
        public void onScopeEnd() {
        }
    };

    static LifecycleOwner resumedOwner() {
        // The one-slot array lets the owner lambda return a registry that is built with that same
        // owner.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        // Set to RESUMED straight away, so LifecycleCallback sees an active owner.
        registry[0].setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    /** What reached a callback: the data, or the error code and message. */
    static final class Got<T> {
        T data;
        boolean success;
        Integer code;
        /**
         * success stays false and code and msg stay null until a callback fires. failed() leaves
         * data untouched.
         */
        String msg;

        ScopeCallback<T> scope() {
            return scope(SCOPE);
        }

        ScopeCallback<T> scope(Scope owner) {
            return new ScopeCallback<T>(owner) {
                @Override
                public void onSuccess(T d) {
                    success(d);
                }

                @Override
                public void onFailed(int c, String m) {
                    failed(c, m);
                }
            };
        }

        LifecycleCallback<T> life() {
            return new LifecycleCallback<T>(resumedOwner()) {
                @Override
                public void onSuccess(T d) {
                    success(d);
                }

                @Override
                public void onFailed(int c, String m) {
                    failed(c, m);
                }
            };
        }

        ApiCallback<T> api() {
            return new ApiCallback<T>() {
                @Override
                public void onSuccess(T d) {
                    success(d);
                }

                @Override
                public void onFailed(int c, String m) {
                    failed(c, m);
                }
            };
        }

        void success(T d) {
            data = d;
            success = true;
        }

        void failed(int c, String m) {
            code = c;
            msg = m;
        }
    }
}
