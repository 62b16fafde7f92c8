/*
 * Only a container for the nested listener; it has no fields or methods of its own.
 */
package com.yb.ballworld.common.data.bean;

/**
 * Live video playback types.
 */
public class LiveVideo {

    /**
     * Told the quality label to switch to, e.g. "原画质" after login.
     */
    public interface OnDefinitionChangeListener {
        void onChange(String definition, int index);
    }
}
