/*
 * Builds fixtures for the info-area API tests. ok and fail wrap a JSON fragment in the code, msg
 * and data envelope that MockWebServer serves. api, scope and life each return one kind of
 * callback that appends every delivery to a list the caller owns, so a test can compare that list
 * with the expected deliveries in order. The scope's start and end hooks do nothing, and the owner
 * is already resumed when a callback is built on it.
 */
package com.dq17.ballworld.information.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.rxjava.rxlife.Scope;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.callback.ScopeCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Test helper of the info area: callbacks that record what reached them ("ok" results and
 * "fail:code:msg" texts), a scope and a resumed lifecycle owner, and envelope answers.
 */
public final class InfoTestSupport {
    private InfoTestSupport() {
    }

    public static MockResponse ok(String dataJson) {
        // dataJson is spliced in unquoted, so it must already be a JSON value; for example ok("3")
        // serves {"code":200,"msg":"ok","data":3}.
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    public static MockResponse fail(int code, String msg) {
        // No data key is written, so only code and msg reach the envelope parser.
        return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}");
    }

    public static <T> ApiCallback<T> api(List<Object> got) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                got.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure is recorded as one string, so code 500 with msg busy becomes
                // fail:500:busy and cannot be confused with success data in the same list.
                got.add("fail:" + code + ":" + msg);
            }
        };
    }

    public static <T> ScopeCallback<T> scope(List<Object> got) {
        Scope scope = new Scope() {
            @Override
            public void onScopeStart(Disposable d) {
            }

            @Override
            public void onScopeEnd() {
            }
        };
        return new ScopeCallback<T>(scope) {
            @Override
            public void onSuccess(T data) {
                got.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                got.add("fail:" + code + ":" + msg);
            }
        };
    }

    public static <T> LifecycleCallback<T> life(List<Object> got) {
        return new LifecycleCallback<T>(new Owner()) {
            @Override
            public void onSuccess(T data) {
                got.add(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                got.add("fail:" + code + ":" + msg);
            }
        };
    }

    public static List<Object> list() {
        return new ArrayList<>();
    }

    public static final class Owner implements LifecycleOwner {
        /**
         * The registry is moved to RESUMED in the constructor, so a lifecycle-aware callback built
         * on this owner sees an active lifecycle from the start.
         */
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        public Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
