/*
 * Wraps the app's user-side HTTP endpoints as one method per call: login, registration, password
 * and pay-password changes, verification codes, profile edits, messages, follows, wallet, recharge
 * orders and withdrawals. Each method starts an RxHttp request from a path, passes it through the
 * inherited getApi (or getUploadApi for files), adds parameters, and parses the response into a
 * bean. It then subscribes so the caller's callback gets onSuccess, or onFailed with the server
 * error code and message. ApiCallback methods run on SchedulersUtils' scheduler and observe on the
 * Android main thread, while LifecycleCallback methods go through RxLife.asOnMain bound to the
 * callback's owner. Successful logins also trigger a device report, and the only instance state is
 * a lazily resolved anchor-detail provider.
 */
package com.dq17.ballworld.user.data;

import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.base.user.bean.ActRule;
import com.yb.ballworld.base.user.bean.AttentionResult;
import com.yb.ballworld.baselib.data.ConfigData;
import com.yb.ballworld.baselib.data.UserAnchor;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.UserWealth;
import com.yb.ballworld.baselib.data.live.CommonBannerInfo;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.baselib.utils.OpenInstallUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.data.LoginParams;
import com.yb.ballworld.information.data.PersonalInfo;
import com.yb.ballworld.routerApi.IAnchorDetailProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class UserHttpApi extends BaseHttpApi {
    /**
     * 用户账号密码登录
     */
    private static final String APP_LOGIN = "/qiutx-passport/app/login";

    /**
     * 用户账号退出
     */
    private static final String USET_LOGOUT = "/qiutx-passport/auth/logout";

    /**
     * 设置新密码
     */
    private static final String APP_SET_PASSWORD = "/qiutx-usercenter/app/setpwd";
    /**
     * 设置密码获取ticker
     */
    private static final String APP_SET_PASSWORD_TICKET = "/qiutx-usercenter/app/setpwd/ticket";
    /**
     * 修改密码获取ticker
     */
    private static final String APP_SET_PASSWORD_TICKET_V2 = "/qiutx-usercenter/v2/app/setpwd/ticket";
    /**
     * 获取验证码
     */
    private static final String APP_SEND_CODE = "/qiutx-sms/sms/send/code";
    /**
     * 找回密码验证码
     */
    private static final String APP_CHECK_AUTH_CODE = "/qiutx-usercenter/app/findpwd/check";
    /**
     * 重置密码V1
     */
    private static final String APP_FIND_PASSWORD = "/qiutx-passport/app/findpwd/reset";
    /**
     * 设置新密码V2
     */
    private static final String APP_FIND_PASSWORDV2 = "/qiutx-usercenter/v2/app/findpwd/reset";
    /**
     * 注册第一步
     */
    private static final String APP_REGIST_TICKET = "/qiutx-usercenter/app/regist/ticket";
    /**
     * 注册第二步
     */
    private static final String APP_REGIST_DONE = "/qiutx-passport/app/regist";
    /**
     * 修改密码
     */
    private static final String APP_USERS_PASSWORD = "/qiutx-usercenter/v1/user/personal/{userId}";
    /**
     * 更新用户资料
     */
    private static final String MODIFY_USER_DATA = "/qiutx-usercenter/v1/user/personal/{userId}";
    /**
     * 更新用户资料（手机号）
     */
    private static final String MODIFY_USER_DATA_NEW = "/qiutx-usercenter/v2/user/personal";
    /**
     * 检验第三方登录
     */
    private static final String CHECK_THIRD_CODE = "/qiutx-passport/third/%s";
    /**
     * 第三方绑定手机
     */
    private static final String BIND_THIRD_PHINE = "/qiutx-passport/app/bind";
    /**
     * 获取用户信息
     */
    private static final String MOCK_GET_USER_INFO = "/qiutx-usercenter/v1/user/info/{userId}";
    /**
     * 提交反馈
     */
    private static final String SEND_FEEDBACK_SAVE = "/qiutx-support/feedback/save";
    /**
     * 获取反馈分类列表
     */
    private static final String GET_CATALOG_LIST = "/qiutx-support/feedback/catalog/v1/list";
    /**
     * 上报渠道信息
     */
    private static final String POST_CHANNEL_NUM = "/qiutx-support/v1/support/app/reg/finish";
    /**
     * 查询主播是否存在
     */
    private static final String GET_ANCHOR_DETAIL_LIST = "/live-product/v2.1/anchor/detail/list";
    /**
     * 查询消息中心列表
     */
    private static final String GET_USER_MESSAGE_LIST = "/qiutx-sms/user/message/list";
    /**
     * 系统消息列表
     */
    private static final String GET_SYSTEM_MSG_LIST = "/jmfen-sport-provider-sms/notify/v1/sys/list";
    /**
     * 删除用户消息
     */
    private static final String USER_MESSAGE_DELETE = "/qiutx-sms/user/message/delete";
    /**
     * 消息type列表
     */
    private static final String USER_MESSAGE_TYPE_LIST = "/qiutx-sms/user/message/type/list";
    /**
     * 消息已读
     */
    private static final String USER_MESSAGE_READ = "/qiutx-sms/user/message/read";
    /**
     * 是否有未读消息
     */
    private static final String USER_MESSAGE_FIND_HAS = "/qiutx-sms/user/message/find/has";

    /**
     * 更新主播公告
     */
    private static final String MODIFY_ANTHOR_NOTICE = "/v3/room/desc/modify";
    /**
     * GET查询用户佣金和邀请人数
     */
    private static final String GET_ACCOUNT = "/qiutx-usercenter/v1/get/account";
    /**
     * GET查询用户邀请人记录
     */
    private static final String GET_INVITE_RECORD = "/qiutx-usercenter/find/invite/record";
    /**
     * POST提现到指定账号
     */
    private static final String POST_DRAW_MONEY_V2 = "/qiutx-usercenter/v2/draw/money";
    /**
     * POST查询用户提现记录
     */
    private static final String GET_REMITTANCE_RECORD = "/qiutx-usercenter/remittance/record/page";

    /**
     * 获取渠道列表
     */
    private static final String GET_WALLET_LIST = "/qiutx-pay/app/paychannel/findPayChannelDetailLikeList";
    /**
     * 获取当前账户余额
     */
    private static final String GET_CUR_AMOUNT = "/qiutx-integral/app/wallet/currentAmount";
    /**
     * 充值金额接口
     */
    private static final String POST_PAY_RECHARGE = "/qiutx-pay/api/pay/recharge";
    /**
     * 查询订单接口
     */
    private static final String POST_PAY_QUERY_ORDER = "/qiutx-pay/api/pay/query_order";
    /**
     * 关闭订单接口
     */
    private static final String GET_PAY_CLOSE_ORDER = "/qiutx-pay/api/pay/close_order";
    /**
     * 重置订单状态
     */
    private static final String PUT_PAY_PAYING_ORDER = "/qiutx-pay/api/pay/paying_order";
    /**
     * 用户钱包流水
     */
    private static final String GET_WALLET_SPEND = "/qiutx-integral/app/wallet/v1/detail";
    /**
     * 钱包充值流水
     */
    private static final String GET_WALLET_RECHARGE = "/qiutx-pay/app/wallet/queryFlow";
    /**
     * 钱包流水详情
     */
    private static final String GET_WALLET_QUERY_DETAIL = "/qiutx-integral/app/wallet/queryDetail";
    /**
     * 查询是否可以上传头像
     */
    private static final String GET_USER_AVATAR = "/qiutx-usercenter/v1/user/is/can/upload/avatar";

    /**
     * app代理访问记录
     */
    private static final String POST_AGENT_LOG = "/qiutx-support/v1/add/agent/access/log";

    /**
     * 主播等级详情
     */
    private static final String USER_ANCHOR = "/live-product/anchor/level/Details";
    /**
     * 获取主播招募QQ
     */
    private static final String GET_LIVE_CONTRACT_QQ = "/qiutx-support/cms/config/list";

    /**
     * 模拟器上报
     */
    private static final String EMULATOR_REPORT = "/qiutx-support/android/emulator/login/data/report";

    /**
     * 注销账号
     */
    private static final String APP_USER_UNREGISTER = "/qiutx-usercenter/log/off/user";
    /**
     * 直播间详情
     */
    private static final String LIVE_DETAIL_V2 = "/v2.0/rooms/liveDetail";
    /**
     * 用户财富等级
     */
    private static final String USER_WEALTH = "/qiutx-usercenter/v1/wealth/level";
    /**
     * 粉丝列表
     */
    public static final String URL_FANS_LIST = "/qiutx-news/app/post/space/focus/fans";
    /**
     * 关注用户
     */
    private static final String THIRD_ATTENTION = "/qiutx-news/app/post/attention/%s";
    /**
     * 取消关注用户
     */
    private static final String THIRD_ATTENTION_CANCEL = "/qiutx-news/app/post/attention/%s/cancel";
    /**
     * 用户关注列表
     */
    private static final String USER_ATTENTION_LIST = "/qiutx-news/app/post/space/focus/new";
    /**
     * 活动banner列表
     */
    private static final String USER_ACTIVE_LIST = "/qiutx-news/banner/find/position";
    /**
     * 评论和回复消息
     */
    private static final String USER_COMMENTANDREPLY = "/qiutx-news/app/news/commentAndReply";
    /**
     * 禁言状态
     */
    private static final String USER_FREEZE_STATE_URL = "/qiutx-news/app/post/freezeStatus";
    /**
     * 点赞消息
     */
    private static final String USER_GET_LIKE_ME = "/qiutx-news/app/news/informationLike";
    /**
     * 自己动态的评论和回复
     */
    private static final String USER_HOME_COMMENT = "/qiutx-news/app/news/myCommentAndReply";
    /**
     * 默认头像列表
     */
    private static final String USER_ICON_LIST = "/qiutx-usercenter/user/default/avatar/list";
    /**
     * 用户主页
     */
    private static final String USER_IDENTITY = "/qiutx-news/app/post/author/space/";
    /**
     * 用户主页空间
     */
    private static final String USER_IDENTITY_SPACE = "/qiutx-news/app/post/author/space/";
    /**
     * 未读消息条数
     */
    private static final String USER_NEWS_UNREAD = "/qiutx-news/app/news/unRead";
    /**
     * 消息置为已读
     */
    private static final String USER_NEWS_UPDATEREAD = "/qiutx-news/app/news/updateRead";
    /**
     * 我的系统消息
     */
    private static final String USER_SYSTEM_MESSAGE = "/qiutx-sms/user/message/listNew";
    /**
     * 修改提现密码
     */
    private static final String WITHDRAWAL_AMEND_PAY_PASSWORD_URL = "/qiutx-integral/cash/wallet/v1/edit/password";
    /**
     * 绑定提现账号
     */
    private static final String WITHDRAWAL_BANK_BIND = "/qiutx-integral/cash/wallet/v1/set/bank";
    /**
     * 提现账号列表
     */
    private static final String WITHDRAWAL_BANK_LIST = "/qiutx-integral/cash/wallet/v1/bank";
    /**
     * 解绑提现账号
     */
    private static final String WITHDRAWAL_BANK_UN_BIND = "/qiutx-integral/cash/wallet/v1/cancel/bank";
    /**
     * 渠道卡列表
     */
    private static final String WITHDRAWAL_BIND_BANK_LIST = "/qiutx-integral/cash/wallet/v1/bank/list";
    /**
     * 提现
     */
    private static final String WITHDRAWAL_CASH_URL = "/qiutx-integral/cash/wallet/v1/cash";
    /**
     * 消费者钱包
     */
    private static final String WITHDRAWAL_PURSE_URL = "/qiutx-integral/cash/wallet/v1/detail";
    /**
     * 设置提现密码
     */
    private static final String WITHDRAWAL_SET_PAY_PASSWORD_URL = "/qiutx-integral/cash/wallet/v1/set/password";


    /**
     * Anchor-detail provider resolved through ARouter on the first getAnthorDetail call and reused
     * on every later call; it stays null until then.
     */
    private IAnchorDetailProvider provider;

    /**
     * Builds a new path-to-description map on every call, so a caller may change the result
     * without affecting other callers. It holds only some of the paths declared above, so looking
     * up any other path returns null. The user-info entry is keyed by the path without its
     * {userId} segment, unlike the templated constant that the requests use.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> apiMap = new HashMap<>();

        apiMap.put(USET_LOGOUT, "用户账号退出");

        apiMap.put(APP_LOGIN, "用户账号密码登录");
        apiMap.put(APP_SET_PASSWORD, "设置新密码");
        apiMap.put(APP_SET_PASSWORD_TICKET_V2, "修改密码获取ticker");
        apiMap.put(APP_SET_PASSWORD_TICKET, "设置密码获取ticket");
        apiMap.put(APP_SEND_CODE, "获取验证码");
        apiMap.put(APP_CHECK_AUTH_CODE, "找回密码验证码");
        apiMap.put(APP_FIND_PASSWORD, "重置密码V1");
        apiMap.put(APP_FIND_PASSWORDV2, "设置新密码V2");
        apiMap.put(APP_REGIST_TICKET, "注册第一步");
        apiMap.put(APP_REGIST_DONE, "注册第二步");

        apiMap.put("/qiutx-usercenter/v1/user/info", "查询个人资料");
        apiMap.put(MODIFY_USER_DATA_NEW, "更新用户资料");

        apiMap.put(GET_CATALOG_LIST, "获取分类列表");
        apiMap.put(SEND_FEEDBACK_SAVE, "新增用户反馈");

        apiMap.put(GET_SYSTEM_MSG_LIST, "系统消息列表");
        apiMap.put(GET_ANCHOR_DETAIL_LIST, "查询主播是否存在");

        apiMap.put(GET_USER_MESSAGE_LIST, "查询消息中心列表");
        apiMap.put(USER_MESSAGE_DELETE, "删除用户消息");
        apiMap.put(USER_MESSAGE_TYPE_LIST, "消息type列表");
        apiMap.put(USER_MESSAGE_READ, "消息已读");
        apiMap.put(USER_MESSAGE_FIND_HAS, "是否有未读消息");

        apiMap.put(MODIFY_ANTHOR_NOTICE, "更新主播公告");

        apiMap.put(GET_ACCOUNT, "查询佣金及邀请人数信息");
        apiMap.put(GET_INVITE_RECORD, "查询邀请人记录");
        apiMap.put(POST_DRAW_MONEY_V2, "提现");
        apiMap.put(GET_REMITTANCE_RECORD, "提现记录");
        apiMap.put(GET_CUR_AMOUNT, "账户金额");
        apiMap.put(POST_PAY_RECHARGE, "充值");
        apiMap.put(POST_PAY_QUERY_ORDER, "查询订单");
        apiMap.put(GET_PAY_CLOSE_ORDER, "关闭订单");
        apiMap.put(PUT_PAY_PAYING_ORDER, "重置订单状态");
        apiMap.put(GET_WALLET_SPEND, "用户钱包流水");
        apiMap.put(GET_WALLET_QUERY_DETAIL, "流水详情");
        apiMap.put(GET_LIVE_CONTRACT_QQ, "获取主播招募QQ");

        return apiMap;
    }

    /**
     * 获取主播签约QQ
     *
     * @param type     主播类型，为0时不传
     * @param callback
     * @return
     */
    public Disposable getContractQq(int type, ApiCallback<List<ConfigData>> callback) {
        // Fetches config entries for the contract contact. The full URL is getBaseUrl() plus the
        // path, and getApi wraps the request before any parameter is added.
        RxHttp rxHttp = getApi(RxHttp.get(getBaseUrl() + GET_LIVE_CONTRACT_QQ));
        // A type of 0 means "not set", so the parameter is left out entirely. For type 2 the query
        // carries type=2 and groupKey=1; for type 0 it carries only groupKey=1.
        if (type != 0)
            rxHttp.add("type", type);
        // groupKey is fixed at 1 for every call. asResponseList parses the payload as a list of
        // ConfigData. The network work runs on SchedulersUtils' scheduler and the callback runs on
        // the Android main thread.
        return rxHttp.add("groupKey", 1)
                .asResponseList(ConfigData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configDTOS -> {
                    callback.onSuccess(configDTOS);
                }, (OnError) errorInfo -> {
                    // Failures arrive as the OnError errorInfo, and its code and message go to the
                    // callback unchanged. Nearly every method below repeats this same error
                    // mapping.
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 用户账号密码登录
     *
     * @param username
     * @param password
     * @param areaNo
     * @param callback
     * @return
     */
    public Disposable appLogin(String username, String password, String areaNo, boolean canSendGift, ApiCallback<UserInfo> callback) {
        //先设为空
        LoginManager.setToken("");
        // The token has already been cleared just above, and nothing restores it if this request
        // fails. One leading zero is removed from the user name: "0138000" becomes "138000", while
        // "00138" becomes "0138". A null username throws NullPointerException here, before any
        // request is built.
        String newUsername = username;
        if (newUsername.startsWith("0")) {
            newUsername = newUsername.substring(1);
        }
        // isOldReg=1 is added only when canSendGift is true; otherwise the field is absent from
        // the JSON body.
        RxHttp rxHttp = getApi(RxHttp.postJson(APP_LOGIN));
        if (canSendGift)
            rxHttp.add("isOldReg", 1);
        // The device model goes in a phoneType header rather than in the body. The body carries
        // userName, passWord, the fixed type "android" and areaNo.
        rxHttp.addHeader("phoneType", AppUtils.getDeviceModel());
        return rxHttp.add("userName", newUsername)
                .add("passWord", password)
                .add("type", "android")
                .add("areaNo", areaNo)
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    // On success, sendEmulatorReport runs before the caller is told. It sends
                    // something only when the device is flagged as suspect. A null uid is reported
                    // as the string "0", so a UserInfo without a uid does not throw at this point.
                    sendEmulatorReport(mUserInfo.getNickName(), mUserInfo.getUid() == null ? "0" : mUserInfo.getUid().toString());
                    // The report is subscribed asynchronously, so its outcome never delays or
                    // changes this callback.
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 修改 密码
     *
     * @param oldPwd   原密码
     * @param newPwd   新密码
     * @param callback
     * @return
     */
    public Disposable modifyPassoword(String oldPwd
            , String newPwd, LifecycleCallback<String> callback) {
        // Posts the form fields oldPwd and newPwd to the personal-info path. fillQuery gets the
        // {userId} template together with the current uid from getUid(). RxLife.asOnMain ties the
        // subscription to callback.getOwner(), so results arrive on the main thread and the
        // request is dropped when that owner's lifecycle ends.
        return getApi(RxHttp.postForm(getBaseUrl() + fillQuery(APP_USERS_PASSWORD, "userId", getUid())))
                .add("oldPwd", oldPwd)
                .add("newPwd", newPwd)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 退出登录
     */
    public Disposable appLoginOut(ApiCallback<UserInfo> callback) {
        // Logout is a GET with userId as a query parameter, and the response is parsed as UserInfo
        // for ApiCallback callers. Neither this method nor appLoginOut1 touches the locally stored
        // token or user.
        return getApi(RxHttp.get(getBaseUrl() + USET_LOGOUT))
                .add("userId",getUid())
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 退出登录
     */
    public Disposable appLoginOut1(LifecycleCallback<String> callback) {
        // Same logout request as appLoginOut. It differs only in the parsed type, a String here,
        // and in delivering through RxLife bound to the callback's owner.
        return getApi(RxHttp.get(getBaseUrl() + USET_LOGOUT))
                .add("userId",getUid())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 用户账号验证码登录
     *
     * @param code
     * @param areaNo
     * @param channel  渠道参数，channelType为1时附带主播id
     * @param callback
     * @return
     */
    public Disposable appAuthCodeLogin(String username, String code, String areaNo, LoginParams channel, boolean canSendGift, String inviteCode, ApiCallback<UserInfo> callback) {
        //先设为空
        LoginManager.setToken("");
        // Code login uses the same login path as appLogin but sends a verification code instead of
        // a password, plus inviteCode. As there, the token was just cleared and one leading zero
        // is stripped, for example "0912" becomes "912".
        String newUsername = username;
        if (newUsername.startsWith("0")) {
            newUsername = newUsername.substring(1);
        }
        RxHttp rxHttp = getApi(RxHttp.postJson(getBaseUrl() + APP_LOGIN));

        rxHttp.add("userName", newUsername)
                .add("code", code)
                .add("inviteCode",inviteCode)
                .add("areaNo", areaNo)
                .add("type", "android");
        // Channel fields are attached only when channel is non-null and its channelType equals
        // "1"; both channelType and anchorId are then sent. Any other channelType, or a null
        // channel, sends neither field.
        if (channel != null && "1".equals(channel.getChannelType())) {
            rxHttp.add("channelType", channel.getChannelType()).add("anchorId", channel.getAnchorId());
        }
        // Same rule as appLogin: isOldReg=1 is present only when canSendGift is true.
        if (canSendGift) {
            rxHttp.add("isOldReg", 1);
        }
        // Adds two headers: the device model as phoneType, and the channel id from
        // OpenInstallUtils as agent. appLogin sends only the first of these.
        rxHttp.addHeader("phoneType", AppUtils.getDeviceModel());
        rxHttp.addHeader("agent", OpenInstallUtils.getI().getChannelId());
        return rxHttp.asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    // Post-login emulator report, the same as in appLogin; a null uid becomes "0".
                    sendEmulatorReport(mUserInfo.getNickName(), mUserInfo.getUid() == null ? "0" : mUserInfo.getUid().toString());
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 注册第一步，获取ticket
     *
     * @param phone
     * @param verifyCode 验证码
     * @param areaNo     区号
     * @param callback
     * @return
     */
    public Disposable appRegisterTicket(String phone, String verifyCode, String areaNo, ApiCallback<UserTicket> callback) {
        //先设为空
        LoginManager.setToken("");
        // First registration step: sends the phone, SMS code and area number and gets back a
        // UserTicket. The token was cleared just above. The mobile loses one leading zero, so
        // "0139" becomes "139". appRegistDone, the second step, takes a registTicket.
        String mobile = phone;
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        return getApi(RxHttp.postJson(getBaseUrl() + APP_REGIST_TICKET))
                .add("mobile", mobile)
                .add("verifyCode", verifyCode)
                .add("areaNo", areaNo)
                .asResponse(UserTicket.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticket -> {
                    callback.onSuccess(ticket);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 注册第二步
     *
     * @param phone
     * @param password
     * @param registTicket 注册ticket
     * @param nickname     昵称
     * @param callback
     * @return
     */
    public Disposable appRegistDone(String phone, String password, String registTicket, String nickname, ApiCallback<UserInfo> callback) {
        //先设为空
        LoginManager.setToken("");
        // Second registration step. The mobile is trimmed the same way as in step one, so for
        // input such as "0139" both steps send "139".
        String mobile = phone;
        if (mobile.startsWith("0")) {
            mobile = mobile.substring(1);
        }
        // A null registTicket is replaced with an empty string before sending. Every other field
        // is sent as given, including a null nickname.
        return getApi(RxHttp.postJson(getBaseUrl() + APP_REGIST_DONE))
                .add("mobile", mobile)
                .add("password", password)
                .add("registTicket", registTicket != null ? registTicket : "")
                .add("nickname", nickname)
                .add("type", "android")
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    // Unlike the three login-success paths, a successful registration does not
                    // trigger the emulator report.
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 获取设置密码ticket
     *
     * @param callback
     * @return
     */
    public Disposable getSetPasswordTicket(LifecycleCallback<UserInfo> callback) {

        // Plain GET with no parameters added here; the ticket comes back inside a UserInfo bean.
        // The V2 method below differs only in its path.
        return getApi(RxHttp.get(getBaseUrl() + APP_SET_PASSWORD_TICKET))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(mUserInfo -> {
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取修改密码ticket V2
     *
     * @param callback
     * @return
     */
    public Disposable getSetPasswordTicketV2(LifecycleCallback<UserInfo> callback) {

        // Same as getSetPasswordTicket, but against the v2 ticket path.
        return getApi(RxHttp.get(getBaseUrl() + APP_SET_PASSWORD_TICKET_V2))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(mUserInfo -> {
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 设置新密码
     *
     * @param callback
     * @return
     */
    public Disposable appSetPassword(String userName, String passWord, String ticket, LifecycleCallback<String> callback) {

        // Form POST of userName, passWord and ticket to the set-password path. The user name is
        // sent exactly as passed, with no leading-zero trim.
        return getApi(RxHttp.postForm(getBaseUrl() + APP_SET_PASSWORD))
                .add("userName", userName)
                .add("passWord", passWord)
                .add("ticket", ticket)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 设置新密码V2
     *
     * @param callback
     * @return
     */
    public Disposable appSetPassword(String userName, String passWord, String ticket, String code, LifecycleCallback<String> callback) {

        // This overload shares the name but goes to the v2 find-password reset path instead of the
        // set-password path. It adds the verification code and a type taken from
        // AppUtils.getQtxChannel(), where the V1 reset sends the literal "android". So choosing
        // between the two overloads also chooses the endpoint.
        return getApi(RxHttp.postForm(getBaseUrl() + APP_FIND_PASSWORDV2))
                .add("userName", userName)
                .add("passWord", passWord)
                .add("ticket", ticket)
                .add("code", code)
                .add("type", AppUtils.getQtxChannel())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 重置密码V1
     *
     * @param callback
     * @return
     */
    public Disposable appFindPassword(String userName, String passWord, String ticket, LifecycleCallback<UserInfo> callback) {

        // V1 reset: form fields plus type "android", parsed into UserInfo and bound to the
        // callback owner. The user name is not trimmed and no area number is sent; the overload
        // below does both.
        return getApi(RxHttp.postForm(getBaseUrl() + APP_FIND_PASSWORD))
                .add("userName", userName)
                .add("passWord", passWord)
                .add("ticket", ticket)
                .add("type", "android")
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(userInfo -> callback.onSuccess(userInfo), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * ApiCallback variant of the V1 reset. It removes one leading zero from phone by reassigning
     * the parameter, then sends it as userName together with areaNo. phone must not be null, or
     * startsWith throws before any request is made.
     */
    public Disposable appFindPassword(String phone, String passWord, String areaNo, String ticket, ApiCallback<UserInfo> callback) {

        //去掉手机号开头的0
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }
        return getApi(RxHttp.postForm(getBaseUrl() + APP_FIND_PASSWORD))
                .add("userName", phone)
                .add("passWord", passWord)
                .add("areaNo", areaNo)
                .add("ticket", ticket)
                .add("type", "android")
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> callback.onSuccess(userInfo), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 获取验证码
     *
     * @param callback
     * @return
     */
    public Disposable getAuthCode(String phone, String type, LifecycleCallback<String> callback) {

        // Requests an SMS code with phone and type sent as the given strings in a JSON body. There
        // is no area number and no trim, unlike the ApiCallback overload below, which turns both
        // into numbers.
        return getApi(RxHttp.postJson(getBaseUrl() + APP_SEND_CODE))
                .add("phone", phone)
                .add("type", type)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 注销账号
     *
     * @param code     验证码
     * @param type
     * @param callback
     * @return
     */
    public Disposable unregister(String code, String type, ApiCallback<String> callback) {

        // Account deletion is a GET with the verification code and type as query parameters; on
        // success the callback gets the server's String payload.
        return getApi(RxHttp.get(getBaseUrl() + APP_USER_UNREGISTER))
            .add("code", code)
            .add("type", type)
            .asResponse(String.class)
            .subscribeOn(SchedulersUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
            });
    }


    /**
     * 获取验证码
     *
     * @param phone
     * @param areaNo 地区编码
     * @param type   验证码类型
     * @param callback
     * @return
     */
    public Disposable getAuthCode(String phone, String areaNo, String type, ApiCallback<String> callback) {

        //去掉手机号开头的0
        if (phone.startsWith("0")) {
            // Only one zero is removed, so "00138" becomes "0138". It still parses to the number
            // 138 below, because Long.valueOf ignores leading zeros.
            phone = phone.substring(1);
        }

        // phone and type are converted with Long.valueOf and Integer.valueOf, so the JSON body
        // carries numbers: "0138" is sent as 138. Non-digit text, or a value outside the long or
        // int range, throws NumberFormatException to the caller at once. In that case no request
        // is made and no callback fires.
        return getApi(RxHttp.postJson(getBaseUrl() + APP_SEND_CODE))
                .add("phone", Long.valueOf(phone))
                .add("type", Integer.valueOf(type))
                .add("areaNo", areaNo)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 找回密码验证码验证
     *
     * @param userName 用户名
     * @param areaNo   地区编码
     * @param code     验证码
     * @param callback
     * @return
     */
    public Disposable checkAuthCode(String userName, String code, String areaNo, ApiCallback<UserInfo> callback) {

        //去掉手机号开头的0
        if (userName.startsWith("0")) {
            // Same single-zero trim as getAuthCode, so the name checked here matches the phone
            // that the code was sent to.
            userName = userName.substring(1);
        }

        // GET with userName, code and areaNo as query parameters; the check result comes back as a
        // UserInfo bean.
        return getApi(RxHttp.get(getBaseUrl() + APP_CHECK_AUTH_CODE))
                .add("userName", userName)
                .add("code", code)
                .add("areaNo", areaNo)
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> callback.onSuccess(userInfo), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取用户信息
     *
     * @param callback
     */
    public Disposable getUserInfo(ApiCallback<UserInfo> callback) {
        // Loads the logged-in user's profile, with fillQuery getting the {userId} template and
        // getUid(). The result only goes to the callback; updateUserInfo, by contrast, stores what
        // it fetches.
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())))
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取用户昵称頭像修改状态
     *
     * @param callback
     * @return
     */
    public Disposable getUserNameStatus(LifecycleCallback<UserNameAlterData> callback) {
        // Same endpoint as getUserInfo, but the response is parsed into UserNameAlterData. Only
        // the fields that bean declares are taken from the payload.
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())))
                .asResponse(UserNameAlterData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取用户信息
     *
     * @param uid
     * @param callback
     */
    public Disposable getUserInfoByUid(long uid, LifecycleCallback<UserInfo> callback) {
        // Profile for any uid the caller passes in, not for the logged-in user.
        return getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", uid)))
                .asResponse(UserInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(mUserInfo -> {
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 编辑用户资料
     *
     * @param callback
     * @return
     */
    public Disposable updateUserData(Map<String, String> maps
            , LifecycleCallback<String> callback) {

        // Profile edit sent as a GET: every entry of maps becomes a query parameter on the
        // personal path. Here {userId} is filled from LoginManager.getUid() instead of the
        // inherited getUid() that other methods use.
        return getApi(RxHttp.get(getBaseUrl()
                + fillQuery(MODIFY_USER_DATA, "userId", LoginManager.getUid())))
                .add(maps)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 修改主播公告
     *
     * @param roomDesc
     * @param callback
     * @return
     */
    public Disposable updateAnthorNotice(String roomDesc
            , LifecycleCallback<String> callback) {

        // Built on getLiveBaseUrl() instead of getBaseUrl(), with roomDesc sent as a query
        // parameter.
        return getApi(RxHttp.get(getLiveBaseUrl() + MODIFY_ANTHOR_NOTICE))
                .add("roomDesc", roomDesc)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 编辑用户资料  接口路径小改
     *
     * @param mobile
     * @param code
     * @param areaNo
     * @param callback
     * @return
     */
    public Disposable updateUserDataNew(String mobile, String code, String areaNo, LifecycleCallback<String> callback) {
        // Phone change through the v2 personal path. One leading zero is dropped ("0155" becomes
        // "155"), then mobile, code and areaNo go in a JSON body.
        String newUsername = mobile;
        if (newUsername.startsWith("0")) {
            newUsername = newUsername.substring(1);
        }
        return getApi(RxHttp.postJson(getBaseUrl() + MODIFY_USER_DATA_NEW))
                .add("mobile", newUsername)
                .add("code", code)
                .add("areaNo", areaNo)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取反馈分类列表
     *
     * @param callback
     * @return
     */
    public Disposable getCatalogList(LifecycleCallback<CatalogListBean> callback) {
        // Feedback categories, parsed into one CatalogListBean and delivered through RxLife.
        return getApi(RxHttp.get(getBaseUrl() + GET_CATALOG_LIST))
                .asResponse(CatalogListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> callback.onSuccess(bean), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 反馈提交
     *
     * @param sendReportBean
     * @param callback
     */
    public Disposable sendReportDetails(SendReportBean sendReportBean, LifecycleCallback<String> callback) {
        String reportDetailsData = "";

        if (!TextUtils.isEmpty(reportDetailsData)) {
        } else {
            // The feedback bean is serialized with Gson and read back through JSONObject before it
            // becomes the raw body. Any exception on the way is printed, and the request still
            // goes out with whatever reportDetailsData holds at that point.
            try {
                Gson gson = new Gson();
                String bodyGson = gson.toJson(sendReportBean);
                JSONObject jsonObject = new JSONObject(bodyGson);
                reportDetailsData = jsonObject.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // setJsonParams uses the prepared string as the whole JSON body, instead of building the
        // body from add() calls.
        return getApi(RxHttp.postJson(getBaseUrl() + SEND_FEEDBACK_SAVE))
                .setJsonParams(reportDetailsData)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> callback.onSuccess(result), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * @param current  起始页
     * @param callback
     */
    public Disposable getSystemMessageList(int current, LifecycleCallback<UserMessagerBean> callback) {
        // Parameters are added before getApi wraps the request, the reverse of most methods here.
        // current selects the page, and size is fixed at 15 for every call.
        return getApi(RxHttp.get(GET_SYSTEM_MSG_LIST)
                .add("current", current)
                .add("size", 15))
                .asResponse(UserMessagerBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> {
                    callback.onSuccess(bean);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 查询主播数据详情
     *
     * @param list
     * @param callback
     * @return
     */
    public Disposable getAnchorDetaiLlist(List<String> list, LifecycleCallback<String> callback) {
        // A null list makes this return null instead of a Disposable, and no callback fires, so
        // callers must null-check the result.
        if (list == null) {
            return null;
        }
        // The body is list.toString(), the Java List text form: the elements "12" and "34" become
        // [12, 34]. asObject(String.class) gives the callback the response body as a String,
        // unlike the asResponse calls elsewhere.
        return getApi(RxHttp.postJson(GET_ANCHOR_DETAIL_LIST))
                .setJsonParams(list.toString())
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(reportList -> callback.onSuccess(reportList), (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });

    }

    /**
     * 查询消息中心列表
     *
     * @param userId
     * @param callback
     */
    public Disposable getUserMessageList(long userId, LifecycleCallback<String> callback) {

        // userId comes from the caller, not from the login state. The whole response body is
        // delivered as a String through asObject.
        return getApi(RxHttp.get(GET_USER_MESSAGE_LIST)
                .add("userId", userId))
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(reportList -> {
                    callback.onSuccess(reportList);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 删除用户消息
     *
     * @param id
     * @param callback
     */
    public Disposable userMessageDelete(long id, LifecycleCallback<String> callback) {

        // Deletes one message by its id; the callback gets the response as a String from asObject.
        return getApi(RxHttp.get(USER_MESSAGE_DELETE)
                .add("id", id))
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(reportList -> {
                    callback.onSuccess(reportList);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 消息已读
     *
     * @param messageType
     * @param callback
     */
    public Disposable userMessageRead(int messageType, LifecycleCallback<String> callback) {

        // Marks messages of the given messageType as read; the response comes back as a String
        // from asObject.
        return getApi(RxHttp.get(USER_MESSAGE_READ)
                .add("messageType", messageType))
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(reportList -> {
                    callback.onSuccess(reportList);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 消息type列表
     *
     * @param type
     * @param userId
     * @param callback
     */
    public Disposable userMessageTypeList(int type, long userId, LifecycleCallback<String> callback) {

        // Sends type and userId from the caller. Unlike its asObject neighbours, it parses with
        // asResponse, as userMessageFindHas does.
        return getApi(RxHttp.get(USER_MESSAGE_TYPE_LIST)
                .add("type", type)
                .add("userId", userId))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(userMessagerType -> {
                    callback.onSuccess(userMessagerType);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 是否有未读消息
     *
     * @param callback
     */
    public Disposable userMessageFindHas(LifecycleCallback<Integer> callback) {

        // No parameters are added; the callback gets the Integer parsed from the unread check.
        return getApi(RxHttp.get(USER_MESSAGE_FIND_HAS))
                .asResponse(Integer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 上传文件
     *
     * @param file
     * @param callback
     */
    public Disposable uploadFile(File file, String type, LifecycleCallback<FileDataBean> callback) {

        // Uses getUploadApi and getUploadBaseUrl instead of the usual pair. The _tt query value is
        // the current time in milliseconds, so each upload URL differs, for example ?_tt=123456.
        // The multipart form then carries the file, the uid from LoginManager and the caller's
        // type.
        return getUploadApi(RxHttp.postForm(getUploadBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid())
                .add("type", type)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(fileDataBean -> {
                    callback.onSuccess(fileDataBean);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * Refreshes the stored profile in the background, and only when LoginManager already holds a
     * user. It takes no callback and returns no Disposable, so callers cannot observe or cancel
     * the refresh. Errors other than the two codes checked below are ignored.
     */
    public void updateUserInfo() {
        if (LoginManager.getUserInfo() != null) {
            getApi(RxHttp.get(getBaseUrl() + fillQuery(MOCK_GET_USER_INFO, "userId", getUid())))
                    .asResponse(UserInfo.class)
                    .subscribe(mUserInfo -> {
                        // A null result is skipped, so this refresh never clears the stored user;
                        // only a non-null profile replaces it.
                        if (mUserInfo != null) {
                            LoginManager.setUserInfo(mUserInfo);
                        }
                    }, (OnError) errorInfo -> {
                        //登录失效时退出登录
                        if (errorInfo.getErrorCode() == 112003
                                || errorInfo.getErrorCode() == 401) {
                            // Error codes 112003 and 401 log the user out through LoginManager; no
                            // other code changes the login state.
                            LoginManager.logout();
                        }
                    });
        }
    }

    /**
     * 获取主播详情
     *
     * @param anchorId
     */
    public void getAnthorDetail(String anchorId, LifecycleCallback callback) {
        // The provider is looked up once via ARouter under "/LIVE/anchor_detail" and cached in the
        // field. If navigation returns null, the call on the next line throws
        // NullPointerException.
        if (provider == null) {
            provider = (IAnchorDetailProvider) ARouter
                    .getInstance()
                    .build("/LIVE/anchor_detail")
                    .navigation();
        }
        // The provider does the request and the callback delivery; this class adds no scheduling
        // or error mapping on this path.
        provider.anchorDetail(anchorId, callback);
    }

    /**
     * Builds the live-room detail query. anchorId is always sent. currentUserId comes from souceId
     * when it is non-null. userId comes from the logged-in user only when isLogin() is true and
     * the uid is non-null. For example, anchorId "9", souceId 5 and a logged-out user give
     * anchorId=9 and currentUserId=5.
     */
    public Disposable getLiveDetailV2(String anchorId, Long souceId, LifecycleCallback<LiveDetailEntityV2> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        // souceId + "" turns the Long into text, so 5L is sent as "5".
        if (souceId != null) {
            params.put("currentUserId", souceId + "");
        }
        if (LoginManager.isLogin()) {
            Long uid = LoginManager.getUserInfo().getUid();
            if (uid != null) {
                params.put("userId", uid + "");
            }
        }
        // Sent to getLiveBaseUrl(), like updateAnthorNotice, with the map added as query
        // parameters.
        return getApi(RxHttp.get(getLiveBaseUrl() + LIVE_DETAIL_V2))
                .add(params)
                .asResponse(LiveDetailEntityV2.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 拉取佣金,邀请人数
     *
     * @param callback
     */
    public Disposable getAccount(ApiCallback<InviteBean> callback) {
        // Commission and invite count for the uid that LoginManager holds at call time; a later
        // login switch does not affect a request already built.
        long uid = LoginManager.getUid();

        return getApi(RxHttp.get(getBaseUrl() + GET_ACCOUNT)
                .add("userId", uid))
                .asResponse(InviteBean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 查询邀请人记录
     *
     * @param pageSize
     * @param pageNum
     * @param callback
     */
    public Disposable getInviteRecord(int pageSize, int pageNum, ApiCallback<VisitorRecord> callback) {
        // pageSize and pageNum are forwarded unchanged with the current uid, and the page is
        // parsed into VisitorRecord.
        long uid = LoginManager.getUid();


        return getApi(RxHttp.get(getBaseUrl() + GET_INVITE_RECORD)
                .add("userId", uid)
                .add("pageSize", pageSize)
                .add("pageNum", pageNum))
                .asResponse(VisitorRecord.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 提现到指定账号
     *
     * @param account
     * @param number
     * @param type
     * @param callback
     */
    public Disposable postDrawMoney(String account, String number, int type, LifecycleCallback<String> callback) {
        // Withdrawal to a given account as JSON: userId, account, money as the caller's string,
        // and the numeric type. The amount is passed through exactly as given.
        long uid = LoginManager.getUid();

        return getApi(RxHttp.postJson(getBaseUrl() + POST_DRAW_MONEY_V2)
                .add("userId", uid)
                .add("account", account)
                .add("money", number)
                .add("type", type))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 提现记录接口
     *
     * @param pageSize
     * @param pageNum
     * @param callback
     */
    public Disposable getRemittanceRecord(int pageSize, int pageNum, LifecycleCallback<RemittanceRecord> callback) {
        // Withdrawal history, fetched with a JSON POST that carries userId and the same paging
        // fields as getInviteRecord.
        long uid = LoginManager.getUid();

        return getApi(RxHttp.postJson(getBaseUrl() + GET_REMITTANCE_RECORD)
                .add("userId", uid)
                .add("pageSize", pageSize)
                .add("pageNum", pageNum))
                .asResponse(RemittanceRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * @param callback
     * @return
     */
    public Disposable getActRule(LifecycleCallback<ActRule> callback) {
        // The activity-rule path is written inline rather than as a constant, so getApiMap has no
        // entry for it.
        return getApi(RxHttp.get(getBaseUrl() + "/qiutx-usercenter/activity/v1/get/rule"))
                .asResponse(ActRule.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取账户金额
     *
     * @param callback
     */
    public Disposable getCurAmount(ApiCallback<Amount> callback) {
        // Current balance; no parameters are added here and the result is parsed into Amount.
        return getApi(RxHttp.get(getBaseUrl() + GET_CUR_AMOUNT))
                .asResponse(Amount.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 充值接口
     *
     * @param channelId
     * @param rechargeMoney
     * @param subject
     * @param body
     * @param callback
     */
    public Disposable recharge(String channelId, int rechargeMoney, String subject, String body, ApiCallback<RechargeEntity> callback) {
        // amount is rechargeMoney multiplied by 100 in int arithmetic, so 12 is sent as 1200.
        // Values above 21474836 exceed the int range and wrap around. The currency is fixed to
        // "cny" and the uid comes from LoginManager. This and the next three payment calls parse
        // with asOrignResponse instead of asResponse.
        return getApi(RxHttp.postJson(getBaseUrl() + POST_PAY_RECHARGE)
                .add("channelId", channelId)
                .add("amount", rechargeMoney * 100)
                .add("subject", subject)
                .add("userId", LoginManager.getUid())
                .add("body", body)
                .add("currency", "cny"))
                .asOrignResponse(RechargeEntity.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 查询订单接口
     *
     * @param callback
     */
    public Disposable queryOrder(String payOrderId, ApiCallback<OrderEntity> callback) {
        // Order lookup by payOrderId through a JSON POST, parsed into OrderEntity.
        return getApi(RxHttp.postJson(getBaseUrl() + POST_PAY_QUERY_ORDER)
                .add("payOrderId", payOrderId))
                .asOrignResponse(OrderEntity.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 关闭订单接口
     *
     * @param callback
     */
    public Disposable closeOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        // Closes an order with a GET that carries payOrderId as a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + GET_PAY_CLOSE_ORDER)
                .add("payOrderId", payOrderId))
                .asOrignResponse(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 恢复订单接口
     *
     * @param callback
     */
    public Disposable payingOrder(String payOrderId, ApiCallback<OrderCloseEntity> callback) {
        // Resets the order state with a PUT form request; the result uses the same
        // OrderCloseEntity type as closeOrder.
        return getApi(RxHttp.putForm(getBaseUrl() + PUT_PAY_PAYING_ORDER)
                .add("payOrderId", payOrderId))
                .asOrignResponse(OrderCloseEntity.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 用户钱包流水
     *
     * @param year
     * @param month
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public Disposable getWalletFlow(int year, int month, String pageNum, String pageSize, ApiCallback<WalletFlowV1> callback) {
        // year and month go as ints and the paging values as the caller's strings. userId comes
        // from getUidStr(), and the page is parsed into WalletFlowV1.
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_SPEND)
                .add("year", year)
                .add("month", month)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("userId", getUidStr()))
                .asResponse(WalletFlowV1.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * Map-based overload: the caller's entries are added first and userId after them. The result
     * is parsed as WallSpendData instead of WalletFlowV1, although the path is the same.
     */
    public Disposable getWalletFlow(Map<String, String> params, ApiCallback<WallSpendData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_SPEND))
                .add(params)
                .add("userId", getUidStr())
                .asResponse(WallSpendData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * Recharge flow from the pay-side path, with the same map-plus-userId pattern as the overload
     * above.
     */
    public Disposable getWallRecharge(Map<String, String> params, ApiCallback<WallRechargeData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_RECHARGE))
                .add(params)
                .add("userId", getUidStr())
                .asResponse(WallRechargeData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 流水详情
     */
    public Disposable getWalletDetail(long flowId, ApiCallback<WalletRecordDetail> callback) {
        // Fetches one flow entry by its flowId, parsed into WalletRecordDetail.
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_QUERY_DETAIL)
                .add("flowId", flowId))
                .asResponse(WalletRecordDetail.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onSuccess(result),
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }

    /**
     * 获取用户财富等级
     *
     * @param callback
     * @return
     */
    public Disposable getUserWealth(LifecycleCallback<UserWealth> callback) {
        // Wealth level of the current user; no parameters are added here.
        return getApi(RxHttp.get(getBaseUrl() + USER_WEALTH))
                .asResponse(UserWealth.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 渠道上报
     *
     * @param channelNumber
     */
    public Disposable postChannelNum(String channelNumber, String userId, String deviceId) {
        // Fire-and-forget report with channelType fixed to "ANDROID". Both handlers are empty, so
        // success and failure are silently dropped. The error handler is a plain lambda here, not
        // an OnError, so it receives the raw Throwable.
        return getApi(RxHttp.postJson(getBaseUrl() + POST_CHANNEL_NUM)
                .add("channelNumber", channelNumber)
                .add("channelType", "ANDROID")
                .add("userId", userId)
                .add("deviceId", deviceId))
                .asResponse(String.class)
                .subscribe(result -> {
                }, errorInfo -> {
                });
    }

    /**
     * 第三方登录
     *
     * @param code
     * @param openId
     * @param thirdType
     * @param callback
     */
    public Disposable checkThirdCode(String code, String openId, String thirdType, ApiCallback<ThirdLoginData> callback) {
        // thirdType is used twice: formatted into the path through %s, and sent again as a query
        // parameter. So "abc" gives a path ending in /third/abc plus thirdType=abc.
        return getApi(RxHttp.get(getBaseUrl() + String.format(CHECK_THIRD_CODE, thirdType))
                .add("code", code)
                .add("openId", openId)
                .add("thirdType", thirdType))
                .asResponse(ThirdLoginData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /****
     * 第三方绑定
     * @param mobile 手机号码
     * @param code 验证码
     * @param callback
     */
    public Disposable bindThirdAccount(String mobile, String code, String areaNo, ThirdLoginData thirdLoginData, ApiCallback<UserInfo> callback) {
        // These four fields start as empty strings and are overwritten from thirdLoginData when it
        // is non-null; a getter that returns null passes that null through.
        String displayName = "";
        String imageUrl = "";
        String thirdKey = "";
        String thirdType = "";
        //先设为空
        LoginManager.setToken("");

        // The token has been cleared before this point. Unlike the other phone-based calls, mobile
        // is sent untrimmed.
        if (thirdLoginData != null) {
            displayName = thirdLoginData.getNickName();
            imageUrl = thirdLoginData.getHeadImg();
            thirdKey = thirdLoginData.getOpenId();
            thirdType = thirdLoginData.getThirdType();
        }


        // Here the device model goes in the JSON body as phoneType, where the login methods put it
        // in a header. source is fixed to "android".
        return getApi(RxHttp.postJson(getBaseUrl() + BIND_THIRD_PHINE)
                .add("code", code)
                .add("mobile", mobile)
                .add("areaNo", areaNo)
                .add("displayName", displayName)
                .add("imageUrl", imageUrl)
                .add("source", "android")
                .add("thirdKey", thirdKey)
                .add("thirdType", thirdType)
                .add("phoneType", AppUtils.getDeviceModel()))
                .asResponse(UserInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mUserInfo -> {
                    // A successful bind counts as a login, so the emulator report runs here just
                    // as in appLogin.
                    sendEmulatorReport(mUserInfo.getNickName(), mUserInfo.getUid() == null ? "0" : mUserInfo.getUid().toString());
                    callback.onSuccess(mUserInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取头像列表
     *
     * @param callback
     */
    public Disposable getUserIconList(LifecycleCallback<List<String>> callback) {
        // Default avatar choices, parsed as a list of strings.
        return getApi(RxHttp.get(getBaseUrl() + USER_ICON_LIST))
                .asResponseList(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 发送设备信息（空实现）
     *
     * @param deviceEntity
     * @param callback
     */
    public void sendDeviceReport(DeviceEntity deviceEntity, ApiCallback<String> callback) {
    }


    public void upAgentCode() {
        // Fire-and-forget: posts accessType 3 with the device id, and sends the channel id as an
        // agent header. The Disposable is not kept, so the call cannot be cancelled.
        getApi(RxHttp.postJson(getBaseUrl() + POST_AGENT_LOG)
                .add("accessType", 3)
                .add("deviceId", AppUtils.getDeviceId32())
                .addHeader("agent", OpenInstallUtils.getI().getChannelId()))
                .asResponse(String.class)
                .subscribe(result -> {
                    // Both branches only write to the log, so nothing reaches any caller.
                    Logan.w4(result + "代理访问记录:" + result);
                }, (OnError) errorInfo -> {
                    Logan.w4("代理访问记录  :" + errorInfo.getErrorMsg() + "---" + errorInfo.getErrorCode());
                });
    }

    /**
     * 获取钱包列表
     *
     * @param callback
     */
    public Disposable getWalletList(ApiCallback<List<WalletTabList>> callback) {
        // Pay channels, parsed as a list of WalletTabList entries.
        return getApi(RxHttp.get(getBaseUrl() + GET_WALLET_LIST))
                .asResponseList(WalletTabList.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 查询是否可以上传头像
     *
     * @param callback
     */
    public Disposable getUserAddress(LifecycleCallback<String> callback) {
        // Despite the method name, this asks whether the user given by loadUserId() may upload an
        // avatar; the answer comes back as a String.
        return getApi(RxHttp.get(getBaseUrl() + GET_USER_AVATAR)
                .add("userId", loadUserId()))

                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 主播等级
     *
     * @param callback
     * @return
     */
    public Disposable getUserAnchor(LifecycleCallback<UserAnchor> callback) {
        // Anchor level for getUid(), sent as a userId query parameter.
        return getApi(RxHttp.get(getBaseUrl() + USER_ANCHOR)
                .add("userId", getUid()))
                .asResponse(UserAnchor.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(anchor -> {
                    callback.onSuccess(anchor);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /***
     * 获取主播粉丝列表
     * @param userId
     * @param callback
     * @return
     */
    public Disposable getFansList(String userId, int pageNum, int pageSize, ApiCallback<String> callback) {
        // userId comes from the caller, so any user's fans can be listed. The page comes back as a
        // String for the caller to parse.
        return getApi(RxHttp.get(URL_FANS_LIST)
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    //关注用户
    public Disposable attentionAuthor(String userId, ApiCallback<AttentionResult> callback) {
        // Follow is a form POST with no body fields; the target id goes into the path through %s,
        // so "7" gives a path ending in /attention/7.
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION, userId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attentionResult -> {
                    callback.onSuccess(attentionResult);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    //取消关注用户
    public Disposable attentionAuthorCancel(String authorId, ApiCallback<AttentionResult> callback) {
        // authorId is formatted into the path before the /cancel suffix, e.g. "7" gives
        // /qiutx-news/app/post/attention/7/cancel.
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION_CANCEL, authorId)))
                .asResponse(AttentionResult.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attentionResult -> {
                    callback.onSuccess(attentionResult);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    //关注用户
    public Disposable follow4H5(String userId, LifecycleCallback<String> callback) {
        // Same follow request as attentionAuthor, but the result stays a String and is delivered
        // through RxLife for callers that hold a lifecycle owner.
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION, userId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(attentionResult -> {
                    callback.onSuccess(attentionResult);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    //取消关注用户
    public Disposable unFollow4H5(String authorId, LifecycleCallback<String> callback) {
        // Lifecycle-bound unfollow, the same path as attentionAuthorCancel, with a String result.
        return getApi(RxHttp.postForm(String.format(THIRD_ATTENTION_CANCEL, authorId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(attentionResult -> {
                    callback.onSuccess(attentionResult);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取用户关注列表
     *
     * @param map
     * @param callback
     */
    public Disposable getUserAttentionList(Map<String, String> map, ApiCallback<AttentionResponseData> callback) {
        // Every map entry becomes a query parameter; the page is parsed into
        // AttentionResponseData.
        return getApi(RxHttp.get(getBaseUrl() + USER_ATTENTION_LIST)
                .add(map))
                .asResponse(AttentionResponseData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取消费者钱包
     *
     * @param callback
     */
    public Disposable getConsumerPurseData(ApiCallback<PurseData> callback) {
        // Wallet summary for the current user; no parameters are added here.
        return getApi(RxHttp.get(getBaseUrl() + WITHDRAWAL_PURSE_URL))
                .asResponse(PurseData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 提现
     *
     * @param bankType
     * @param password
     * @param amount
     * @param account
     * @param callback
     */
    public Disposable withdrawalData(int bankType, String password, String amount, String account, String code, ApiCallback<WithdrawalData> callback) {
        // Cash-out body: account, amount as text, bankType, the pay password and a verification
        // code, all in one JSON object.
        return getApi(RxHttp.postJson(getBaseUrl() + WITHDRAWAL_CASH_URL)
                .add("account", account)
                .add("amount", amount)
                .add("bankType", bankType)
                .add("password", password).add("code", code))
                .asResponse(WithdrawalData.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 设置新密码
     *
     * @param newPassword
     * @param callback
     */
    public Disposable setPayPassword(String newPassword, String authCode, ApiCallback<String> callback) {
        // Sets the pay password with a JSON body holding the verification code and the new
        // password.
        return getApi(RxHttp.postJson(getBaseUrl() + WITHDRAWAL_SET_PAY_PASSWORD_URL)
                .add("code", authCode)
                .add("password", newPassword))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 修改提现密码
     *
     * @param newPassword
     * @param oldPassword
     * @param authCode
     * @param callback
     */
    public Disposable amendPassword(String newPassword, String oldPassword, String authCode, LifecycleCallback<String> callback) {
        // The old pay password is sent under the key "password" and the new one under
        // "newPassword", with the verification code alongside.
        return getApi(RxHttp.postJson(getBaseUrl() + WITHDRAWAL_AMEND_PAY_PASSWORD_URL)
                .add("code", authCode)
                .add("newPassword", newPassword)
                .add("password", oldPassword))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 获取卡类型信息
     *
     * @param callback
     */
    public Disposable getWithdrawalAccountList(int bankType, ApiCallback<List<WithdrawalAccount>> callback) {
        // Bound withdrawal accounts for one bankType, parsed as a list.
        return getApi(RxHttp.get(getBaseUrl() + WITHDRAWAL_BANK_LIST)
                .add("bankType", bankType))
                .asResponseList(WithdrawalAccount.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 解绑卡
     *
     * @param body
     * @param callback
     */
    public Disposable postWithdrawalAccountUnbind(WithdrawalAccountReqBody body, ApiCallback<String> callback) {
        // The request object is serialized with a new Gson instance and used as the whole JSON
        // body.
        return getApi(RxHttp.postJson(getBaseUrl() + WITHDRAWAL_BANK_UN_BIND)
                .setJsonParams(new Gson().toJson(body)))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 绑定某提现渠道
     *
     * @param body
     * @param callback
     */
    public Disposable postWithdrawalAccountBind(WithdrawalAccountReqBody body, ApiCallback<String> callback) {
        // Bind uses the same serialization as unbind above; only the path differs.
        return getApi(RxHttp.postJson(getBaseUrl() + WITHDRAWAL_BANK_BIND)
                .setJsonParams(new Gson().toJson(body)))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 查询用户某渠道卡列表
     *
     * @param bankType
     * @param callback
     */
    public Disposable getRankCardList(int bankType, ApiCallback<List<String>> callback) {
        // Card list for one bankType, returned as a list of strings.
        return getApi(RxHttp.get(getBaseUrl() + WITHDRAWAL_BIND_BANK_LIST)
                .add("bankType", bankType))
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取用户主页信息
     *
     * @param authId
     * @param callback
     */
    public Disposable getUserIdentity(long authId, ApiCallback<PersonalInfo> callback) {
        // authId is appended to a space path that ends in a slash, so 42 gives a path ending in
        // /author/space/42.
        return getApi(RxHttp.get(getBaseUrl() + USER_IDENTITY_SPACE + authId))
                .asResponse(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personalInfo -> {
                    callback.onSuccess(personalInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 获取主播空间数据
     *
     * @param userId
     * @param callback
     * @return
     */
    public Disposable getHomePagePersonalPersonInfo(String userId, ApiCallback<PersonalInfo> callback) {
        // Same space endpoint as getUserIdentity, taking the id as a String.
        return getApi(RxHttp.get(USER_IDENTITY_SPACE + userId))
                .asResponse(PersonalInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personalInfo -> {
                    callback.onSuccess(personalInfo);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取活动banner列表
     *
     * @param map
     * @param callback
     */
    public Disposable getUserActiveList(Map<String, String> map, ApiCallback<List<CommonBannerInfo>> callback) {
        // Banner positions come from the caller's map, and the response is parsed as a
        // CommonBannerInfo list.
        return getApi(RxHttp.get(getBaseUrl() + USER_ACTIVE_LIST).add(map))
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }


    /**
     * 模拟器上报
     */
    private void sendEmulatorReport(String nickname, String userId) {
        // Runs only while DebugUtils.isSuspectDevice is true; otherwise it returns without any
        // request. It is private and is called only from the three login-success paths above:
        // appLogin, appAuthCodeLogin and bindThirdAccount.
        if (DebugUtils.isSuspectDevice) {
            Map<String, String> map = new HashMap<>();
            map.put("deviceId", AppUtils.getDeviceId32());
            map.put("nickname", nickname);
            map.put("userId", userId);
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // The response is parsed as a CommonBannerInfo list only so the request can finish.
            // Both handlers just log, and the Disposable is not kept.
            getApi(RxHttp.postJson(getBaseUrl() + EMULATOR_REPORT))
                    .add(map)
                    .asResponseList(CommonBannerInfo.class)
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        Log.d("EmulatorReport", "登陆时开始上报模拟器设备");
                    }, (OnError) errorInfo -> {
                        Log.d("EmulatorReport", "登陆时上报模拟器信息失败" + errorInfo.getErrorMsg());
                    });
        }
    }

    /**
     * 获取点赞或评论回复消息
     *
     * @param map
     * @param type     true 点赞，false 评论回复
     * @param callback
     * @return
     */
    public Disposable getLikeMe(Map<String, String> map, boolean type, ApiCallback<MessageInfo> callback) {
        // type true picks the like-messages path and false the comment-and-reply path; the same
        // map is sent either way.
        return getApi(RxHttp.get(getBaseUrl() + (type ? USER_GET_LIKE_ME : USER_COMMENTANDREPLY)).add(map))
                .asResponse(MessageInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /***
     * 获得消息未读条数
     */
    public Disposable getUnreadMessageCount(ApiCallback<Integer> callback) {
        // Unread count with no parameters, parsed as Integer.
        return getApi(RxHttp.get(getBaseUrl() + USER_NEWS_UNREAD))
                .asResponse(Integer.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    callback.onSuccess(integer);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 修改当前消息为已读
     *
     * @param callback
     * @return
     */
    public Disposable updateMessageRead(ApiCallback<String> callback) {
        // Marks the current messages as read, with a plain GET and no parameters.
        return getApi(RxHttp.get(getBaseUrl() + USER_NEWS_UPDATEREAD))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.onSuccess(result);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取自己动态评论
     *
     * @param map
     * @param callback
     * @return
     */
    public Disposable getUserHomeComment(Map<String, String> map, ApiCallback<MessageInfo> callback) {
        // Comments on the user's own posts, paged by the caller's map and parsed into MessageInfo.
        return getApi(RxHttp.get(getBaseUrl() + USER_HOME_COMMENT).add(map))
                .asResponse(MessageInfo.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 获取我的系统消息
     *
     * @param callback
     * @return
     */
    public Disposable getMySystemMessageList(ApiCallback<String> callback) {
        // System messages delivered as a raw String through asObject, not through asResponse.
        return getApi(RxHttp.get(getBaseUrl() + USER_SYSTEM_MESSAGE))
                .asObject(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.onSuccess(list);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }

    /**
     * 判断自己是否被禁言
     *
     * @param callback
     * @return
     */
    public Disposable judgeUserFreeze(ApiCallback<Boolean> callback) {
        // Form POST with no fields; the server's Boolean goes straight to the callback.
        return getApi(RxHttp.postForm(getBaseUrl() + USER_FREEZE_STATE_URL))
                .asResponse(Boolean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    callback.onSuccess(status);
                }, (OnError) errorInfo -> {
                    callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                });
    }
}
