/*
 * Walks the device's network interfaces and returns the text of the first non-loopback IPv4
 * address found.
 */
package com.alveren.updata.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpAddressUtil {

    /**
     * The device's first IPv4 address that is not a loopback one, "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are checked in the order the system lists them, so on a
            // device with several networks that order decides which address is returned; IPv6
            // addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
