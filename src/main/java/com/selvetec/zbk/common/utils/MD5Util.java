/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hexadecimal. MD5 and
 * MD5To32 give all 32 characters, and MD5To16 gives the middle 16. Failures are logged and yield
 * an empty string.
 */
package com.selvetec.zbk.common.utils;

import android.util.Log;

import java.security.MessageDigest;

public class MD5Util {

    private MD5Util() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * 32位 MD5加密
     *
     * @return
     */
    public static String MD5(String sourceStr) {
        return MD5To32(sourceStr);
    }


    /**
     * 将传进来的字符串进行MD5 16位加密
     *
     * @return
     */
    public static String MD5To16(String sourceStr) {
        // Characters 8 to 23 of the 32-character hex string, which is the middle 8 bytes of the
        // digest.
        return MD5To32(sourceStr).substring(8, 24);
    }

    /**
     * 将传进来的字符串进行MD5 32位加密
     *
     * @return
     */
    public static String MD5To32(String sourceStr) {

        String result = "";

        try {
            // null is hashed as the empty string, so null and "" give the same digest.
            sourceStr = sourceStr == null ? "" : sourceStr;
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(sourceStr.getBytes("UTF-8"));

            StringBuffer buf = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0..255, so -1 becomes 255 ("ff")
                // instead of a negative int with a long hex form.
                int value = b & 0xff;
                String hexString = Integer.toHexString(value);
                // Values below 16 give one hex digit, so a leading zero is added: 10 becomes "a"
                // and then "0a", keeping every byte at two characters and the total at 32.
                if (hexString.length() == 1) {
                    buf.append("0");
                }
                buf.append(hexString);
            }

            result = buf.toString();

        } catch (Exception e) {
            Log.e("SEATAG", "MD5 32位加密发生异常..." + e);
            e.printStackTrace();
        }

        return result;
    }


    public static void main(String[] args) {

        System.out.println(MD5To32("314156"));
    }


}
