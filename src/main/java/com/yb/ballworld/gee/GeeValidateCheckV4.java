/*
 * Four public strings, gen_time included, written under these exact snake_case names as JSON keys.
 */
package com.yb.ballworld.gee;

/**
 * The solved captcha (Geetest v4 result), sent as the JSON body of the v4 check.
 */
public class GeeValidateCheckV4 {
    public String lot_number;
    public String captcha_output;
    public String pass_token;
    public String gen_time;
}
