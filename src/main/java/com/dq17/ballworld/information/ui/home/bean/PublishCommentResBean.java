package com.dq17.ballworld.information.ui.home.bean;

/**
 * Gson bean; the code reads none of its fields.
 */
public class PublishCommentResBean {
}
