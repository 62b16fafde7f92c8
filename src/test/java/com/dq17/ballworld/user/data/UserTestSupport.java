/*
 * Shared fixtures for the user data tests. Server start and stop go straight to CoreTestSupport,
 * idleMain drains the Robolectric main looper, and login parses JSON with Gson and stores the
 * resulting UserInfo in LoginManager as the signed-in user. A test hands Cb to the API under test
 * and reads it back afterwards: each success or failure overwrites its fields and bumps calls, so
 * one object shows both what arrived and how often.
 */
package com.dq17.ballworld.user.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Test helper: a MockWebServer as the saved domain, requests on the calling thread, a callback
 * that records what reaches it (it serves as ApiCallback and LifecycleCallback alike).
 */
final class UserTestSupport {
    private UserTestSupport() {
    }

    static MockWebServer startServer() throws Exception {
        return CoreTestSupport.startServer();
    }

    static void stop(MockWebServer server) throws Exception {
        CoreTestSupport.stop(server);
    }

    static void idleMain() {
        // Runs every task on the paused main looper that is due at the current clock time; delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a user in as the login answer would, e.g. login("{\"uid\":7,\"token\":\"tk\"}"). */
    static void login(String userJson) {
        LoginManager.setUserInfo(new Gson().fromJson(userJson, UserInfo.class));
    }

    static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    static final class Cb<T> extends LifecycleCallback<T> {
        /**
         * A failure leaves data as it was, and a success leaves code and msg as they were, so read
         * the fields that match the last call.
         */
        T data;
        int code;
        String msg;
        int calls;

        Cb() {
            super(new Owner());
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            calls++;
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
            calls++;
        }
    }
}
