// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * NetEase NIM SDK stand-in: an event observer.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
