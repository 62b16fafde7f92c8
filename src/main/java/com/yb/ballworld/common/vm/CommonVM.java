/*
 * Sends the app's requests to the shared base URL and hands each parsed result to a matching
 * public LiveDataWrap field for the views to observe. Most request methods chain the same steps:
 * build the request with RxHttp, wrap it with getRxHttp, parse the body into a bean or list,
 * subscribe on the SchedulersUtils scheduler, and observe on the Android main thread. Each result
 * is then passed to setData or setError. These subscriptions are handed to onScopeStart. The push
 * registration call and the app start call only log their outcome and fill no field.
 */
package com.yb.ballworld.common.vm;

import android.app.Application;

import capture.utils.SchedulersUtils;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.constant.CommonHttpConstant;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.data.bean.CheckAuthRes;
import com.yb.ballworld.common.data.bean.CheckRoomInfo;
import com.yb.ballworld.common.data.bean.CommonAdv;
import com.yb.ballworld.common.data.bean.IntegralBalance;
import com.yb.ballworld.common.data.bean.Marquee;
import com.yb.ballworld.common.data.bean.SensitiveInfo;
import com.yb.ballworld.common.data.bean.TabConfigRes;
import com.yb.ballworld.common.data.bean.UploadResult;
import com.yb.ballworld.common.data.bean.VersionInfo;
import com.yb.ballworld.common.data.bean.WalletInfo;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.ErrorUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

/**
 * desc: 通用ViewModel 无进入页面参数
 */

public class CommonVM extends BaseViewModel {

    /**
     * Each field below is written only by its matching request method, as data on success or as an
     * error code and message on failure. Observers must be attached to the field whose method they
     * call.
     */
    public LiveDataWrap<List<CommonAdv>> getAdvListResult = new LiveDataWrap<>();

    public LiveDataWrap<String> chatRiskResult = new LiveDataWrap<>();

    public LiveDataWrap<WalletInfo> walletInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<IntegralBalance> getBalanceResult = new LiveDataWrap<>();
    public LiveDataWrap<CheckAuthRes> checkRealNameAuthResult = new LiveDataWrap<>();
    public LiveDataWrap<String> setPasswordResult = new LiveDataWrap<>();
    public LiveDataWrap<UploadResult> upLoadPictrueResult = new LiveDataWrap<>();
    public LiveDataWrap<VersionInfo> getVersionInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<TabConfigRes> getPermissionOpenResult = new LiveDataWrap<>();
    public LiveDataWrap<List<Marquee>> getMarqueeResult = new LiveDataWrap<>();
    public LiveDataWrap<CheckRoomInfo> checkLiveRoomResult = new LiveDataWrap<>();

    /**
     * The Application is passed straight to BaseViewModel, and this class keeps no other state
     * than the result fields.
     */
    public CommonVM(Application application) {
        super(application);
    }

    /**注册极光推送*/
    public void postJPushRegistrationId(String registrationId) {
        // This call is not handed to onScopeStart and has no observeOn, so both log callbacks run
        // on the background scheduler. The jgType value 1 is sent as given alongside the
        // registration id.
        getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + CommonHttpConstant.COMMON_POST_JPUSH_REGISTRATION_ID))
                .add("registrationId", registrationId)
                .add("jgType", 1)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .subscribe(
                        it -> Logan.w2("postJPushRegistrationId", it),
                        (OnError) it -> Logan.w2("postJPushRegistrationId", it));
    }

    public void checkLiveRoom(int type, String liveRoomId, String content) {
        // Delegates with an empty cover URL, so the result's anchor cover is set to "" rather than
        // left untouched.
        checkLiveRoom(type, liveRoomId, content, "");
    }

    public void checkLiveRoom(int type, String liveRoomId, String content, String anchorCoverUrl) {
        // Only type, liveRoomId and content go in the request body. The room id and cover URL are
        // attached to the returned CheckRoomInfo afterwards, on the main thread.
        onScopeStart(getRxHttp(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/live/auth/chat/v4/filter"))
                .add("type", type)
                .add("liveRoomId", liveRoomId)
                .add("content", content)
                .asParser(new ResponseParser<CheckRoomInfo>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    // A null result skips the setters but is still published as data, so observers
                    // must handle null.
                    if (info != null) {
                        info.setLiveId(liveRoomId);
                        info.setAnchorCoverUrl(anchorCoverUrl);
                    }
                    checkLiveRoomResult.setData(info);
                }, (OnError) it -> checkLiveRoomResult.setError(it.getErrorCode(), it.getErrorMsg())));
    }

    /**获取推广广告*/
    public void getAdvList(String advPositionCode) {
        // The list comes back through ResponseListParser, and each item is stamped with the
        // position code it was requested for. For example, code "A" yields items whose advCode is
        // "A".
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/cms/api/adv/list"))
                .add("advPositionCode", advPositionCode)
                .asParser(new ResponseListParser<CommonAdv>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    // A null list is published as-is; an empty list just skips the loop.
                    if (info != null) {
                        for(CommonAdv adv:info){
                            adv.setAdvCode(advPositionCode);
                        }
                    }
                    getAdvListResult.setData(info);
                }, (OnError) it -> getAdvListResult.setError(it.getErrorCode(), it.getErrorMsg())));
    }
    /*敏感信息检测*/
    public void getRisk(String msg) {
        // The message is sent as the content query parameter of a GET.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/cms/auth/live/chat/room/risk"))
                .add("content", msg)
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    SensitiveInfo sensitiveInfo=new SensitiveInfo();
                    sensitiveInfo.setContent(msg);
                    // The raw response string is published unchanged, and failures go to the same
                    // LiveData as an error.
                    chatRiskResult.setData(info);
                }, (OnError) it -> {
                    chatRiskResult.setError(it.getErrorCode(), it.getErrorMsg());
                }));
    }
    /**获取钱包所有币种、余额等*/
    public void walletCurrentAmount() {
        // This is built without getRxHttp, and the body is sent as JSON. getBalance posts to the
        // same path as a form and parses the reply into IntegralBalance instead of WalletInfo.
        onScopeStart(RxHttp.postJson(BaseHttpApi.getBaseUrl() + "/wallet/currentAmount")
                .asParser(new ResponseParser<WalletInfo>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    walletInfoResult.setData(info);
                }, (OnError) it -> {
                    walletInfoResult.setError(it.getErrorCode(), it.getErrorMsg());
                }));
    }

    /**获取余额*/
    public void getBalance() {
        // Shares its endpoint with walletCurrentAmount but differs in request encoding, result
        // bean and target LiveData. Both outcomes are also logged.
        onScopeStart(getRxHttp(RxHttp.postForm(BaseHttpApi.getBaseUrl() + "/wallet/currentAmount"))
                .asParser(new ResponseParser<IntegralBalance>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    Logan.w2("getBalance", info);
                    getBalanceResult.setData(info);
                }, (OnError) it -> {
                    Logan.w2("getBalance", it);
                    getBalanceResult.setError(it.getErrorCode(), it.getErrorMsg());
                }));
    }

    //APP启动成功调用接口
    public void commitAppStart() {
        // Sent once the app has started. Only the outcome is logged and no LiveData is touched,
        // though the call is still handed to onScopeStart.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/uc/api/finish/open/app"))
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    Logan.w2("commitAppStart", info);
                }, (OnError) it -> Logan.w2("commitAppStart", it)));
    }

    /**提交赛事详情页面启动，当前不做任何操作*/
    public void commitMatchDetailStart() {

    }

    /*
         上传图片地址
         */
    public void upLoadPictrue(String filePath,int connectWay){
        // The path is not checked here, so a missing file only surfaces through the error callback
        // of the upload.
        File file=new File(filePath);
        // The file goes in the multipart field "file" with a fixed path value, and connectWay is
        // not sent.
        onScopeStart(getRxHttp(RxHttp.postForm(BaseHttpApi.getBaseUrl() + "/oss/file/upload"))
                .addFile("file",file)
                .add("path","pomelo")
                .asParser(new ResponseParser<String>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    // The success body arrives as a String and is re-parsed as JSON here.
                    // optString returns "" when imgUrl is absent, so a reply without it still
                    // counts as success with an empty URL.
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        String imgUrl=jsonObject.optString("imgUrl");
                        // connectWay is echoed back in the result, so the observer can tell which
                        // upload route the URL belongs to.
                        upLoadPictrueResult.setData(new UploadResult(connectWay,imgUrl));
                    } catch (JSONException e) {
                        // Only a body that is not valid JSON lands here, and it is reported with
                        // error code -1 and the message ErrorUtil gives for "".
                        upLoadPictrueResult.setError(-1, ErrorUtil.getMsg(""));
                    }
                }, (OnError) it -> {
                    upLoadPictrueResult.setError(it.getErrorCode(), it.getErrorMsg());
                }));
    }

    //校验是否实名认证
    public void checkRealNameAuth() {
        // A GET with no parameters. The verification status comes back as CheckAuthRes and is
        // logged before it is published.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/uc/api/verify/status"))
                .asParser(new ResponseParser<CheckAuthRes>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((info) -> {
                    Logan.w2("checkRealNameAuth", info);
                    checkRealNameAuthResult.setData(info);
                }, (OnError) it -> {
                    Logan.w2("checkRealNameAuth", it);
                    checkRealNameAuthResult.setError(it.getErrorCode(), it.getErrorMsg());
                }));
    }

    //获取权限信息
    public void getPermissionOpen() {
        // The channel code from AppUtils is sent, so the returned tab configuration can vary per
        // distribution channel.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + CommonHttpConstant.COMMON_TAB_CONFIG))
                .add("channelCode", AppUtils.getChannelCode())
                .asParser(new ResponseParser<TabConfigRes>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    getPermissionOpenResult.setData(info);
                }, (OnError) it -> getPermissionOpenResult.setError(it.getErrorCode(), it.getErrorMsg())));
    }

    //获取版本信息
    public void getVersionInfo(boolean checkVersionMode) {
        // Sends the same channel code parameter as getPermissionOpen, but to the version endpoint.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + CommonHttpConstant.COMMON_VERSION_CONFIG))
                .add("channelCode", AppUtils.getChannelCode())
                .asParser(new ResponseParser<VersionInfo>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // checkVersionMode is handed to both setData and setError, so the flag travels
                    // with either outcome of this request.
                    getVersionInfoResult.setData(info, checkVersionMode);
                }, (OnError) it -> getVersionInfoResult.setError(it.getErrorCode(), it.getErrorMsg(), checkVersionMode)));
    }

    //获取跑马灯
    public void getMarquee() {
        // The lamp notices are parsed as a list through ResponseListParser and published without
        // any per-item changes.
        onScopeStart(getRxHttp(RxHttp.get(BaseHttpApi.getBaseUrl() + "/cms/api/notice/v1/lamp"))
                .asParser(new ResponseListParser<Marquee>() {
                })
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    getMarqueeResult.setData(info);
                }, (OnError) it -> getMarqueeResult.setError(it.getErrorCode(), it.getErrorMsg())));
    }

}
