package com.dq17.ballworld.information.ui.personal.bean.community;

/**
 * Gson bean; the code reads none of its fields.
 */
public class PostReleaseList {
}
