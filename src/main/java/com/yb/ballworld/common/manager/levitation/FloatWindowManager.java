/*
 * Created eagerly when the class loads, so getInstance never returns null and needs no locking;
 * both flags keep their default false, as no method here assigns them.
 */
package com.yb.ballworld.common.manager.levitation;

/**
 * The floating (picture-in-picture) player window. This build has no floating window, so it never
 * shows and there is no login prompt of its own to change.
 */
public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();
    private boolean floatShowing;
    private boolean loginActivityLaunching;

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public boolean isFloatShowing() {
        return floatShowing;
    }

    public boolean isLoginActivityLaunching() {
        return loginActivityLaunching;
    }

    /**
     * Shows the login prompt inside the floating window while it is up.
     */
    public void changeLoginPrompt() {
    }
}
