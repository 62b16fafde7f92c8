/*
 * Show and hide only flip one flag, so calls may repeat in any order without error.
 */
package com.yb.ballworld.common.dialog;

/**
 * Loading indicator of a view-model request. It is given no screen, so it only keeps whether its
 * request is loading.
 */
public class LoadingNewDialog {
    private boolean showing;

    public void showDialog() {
        showing = true;
    }

    public void hideDialog() {
        showing = false;
    }
}
