/*
 * Fetches the device's advertising identifiers through MdidSdkHelper and hands the OAID to an
 * UpDataCall. getDeviceIds loads a PEM certificate from the app assets until it succeeds once,
 * sets a global timeout and calls InitSdk with this object as the listener. It then maps the
 * returned code: on error codes it calls onSupport itself with an empty IdSupplierImpl, and on the
 * async code it waits for the SDK to call back. onSupport records the supported, limited and
 * permission-request flags, which getDeviceIdsWithRequestPermission reads to decide whether to ask
 * the user for OAID access and fetch again. Timing lives in two static fields shared by all
 * instances.
 */
package com.alveren.updata.honorhelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.alveren.updata.call.UpDataCall;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class HonorHelper implements IIdentifierListener {

    public static final String TAG = "DemoHelper honor";
    public static final int HELPER_VERSION_CODE = 20230919;

    private boolean isCertInit = false;
    private boolean isArchSupport = false;
    private boolean isSupported = false;
    private boolean isLimited = false;
    private boolean isSupportRequestOAIDPermission = false;
    /**
     * These fields are static, so with several instances getTimeConsume reports whichever call
     * wrote them last.
     */
    public static long startTimeNanos, endTimeNanos;
    public boolean isSDKLogOn = true;//荣耀SDK的日志显示开关，方便debug。
    public String mCertificateName = "package.dp.pem";//需要将证书命名为这个或者传下来的名称。
    public UpDataCall upDataCall;
    public HonorHelper(String certificateName, UpDataCall callSuccess){
        // TextUtils.isEmpty is true for both null and empty, so either one keeps the default asset
        // name.
        if(!TextUtils.isEmpty(certificateName)){
            this.mCertificateName = certificateName;
        }
        upDataCall = callSuccess;
    }
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
    }

    public void getDeviceIdsWithRequestPermission(Context cxt) {
        getDeviceIdsWithRequestPermission(cxt, true, true, true);
    }

    public void getDeviceIds(Context cxt, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        int errCode = 0;
        //返回值是1008614时结果异步返回，需等待onSupport回调
        startTimeNanos = System.nanoTime();
        // isCertInit is set only on success, so a failed certificate load is retried on every
        // later call.
        if (!isCertInit) {
            try {
                startTimeNanos = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, mCertificateName));
            } catch (Error e) {
                e.printStackTrace();
            }

            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            // The timeout is applied on every call before InitSdk, whether or not the certificate
            // loaded.
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }
        try {
            // If InitSdk throws, errCode is set to the sdk-call-error code, so upDataCall still
            // gets the empty supplier.
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this);
        } catch (Error e) {
            e.printStackTrace();
            errCode = 1008615;
        } finally {
            endTimeNanos = System.nanoTime();
            Log.d(TAG, "Time Consume:" + (endTimeNanos - startTimeNanos));
        }
        // The supplier is built on every call but is used only by the branches that call onSupport
        // directly.
        IdSupplierImpl supplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            this.onSupport(supplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            this.onSupport(supplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            this.onSupport(supplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            this.onSupport(supplier);
        } else if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            this.onSupport(supplier);
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: "+errCode);
        }
    }

    /**
     * If getDeviceIds ends in the async branch, the check below may read flags from an earlier
     * call or their false defaults, and then no permission request is made.
     */
    public void getDeviceIdsWithRequestPermission(final Context cxt, final boolean isGetOAID, final boolean isGetVAID, final boolean isGetAAID) {
        this.getDeviceIds(cxt, isGetOAID, isGetVAID, isGetAAID);
        // The three flags are those onSupport recorded from the supplier, so the request is made
        // when the device supports OAID, limits it and allows the request. On grant the ids are
        // fetched again, so upDataCall can fire twice.
        if (getIsSupported() && getIsLimited() && getIsSupportRequestOAIDPermission()) {
            Log.i(TAG, "initSdkWithPermissionCheck: requestOAIDPermission");
            requestOAIDPermission(cxt, new IPermissionCallbackListener() {
                @Override
                public void onGranted(String[] permissionNames) {
                    Log.i(TAG, "requestOAIDPermission 允许授权");
                    // After the grant it reuses the caller's three flags, so the same identifiers
                    // are requested again.
                    getDeviceIds(cxt, isGetOAID, isGetVAID, isGetAAID);
                }

                @Override
                public void onDenied(List<String> deniedList) {
                    Log.i(TAG, "requestOAIDPermission 拒绝授权");
                }

                @Override
                public void onAskAgain(List<String> deniedListAndAskAgain) {
                    Log.i(TAG, "requestOAIDPermission 拒绝且不再询问");
                }
            });
        }
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // A null supplier leaves the three flags unchanged and skips upDataCall.
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return ;
        }

        setIsSupported(_supplier.isSupported());
        setIsLimited(_supplier.isLimited());
        setSupportRequestOAIDPermission(_supplier.isSupportRequestOAIDPermission());
        String oaid = _supplier.getOAID();
        if(upDataCall != null){
            upDataCall.success(oaid);
        }
    }

    /**
     * Reads the asset line by line and ends every line with '\n', including the last. If opening
     * or reading throws IOException, it logs and returns an empty string, which getDeviceIds still
     * passes to InitCert.
     */
    public static String loadPemFromAssetFile(Context mCdxt, String certificatePath) {
        try {
            InputStream is = mCdxt.getAssets().open(certificatePath);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }

    /**
     * Nanoseconds spent by the most recent getDeviceIds call, measured from just before
     * certificate loading through the return of InitSdk.
     */
    public long getTimeConsume() {
        return endTimeNanos - startTimeNanos;
    }

    /*
     * 非x86架构时加载指定的native库，返回架构说明。
     */
    public String loadLibrary(String libraryName) {
        try {
            // The ABI is read from the ro.product.cpu.abi system property through reflection,
            // since android.os.SystemProperties is not public API.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            String arch = (String) clazz.getMethod("get", new Class[]{String.class, String.class}).invoke(clazz, new Object[]{"ro.product.cpu.abi", ""});
            // Example: an ABI string containing x86 skips loading and reports x86, and any other
            // ABI loads the named library.
            if (arch.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(libraryName);
            }
        } catch (Throwable e) {
        }
        // Failures are swallowed above. If reflection fails, isArchSupport keeps its earlier value
        // (false at first) and x86 is reported. If only System.loadLibrary fails, the flag is
        // already true and Not x86 is returned.
        if (!isArchSupport) {
            return "Arch: x86\n";
        } else {
            return "Arch: Not x86";
        }
    }


    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * 请求OAID临时授权
     */
    public void requestOAIDPermission(Context context, IPermissionCallbackListener permissionCallbackListener) {
        // The outcome comes back through the listener's grant, deny or ask-again callbacks, not as
        // a return value.
        MdidSdkHelper.requestOAIDPermission(context, permissionCallbackListener);
    }

    /**
     * @return 手机支持荣耀OAID
     */
    public boolean getIsSupported() {
        return this.isSupported;
    }

    /**
     * @return 手机支持荣耀OAID
     */
    public boolean setIsSupported(boolean isSupported) {
        // Returns the value it stores, unlike setSupportRequestOAIDPermission, which returns
        // nothing.
        this.isSupported = isSupported;
        return isSupported;
    }

    /**
     * @return OAID是否受限
     */
    public boolean getIsLimited() {
        return this.isLimited;
    }

    /**
     * @return OAID是否受限
     */
    public boolean setIsLimited(boolean isLimited) {
        this.isLimited = isLimited;
        return isLimited;
    }


    /**
     * @return 支持OAID申请弹窗请求授权
     */
    public boolean getIsSupportRequestOAIDPermission() {
        return this.isSupportRequestOAIDPermission;
    }

    /**
     * 设置是否支持OAID申请弹窗请求授权
     */
    public void setSupportRequestOAIDPermission(boolean isSupportRequestOAIDPermission) {
        this.isSupportRequestOAIDPermission = isSupportRequestOAIDPermission;
    }
}
