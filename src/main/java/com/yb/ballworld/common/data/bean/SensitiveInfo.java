/*
 * Holds one string, which can be set but has no getter in this class.
 */
package com.yb.ballworld.common.data.bean;

/**
 * A chat message checked for sensitive words.
 */
public class SensitiveInfo {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
