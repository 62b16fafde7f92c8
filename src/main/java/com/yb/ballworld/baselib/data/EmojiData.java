/*
 * Wraps one page's emoji strings; the list is held as given, not copied.
 */
package com.yb.ballworld.baselib.data;

import java.util.List;

/**
 * One page of the emoji panel.
 */
public class EmojiData {
    private final List<String> data;

    public EmojiData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }
}
