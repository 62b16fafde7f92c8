/*
 * Produces lowercase hexadecimal digests: MD5 of a string or of a file's bytes, and SHA-1 of a
 * string. Failures are caught and reported through the return value rather than thrown, so callers
 * must check for an empty or null result.
 */
package com.alveren.updata.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    //md5方法把字符串转成16进制摘要
    public static String encode(String strPwd) {
        try {
            //得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on that charset.
            byte[] result = digest.digest(strPwd.getBytes());
            StringBuffer buffer = new StringBuffer();
            //把每一个byte做一个与运算 0xff
            for (byte b : result) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                // Pads single-digit values so each byte takes exactly two characters: 0x0a gives
                // "a", which is written as "0a". This keeps the result at 32 characters.
                if (str.length() == 1) {
                    buffer.append("0" + str);
                } else {
                    buffer.append(str);
                }
            }
            return buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }
    public static String getFileMD5(String filePath) {
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            File f = new File(filePath);
            FileInputStream fis = new FileInputStream(f);
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            // Signum 1 makes the digest a positive number. %032x then restores the leading zeros
            // that BigInteger drops, so a digest starting with 0x00 still prints as 32 digits. An
            // unreadable file returns "".
            bi = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bi == null ? "" : String.format("%032x", bi);
    }
    /**
     * sha1加密转成16进制
     *
     * @param value String
     */
    public static String sha1(String value) {
        // Empty or null input returns "", while an unavailable algorithm returns null.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        byte[] byteValue = value.getBytes();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(byteValue);
            return bytes2Hex(digest.digest());

        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    /**
     * Uses the same two-digit padding as encode, so a SHA-1 digest gives 40 characters.
     */
    private static String bytes2Hex(byte[] bytes) {
        String tmp = null;
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            tmp = Integer.toHexString(0xff & bytes[i]);
            if (tmp.length() == 1) {
                result += "0";
            }
            result += tmp;
        }
        return result;
    }

}
