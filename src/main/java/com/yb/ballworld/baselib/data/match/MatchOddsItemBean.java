/*
 * Exposes one public field with no accessors or logic.
 */
package com.yb.ballworld.baselib.data.match;

/**
 * One odds entry of a match; ovalueSlash is its handicap line as text.
 */
public class MatchOddsItemBean {
    public String ovalueSlash;
}
