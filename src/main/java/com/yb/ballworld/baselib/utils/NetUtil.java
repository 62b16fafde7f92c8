/*
 * Walks the system's network interfaces, stops at the one named wlan0, and formats its hardware
 * address byte by byte. Any exception is printed and the result is an empty string.
 */
package com.yb.ballworld.baselib.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network facts about this device.
 */
public class NetUtil {

    /**
     * The MAC address of the Wi-Fi interface as "aa:bb:cc:dd:ee:ff", or "" when the system does not
     * expose it.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // A wlan0 with no address ends the search at once, and no other interface is
                // tried.
                if (mac == null || mac.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff turns the signed byte into a value from 0 to 255, so %02x
                    // always prints two digits. For example, byte -1 becomes 255 and prints ff.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
