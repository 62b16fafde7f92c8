package com.yb.ballworld.score.data;

/**
 * Gson bean; the code reads none of its fields.
 */
public class MatchIndex {
}
