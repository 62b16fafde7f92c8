/*
 * Static helpers the manager tests share. Server start and stop delegate to CoreTestSupport, and
 * login sets a user with only a uid and a token. Logout also clears the static mUserInfo so the
 * next read comes from settings, and the idle helpers drive the Robolectric main looper's clock.
 */
package com.yb.ballworld.common.manager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.api.CoreTestSupport;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Test helper of the managers and view models: a MockWebServer as the saved domain with requests
 * run on the calling thread, login and logout, the main looper's clock, and static state reset.
 */
public final class MgrTestSupport {
    private MgrTestSupport() {
    }

    public static MockWebServer startServer() throws Exception {
        return CoreTestSupport.startServer();
    }

    public static void stop(MockWebServer server) throws Exception {
        CoreTestSupport.stop(server);
    }

    public static void login(long uid) {
        // The user is built from JSON, so only uid and token are set and every other field keeps
        // its default.
        LoginManager.setUserInfo(new Gson().fromJson("{\"uid\":" + uid + ",\"token\":\"t\"}", UserInfo.class));
    }

    public static void logout() throws Exception {
        LoginManager.logout();
        // Clearing the cached static user makes the next LoginManager read start from settings.
        CoreTestSupport.clearStatic(LoginManager.class, "mUserInfo");
    }

    public static void idle(long millis) {
        // idleFor advances the paused main looper's clock and runs tasks due in that span, so
        // delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work from other threads), at most 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is five seconds of real time. On timeout the loop just ends, leaving the
        // caller's assertion to fail; each pass sleeps 5 ms before running main-looper work.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            idleMain();
        }
    }

    /** A private field's value (LiveDataResult keeps its error code, message and tag so). */
    public static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
