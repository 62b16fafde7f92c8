/*
 * Wraps three passport endpoints for Gee validation: one fetches validation data, and two post a
 * check in v2 or v4 form. Each call builds an RxHttp request on the base URL through getApi and
 * parses the response. It then binds the request to the callback owner's lifecycle on the main
 * thread with RxLife. Results go to callback.onSuccess, and errors go to onFailed with the error
 * code and message. The returned Disposable lets the caller cancel the request.
 */
package com.yb.ballworld.gee;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.LifecycleCallback;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

public class GeeApi extends BaseHttpApi {
    private static final String GET_VALIDATE_DATA = "/qiutx-passport/app/v2/validate/gee";
    private static final String POST_VALIDATE_CHECK = "/qiutx-passport/app/v2/validate/gee/check";
    private static final String POST_VALIDATE_CHECK_V4 = "/qiutx-passport/app/v4/validate/gee/check";

    public Disposable getGeeValidateData(LifecycleCallback<GeeValidateData> callback) {
        return getApi(RxHttp.get(getBaseUrl() + GET_VALIDATE_DATA))
                .asResponse(GeeValidateData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Serialises params into the JSON body with a new Gson and hands the response body to the
     * callback as a raw String.
     */
    public Disposable postGeeValidateCheck(GeeValidateCheck params, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_VALIDATE_CHECK))
                .setJsonParams(new Gson().toJson(params))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

    /**
     * Same flow as the v2 check, but it uses the v4 path and the GeeValidateCheckV4 body.
     */
    public Disposable postGeeValidateCheckV4(GeeValidateCheckV4 params, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postJson(getBaseUrl() + POST_VALIDATE_CHECK_V4))
                .setJsonParams(new Gson().toJson(params))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }

}
