package com.dq17.ballworld.information.ui.home.bean;

/**
 * Gson bean of an uploaded file; the code reads none of its fields.
 */
public class FileDataBean {
}
