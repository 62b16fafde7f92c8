package com.yb.ballworld.information.data;

/**
 * A user's home-page (author space) data.
 */
public class PersonalInfo {
}
