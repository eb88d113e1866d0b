/*
 * Adds tracking parameters to app URLs, turns text into a hex SHA-256 digest, and splits product
 * page URLs into an item code plus query values. urlAppend changes the caller's buffer and pulls
 * the username and channel id from the UserConfig singleton. The static helpers share no state.
 */
package com.raltenia.gift.giftutils;

import android.app.Activity;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class UrlAppendUtil {

	public static StringBuffer urlAppend(StringBuffer sb,Activity activity) {
		// The whole block is skipped when sid=app_az already appears anywhere in the buffer, so a
		// second call on the same buffer adds nothing.
		if(sb.toString().contains("sid=app_az")){ //旧埋点，就不进行再次添加了
		}else{
			// Only sid chooses between ? and &; every later parameter starts with & because sid
			// has already opened or extended the query.
			if (sb.indexOf("?") != -1) {
				sb.append("&sid=app_az");
			} else {
				sb.append("?sid=app_az");
			}
			sb.append("&Referer=https://app.giftshop.example/");
			sb.append("&device_model=" + Build.BRAND + "_" + Build.MODEL);
			sb.append("&system_version=" + AppVersionHelper.getVersionCode(activity));
			sb.append("&app_version=" + AppVersionHelper.getVersionName(activity));
			sb.append("&AppName=gift");
			sb.append("&username=" + UrlEncodeUtil.Encode(UserConfig.getInstantce().getUsername()));
			// Only the username and channel id go through UrlEncodeUtil; every other value is appended
			// exactly as it is.
			sb.append("&channel_id=" + UrlEncodeUtil.Encode(UserConfig.getInstantce().getChannelid()));
			sb.append("&qdh=" + UMengUtil.getAppMetaData(activity,"UMENG_CHANNEL"));
		}

		return sb;
	}


	/**
	 * SHA256 摘要
	 * @param str 待计算的字符串
	 */
	public static String getSHA256StrJava(String str){
		MessageDigest messageDigest;
		// Stays empty if the digest or encoding step throws, so callers get "" instead of an
		// exception.
		String encodeStr = "";
		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(str.getBytes("UTF-8"));
			encodeStr = byte2Hex(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodeStr;
	}
	/**
	 * 将byte转为16进制
	 */
	private static String byte2Hex(byte[] bytes){
		StringBuffer stringBuffer = new StringBuffer();
		String temp = null;
		for (int i=0;i<bytes.length;i++){
			// Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes "ff".
			temp = Integer.toHexString(bytes[i] & 0xFF);
			// Values below 16 give one digit, e.g. 10 gives "a", padded to "0a", so a SHA-256
			// digest yields 64 characters.
			if (temp.length()==1){
				//1得到一位的进行补0操作
				stringBuffer.append("0");
			}
			stringBuffer.append(temp);
		}
		return stringBuffer.toString();

	}

	public static HashMap<String, String> getDetailMap(String str) {
		HashMap<String, String> detailMap = new HashMap<>();
		// Needs both /product/ and .html; 9 skips /product/, so .../product/123.html gives
		// itemCode 123.
		String itemCode = str.substring(str.indexOf("/product/") + 9, str.indexOf(".html"));
		detailMap.put("itemCode", itemCode);
		if (str.contains("?")) {
			String canshu = str.substring(str.indexOf("?"), str.length());
			// For ?a=1&b=2&c=3 the map gets a=1 and b=2&c=3, since the second value runs to the
			// end.
			if (str.contains("&")) {
				String first_canshu_first = canshu.substring(canshu.indexOf("?") + 1, canshu.indexOf("="));
				String first_canshu_end = canshu.substring(canshu.indexOf("=") + 1, canshu.indexOf("&"));
				detailMap.put(first_canshu_first, first_canshu_end);

				String end_canshu = canshu.substring(canshu.indexOf("&"), canshu.length());
				String end_canshu_first = end_canshu.substring(end_canshu.indexOf("&") + 1, end_canshu.indexOf("="));
				String end_canshu_end = end_canshu.substring(end_canshu.indexOf("=") + 1, end_canshu.length());
				detailMap.put(end_canshu_first, end_canshu_end);

			} else {
				String canshu_first = canshu.substring(canshu.indexOf("?") + 1, canshu.indexOf("="));
				String canshu_end = canshu.substring(canshu.indexOf("=") + 1, canshu.length());
				detailMap.put(canshu_first, canshu_end);
			}
		}

		return detailMap;
	}

}
