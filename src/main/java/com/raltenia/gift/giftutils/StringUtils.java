/*
 * String helpers for the app: version lookup and comparison, a blank check used throughout these
 * utilities, a 16-character MD5 form and comma joining of a list. The version and MD5 methods
 * catch their own failures and fall back to a fixed value instead of throwing.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;

public class StringUtils {

    /**
     * 获取App版本
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Returned as-is if the package lookup throws.
        String mVersion_name = "1.0";
        try {
            PackageManager mPackageManager = context.getPackageManager();
            PackageInfo mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName(), 0);
            mVersion_name = mPackageInfo.versionName;
        } catch (Exception e) {
        }
        return mVersion_name;
    }

    /**
     * 判断空引号
     *
     * @param str .
     * @return .
     */
    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, e.g. "  " returns true.
        return str == null || "".equals(str.trim());
    }

    public static String str2Md5(String plainText) {
        String re_md5 = "";
        try {
            if (StringUtils.isBlank(plainText)) {
                return "";
            }

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            // Keeps hex characters 8 to 23 of the 32-character digest, the 16-character MD5 form;
            // blank input returns "" before any hashing.
            re_md5 = buf.toString().substring(8, 24);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * 新版本判断
     *
     * @param oldVersion
     * @param newVersion
     * @return
     */
    public static boolean isNweVersion(String oldVersion, String newVersion) {
        if (StringUtils.isBlank(oldVersion) || StringUtils.isBlank(oldVersion)) {
            return false;
        }
        try {

            // Versions are read as decimal numbers, so "1.10" equals 1.1 and counts as older than
            // "1.9", and a form like "1.2.3" throws and yields false.
            double oldVersionNum = Double.parseDouble(oldVersion);
            double newVersionNum = Double.parseDouble(newVersion);

            BigDecimal b1 = new BigDecimal(oldVersionNum);
            BigDecimal b2 = new BigDecimal(newVersionNum);
            if (b2.compareTo(b1) > 0) {// 有新版本
                return true;
            }

        } catch (Exception e) {
        }
        return false;

    }

    /**
     * 数组转字符串
     *
     * @param str
     * @return
     */
    public static String ArrayList2String(ArrayList<String> str) {
        String result = "";
        // Each element gets a trailing comma and the last comma is cut off, e.g. [a, b] gives
        // "a,b"; null or empty lists give "", and null elements become "null".
        if (str != null && str.size() > 0) {
            for (String string : str) {
                result = result + string + ",";
            }
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
