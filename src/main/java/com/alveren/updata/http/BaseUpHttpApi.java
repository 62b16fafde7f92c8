/*
 * Base class for report requests. getOaid fetches the device OAID through HonorHelper and returns
 * it via the callback, and loadHeadPara copies a header map onto an RxHttp request.
 */
package com.alveren.updata.http;

import android.content.Context;

import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.honorhelper.HonorHelper;

import java.util.Map;

import rxhttp.RxHttp;

/**
 * What every report shares: the saved OAID's key, the OAID lookup and the request headers.
 */
public class BaseUpHttpApi {
    /** The key the OAID is saved under (the UC GISM init saves it under the same key). */
    protected static String TAG_OAID = "UPDATA_TAG_OAID";

    /**
     * Asks the device's OAID service (MSA SDK, default certificate) and hands the OAID to call.
     */
    protected void getOaid(Context context, UpDataCall call) {
        // The OAID is delivered asynchronously through call.success rather than returned, so
        // callers must continue their work inside the callback.
        new HonorHelper(null, call).getDeviceIds(context);
    }

    /**
     * Adds each entry of headMap to the request as a header.
     */
    protected RxHttp loadHeadPara(RxHttp request, Map<String, String> headMap) {
        // A null map adds no headers; either way, the same request object is returned so calls can
        // be chained.
        if (headMap != null) {
            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return request;
    }
}
