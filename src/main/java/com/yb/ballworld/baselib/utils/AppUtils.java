/*
 * Static helpers that read app and device facts through the Application passed to init, which
 * BaseApplication.onCreate calls. Most methods dereference that Application, so they must not run
 * before init. Lookups that can fail return an empty string or the default channel instead of
 * throwing. The 32-character device id is generated on first use and then stored through SpUtil.
 */
package com.yb.ballworld.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.SpConstant;

import java.util.UUID;

/**
 * The application and facts about the app and the device: version, install channel, ids.
 */
public final class AppUtils {
    /** The channel when the manifest names none. */
    private static final String DEFAULT_CHANNEL = "F0";
    /**
     * Set once by init. Until then it is null, and any method that uses it throws
     * NullPointerException.
     */
    private static Application application;

    private AppUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getPackageName() {
        return application.getPackageName();
    }

    public static String getVersionName() {
        try {
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            // A null versionName and the checked NameNotFoundException both give an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The install channel: the manifest's meta-data "QTX_CHANNEL", else "F0". */
    public static String getQtxChannel() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. Bundle.get returns an
            // Object, so String.valueOf turns a number or a string value into text.
            Object channel = info.metaData == null ? null : info.metaData.get("QTX_CHANNEL");
            return channel == null ? DEFAULT_CHANNEL : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    public static String getChannelCode() {
        // Same result as getQtxChannel.
        return getQtxChannel();
    }

    /** The IMEI of the slot, or "" when the device withholds it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei can throw SecurityException without the phone permission. Catching Throwable
            // also covers a missing telephony service and a missing method on older APIs.
            String imei = tm == null ? null : tm.getImei(slot);
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A 32-character id made once for this install and kept. */
    public static String getDeviceId32() {
        // Kept under the key the install-channel report (MainHttpApi.postChannelNum) reads.
        String id = SpUtil.getString(SpConstant.SP_DEVICE_ID, null);
        // The first call generates and saves the id. Later calls, including after a restart, read
        // the same stored value for as long as it stays stored.
        if (id == null) {
            id = getUUID32();
            SpUtil.put(SpConstant.SP_DEVICE_ID, id);
        }
        return id;
    }

    /** A new random 32-character id. */
    public static String getUUID32() {
        // A random UUID is 36 characters of text with four hyphens, so removing them leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static void startBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the Application
        // rather than an Activity. A url that no app can open makes startActivity throw
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
