/*
 * Keeps the logged-in user in a static field backed by shared preferences and answers login checks
 * from it. setUserInfo stores the whole user as JSON plus single fields, and getUserInfo reloads
 * the JSON on first use after a restart; isLogin is true whenever that yields a user. logout
 * clears the field and the stored keys. The JSON and the token go through AndroidSpUtils and the
 * other fields through SpUtil, so each getter must read the store its setter wrote.
 */
package com.yb.ballworld.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.common.utils.SpUtil;

/**
 * 用户登录管理类
 * Login Manager
 */
public class LoginManager {

    /**
     * 是否已发送用户登录失效事件
     * 防止重复发送多次
     */
    private static boolean sendLogoutEvent = false;

    public static boolean isSendLogoutEvent() {
        return sendLogoutEvent;
    }

    /**
     * Only stores the flag; callers decide when to set and reset it.
     */
    public static void setSendLogoutEvent(boolean sendLogoutEvent) {
        LoginManager.sendLogoutEvent = sendLogoutEvent;
    }

    private static UserInfo mUserInfo;

    /**
     * 用户登录
     */
    public static void setUserInfo(UserInfo userInfo) {
        // A null user is ignored and leaves any stored login in place.
        if (userInfo == null) return;
        mUserInfo = userInfo;
        AndroidSpUtils.put("SP_COMMON_USER_INFO", new Gson().toJson(userInfo));
        SpUtil.put("SP_COMMON_USER_ID", userInfo.getUid().longValue());
        SpUtil.put("SP_COMMON_USERNAME", userInfo.getUserName());
        // Optional fields are written only when non-empty, so an empty value leaves the previously
        // stored one unchanged.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
            AndroidSpUtils.put("SP_COMMON_TOKEN", userInfo.getToken());
        }
        if (!TextUtils.isEmpty(userInfo.getTicket())) {
            SpUtil.put("SP_COMMON_TICKET", userInfo.getTicket());
        }
        if (!TextUtils.isEmpty(userInfo.getInviteUrl())) {
            SpUtil.put("SP_COMMON_INVITE_URL", userInfo.getInviteUrl());
        }
        if (!TextUtils.isEmpty(userInfo.getImg())) {
            SpUtil.put("SP_COMMON_AVATAR_URL", userInfo.getImg());
        }
        if (!TextUtils.isEmpty(userInfo.getAreaNo())) {
            SpUtil.put("SP_COMMON_AREA_CODE", userInfo.getAreaNo());
        }
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            SpUtil.put("SP_COMMON_PHONE_NUM", userInfo.getMobile());
        }
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        // After a successful read, later calls return the cached object without touching
        // preferences; while nothing is stored, every call reads again.
        if (mUserInfo == null) {
            String userInfoJson = AndroidSpUtils.getString("SP_COMMON_USER_INFO", "");
            try {
                if (!TextUtils.isEmpty(userInfoJson)) {
                    mUserInfo = new Gson().fromJson(userInfoJson, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfo;
    }

    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        return null != getUserInfo();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        //缓存置空
        mUserInfo = null;
        // The cache is cleared first so isLogin turns false; if the JSON were not removed,
        // getUserInfo would reload the user on its next call.
        AndroidSpUtils.removeData("SP_COMMON_USER_INFO");
        SpUtil.remove("SP_COMMON_USER_ID");
        SpUtil.remove("SP_COMMON_USERNAME");
        AndroidSpUtils.removeData("SP_COMMON_TOKEN");
        SpUtil.remove("SP_COMMON_TICKET");
        SpUtil.remove("SP_COMMON_INVITE_URL");
        SpUtil.remove("SP_COMMON_AVATAR_URL");
        SpUtil.remove("SP_COMMON_USER_WEALTH");
        SpUtil.remove("SP_COMMON_AREA_CODE");
    }

    /**
     * 设置用户个人资产
     *
     * @param userWealth 用户个人资产
     */
    public static void setUserWealth(UserWealth userWealth) {
        // Passing null removes the stored value instead of writing one; setUserAnchor follows the
        // same rule.
        if (userWealth == null) {
            SpUtil.remove("SP_COMMON_USER_WEALTH");
        } else {
            SpUtil.put("SP_COMMON_USER_WEALTH", userWealth);
        }
    }

    /**
     * 获取用户个人资产
     *
     * @return 用户个人资产
     */
    public static UserWealth getUserWealth() {
        // Reads back, through SpUtil as a UserWealth Parcelable, the object that setUserWealth
        // stored.
        return SpUtil.getParcelable("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    /**
     * 设置用戶主播信息
     *
     * @param userAnchor 用户主播信息
     */
    public static void setUserAnchor(UserAnchor userAnchor) {
        if (userAnchor == null) {
            SpUtil.remove("SP_COMMON_USER_ANCHOR");
        } else {
            SpUtil.put("SP_COMMON_USER_ANCHOR", userAnchor);
        }
    }

    /**
     * 获取用戶主播信息
     *
     * @return 用户主播信息
     */
    public static UserAnchor getUserAnchor() {
        return SpUtil.getParcelable("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    /**
     * 获取登录用户 id
     *
     * @return 登录用户 id，未登录时为 0
     */
    public static long getUid() {
        // Reads the saved user back as getUserInfo does, so a saved login counts after a restart;
        // a user without a uid gives 0.
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getUid() != null ? userInfo.getUid() : 0;
    }

    /**
     * 设置邀请链接
     */
    public static void setInviteUrl(String url) {
        // Both null and empty strings remove the key.
        if (TextUtils.isEmpty(url)) {
            SpUtil.remove("SP_COMMON_INVITE_URL");
        } else {
            SpUtil.put("SP_COMMON_INVITE_URL", url);
        }
    }

    /**
     * 获取邀请链接
     */
    public static String getInviteUrl() {
        return SpUtil.getString("SP_COMMON_INVITE_URL");
    }

    public static void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            AndroidSpUtils.removeData("SP_COMMON_TOKEN");
        } else {
            AndroidSpUtils.put("SP_COMMON_TOKEN", token);
        }
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // Returns null when no token is stored.
        return AndroidSpUtils.getString("SP_COMMON_TOKEN", null);
    }

    /**
     * 设置登录 ticket
     */
    public static void setTicket(String ticket) {
        if (TextUtils.isEmpty(ticket)) {
            SpUtil.remove("SP_COMMON_TICKET");
        } else {
            SpUtil.put("SP_COMMON_TICKET", ticket);
        }
    }

    /**
     * 获取用户标识：已登录返回用户 id，否则返回设备 id
     *
     * @return 用户 id 或设备 id
     */
    public static String getUserDeviceId() {
        String uid = null;
        // Example: a logged-in user with uid 42 gives "42"; with no user, the id from
        // AppUtils.getDeviceId32 is returned.
        if (getUserInfo() != null) {
            uid = getUserInfo().getUid() + "";
        }
        return TextUtils.isEmpty(uid) ? AppUtils.getDeviceId32() : uid;
    }

    /**
     * 获取登录 ticket
     *
     * @return 登录 ticket
     */
    public static String getTicket() {
        return SpUtil.getString("SP_COMMON_TICKET");
    }

    /**
     * 返回区域号，默认中国 86
     *
     * @return 区域号
     */
    public static String getAreaCode() {
        String areaCode = SpUtil.getString("SP_COMMON_AREA_CODE");
        // Example: nothing stored or an empty string gives "86"; a stored "852" is returned as is.
        return TextUtils.isEmpty(areaCode) ? "86" : areaCode;
    }

    /**
     * 保存手机号码
     *
     * @param phoneNum 手机号码
     */
    public static void setPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            SpUtil.remove("SP_COMMON_PHONE_NUM");
        } else {
            SpUtil.put("SP_COMMON_PHONE_NUM", phoneNum);
        }
    }

    /**
     * 获取用户手机号码
     *
     * @return 手机号码
     */
    public static String getPhoneNum() {
        return SpUtil.getString("SP_COMMON_PHONE_NUM");
    }

    public static boolean isUserNewRegister() {
        // True only for a loaded user whose isNewUser value equals 1.
        return getUserInfo() != null && 1 == getUserInfo().getIsNewUser();
    }
}
