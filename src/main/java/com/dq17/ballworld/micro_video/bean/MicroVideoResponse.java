package com.dq17.ballworld.micro_video.bean;

/**
 * Gson bean; the code reads none of its fields.
 */
public class MicroVideoResponse {
}
