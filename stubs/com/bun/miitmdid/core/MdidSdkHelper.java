// MSA OAID SDK stand-in (device identifier service, not served): a device that offers no OAID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

/**
 * InitCert accepts any non-empty certificate text. InitSdk answers 1008616 until a certificate is
 * accepted, then 1008612: this device does not support OAID.
 */
public class MdidSdkHelper {
    private static final String TAG = "MdidSdkHelper";
    private static boolean certInit;

    public static boolean InitCert(Context context, String cert) {
        certInit = !TextUtils.isEmpty(cert);
        return certInit;
    }

    public static void setGlobalTimeout(long timeout) {
    }

    /**
     * The listener is never called in this stub, whereas the MSA SDK hands it an IdSupplier
     * through onSupport.
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        int code = certInit ? 1008612 : 1008616;
        Log.i(TAG, "InitSdk: " + code);
        return code;
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        listener.onDenied(Collections.<String>emptyList());
    }
}
