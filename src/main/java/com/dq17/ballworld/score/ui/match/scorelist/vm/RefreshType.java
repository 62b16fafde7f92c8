/*
 * Passed along with each request to its LiveDataWrap, so observers know what triggered the result.
 */
package com.dq17.ballworld.score.ui.match.scorelist.vm;

/**
 * Why the score list is loading: first show, the user's pull, or the timer.
 */
public enum RefreshType {
    FIRST_LOADING,
    PULL_REFRESH,
    TIMER_LOADING
}
