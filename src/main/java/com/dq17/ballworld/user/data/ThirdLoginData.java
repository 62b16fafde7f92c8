/*
 * Read-only holder: with no setters and no constructor arguments, its fields get values only
 * through reflection, such as a JSON parser, and otherwise every getter returns null.
 */
package com.dq17.ballworld.user.data;

/**
 * Result of the third-party login check: the third-party account that a phone number is bound to.
 */
public class ThirdLoginData {
    private String nickName;
    private String headImg;
    private String openId;
    private String thirdType;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThirdType() {
        return thirdType;
    }
}
