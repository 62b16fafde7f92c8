package com.yb.ballworld.baselib.data;

/**
 * The survey (vote) of a match.
 */
public class MatchSurvey {
}
