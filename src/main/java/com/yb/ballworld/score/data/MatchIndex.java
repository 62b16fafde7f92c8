package com.yb.ballworld.score.data;

/**
 * Gson bean of a match odds (bookId) push.
 */
public class MatchIndex {
}
