/*
 * Listener for one int status value, whose meaning the reporting client decides.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Connection status of the IM user.
 */
public interface IIMUserOnlineStatus {
    void onimlineStatus(int status);
}
