package com.dq17.ballworld.user.data;

/**
 * Feedback request bean; UserHttpApi.sendReportDetails serializes it with Gson as the JSON body.
 */
public class SendReportBean {
}
