/*
 * Public fields only; success is an int flag and new_captcha a boolean one.
 */
package com.yb.ballworld.gee;

/**
 * The captcha challenge the server registered for this client (Geetest register answer).
 */
public class GeeValidateData {
    public int success;
    public String gt;
    public String challenge;
    public boolean new_captcha;
}
