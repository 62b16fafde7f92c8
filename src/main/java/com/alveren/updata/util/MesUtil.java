/*
 * Gathers device and app values for the rest of the library: IMEI, a user agent string, package
 * meta-data, the MAC address and the Android ID. It also provides AES encryption with Base64
 * output and right-padding of strings. The identifier getters cache their results in static fields
 * for the life of the process. MAC and Android ID are also persisted through AndroidSpUtils, so
 * later launches read the stored copy first. IMEI and MAC lookups are attempted at most twice per
 * process, after which the cached value, possibly empty, is returned without asking the system
 * again.
 */
package com.alveren.updata.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.scorenet.sncomponent.loglib.Logan;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MesUtil {
    private static  String IMEI_ID ="";

    private static  int getCount = 0;

    private static  String ANDROID_ID = "";
    private static  String mac = "";
    private  static  int getMacCount = 0;


    private static  String IMEI_ID_2 = "";
    public static String getIMEI(int sim,Context context){

        try{
            // The system is asked only while the first-slot IMEI is empty and fewer than two
            // attempts (getCount) have been made. sim 1 selects the second slot, and any other
            // value selects the first.
            if(TextUtils.isEmpty(IMEI_ID)){
             if (getCount < 2){
                 getCount++;
                 TelephonyManager tm = (TelephonyManager) context
                         .getSystemService(Context.TELEPHONY_SERVICE);
                 // If this reflective lookup throws, control jumps to the catch before either IMEI
                 // is read, but getCount has already been incremented, so the attempt still
                 // counts.
                 Method method = tm.getClass().getDeclaredMethod("getImei", int.class);
                 method.setAccessible(true);
                 // getImei exists only from API 26. On older versions both slots stay empty while
                 // attempts are still used up.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0新api
                     IMEI_ID = tm.getImei(0);
                     IMEI_ID_2 = tm.getImei(1);
                 }

                 Logan.d("yixiao  IMEI_ID   " + IMEI_ID + "   " + IMEI_ID_2);

                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //8.0新api
                     Logan.d("yixiao 22  IMEI_ID   " + tm.getImei(0) + "   " + tm.getImei(1));
                 }
             }
            }
        }catch (Exception e){
            e.printStackTrace();
            Logan.w4(e);
        }


        return sim == 1 ? IMEI_ID_2 : IMEI_ID;

    }
    public static String getUserAgent() {
        String userAgent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                 userAgent = "Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)";
            } catch (Exception e) {
                userAgent = System.getProperty(Net_Protocol_Http_Agent);
            }
        } else {
            userAgent = System.getProperty(Net_Protocol_Http_Agent);
        }

        // 非可打印ASCII字符转成\\uXXXX形式
        StringBuffer sb = new StringBuffer();
        int length = userAgent.length();
        char currentchar;
        for (int i = 0; i < length; i++) {
            currentchar = userAgent.charAt(i);
            if (currentchar > 31 && currentchar < 127) {
                sb.append(currentchar);
            } else {
                sb.append(String.format("\\u%04x", (int) currentchar));
            }
        }
        return sb.toString();
    }
    public static String Net_Protocol_Http_Agent = "http.agent"; // httpagen
    public static String regTag = "abcdp"; // 渠道值的前缀

    /**
     * 读取meta，去掉渠道值的前缀
     *
     * @return 读取meta
     */
    public static String getValueFormMetaData(String name, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Any exception, including a package with no meta-data bundle, ends in the catch and
            // yields "". An absent key also yields "" through the default.
            String res = info.metaData.getString(name, "");
            if (res != null && res.startsWith(regTag)) {
                // replace removes every occurrence of regTag, not only the leading one:
                // "abcdp1001" becomes "1001".
                return res.replace(regTag, "");
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 加密
     *
     * @param src     待加密数据
     * @param keyCode 加密密钥
     */
    public static String base64Encode(String src, String keyCode) {
        byte[] encryptKey = null;
        String retStr = "";
        try {
            // keyCode is Base64 text whose decoded bytes must form a valid AES key length (16, 24
            // or 32 bytes); otherwise init throws and "" is returned. PKCS5 padding rounds the
            // ciphertext up to a multiple of 16 bytes, so a 5-byte input gives 24 Base64
            // characters.
            encryptKey = Base64.decode(keyCode.getBytes("utf-8"), Base64.DEFAULT);
            SecretKey key = new SecretKeySpec(encryptKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] buf = cipher.doFinal(src.getBytes("utf-8"));
            retStr = Base64.encodeToString(buf, Base64.DEFAULT);
            // Base64.DEFAULT inserts line breaks, and removing them keeps the result on one line.
            retStr = retStr.replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 获取wifi的mac地址
     */
    public static String getMacAddress(Context context) {
        //1.先从缓存取
        if (TextUtils.isEmpty(mac)) {
            mac = AndroidSpUtils.getString("MAC","");
        }
        //2.mac为空时获取去设备信息
        if (TextUtils.isEmpty(mac)) {
             // Only two device lookups are made per process. A stored value is still checked above
             // on every call.
             if (getMacCount < 2){
                 getMacCount++;
                 WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                 WifiInfo info = wifi.getConnectionInfo();
                 if (info != null && info.getMacAddress() != null) {
                     // When the Wi-Fi service reports this fixed address, the address is read from
                     // the wlan0 interface instead.
                     if ("02:00:00:00:00:00".equals(info.getMacAddress().trim())) {
                         mac = getNewMac();
                     } else {
                         mac = info.getMacAddress().trim();
                     }
                 } else {
                     mac = getNewMac();
                 }

                 //3.mac非空时存贮
                 if (!TextUtils.isEmpty(mac)) {
                    // Only a non-empty result is persisted, so a failed lookup can be tried again
                    // on a later launch.
                    AndroidSpUtils.put("MAC", mac);

                 }
             }
        }
        return mac;
    }

    private static String getNewMac() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, and the trailing
                        // colon is removed below, so bytes 0x1a and 0x2b give "1A:2B".
                        res1.append(String.format("%02X:", b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAndroidId(Context context) {
        try{
            // Checks the memory cache first, then the persisted copy, and only then system
            // settings; the first two return early.
            if(!TextUtils.isEmpty(ANDROID_ID))return ANDROID_ID;
            ANDROID_ID = AndroidSpUtils.getString("ANDROID_ID","");
            if(!TextUtils.isEmpty(ANDROID_ID))return ANDROID_ID;

            ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        }catch (Exception e){
            e.printStackTrace();
        }
            // Reached only after a system lookup, so whatever that lookup left, even an empty
            // value after an exception, is stored.
            AndroidSpUtils.put("ANDROID_ID", ANDROID_ID);
        return ANDROID_ID;
    }

    public static String get32langhtString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Pads on the right with '0' up to 35 characters, so "abc" gains 32 zeros. Longer strings
        // and empty or null input come back unchanged.
        int length = 35;
        if (str.length() < length) {
            int length1 = length - str.length();
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < length1; index++) {
                builder.append("0");
            }
            str = str + builder;
        }
        return str;
    }

}
