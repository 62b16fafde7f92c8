package com.yb.ballworld.score.data;

/**
 * An uploaded file.
 */
public class FileDataBean {

}
