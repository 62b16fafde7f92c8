/*
 * Three public strings; their snake_case names are used as written for the JSON keys.
 */
package com.yb.ballworld.gee;

/**
 * The solved captcha (Geetest v3 result), sent as the JSON body of the v2 check.
 */
public class GeeValidateCheck {
    public String geetest_challenge;
    public String geetest_validate;
    public String geetest_seccode;
}
