/*
 * Holds an advertisement record built from JSON with fastjson. It reports whether expire_date has
 * passed and returns the eight characters after the last slash of the image path.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告图
 *
 */
public class AdBean implements Serializable {

	static final long serialVersionUID = 6987988354673573039L;

	public String image;
	public String href;
	public boolean show;
	public String expire_date;

	/**
	 * Any parse exception is printed and swallowed, so the method returns null instead of
	 * throwing.
	 */
	public static AdBean getBean(String adBeanStr) {
		AdBean bean = null;
		try {
			bean = JSON.parseObject(adBeanStr, AdBean.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * A missing expire_date, or one that does not match yyyy-MM-dd HH:mm:ss, counts as expired.
	 * Otherwise the result is true only once the end time is before now.
	 */
	public boolean isExpire() {
		boolean isExpire = true;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			String date = expire_date;
			Date endTime = sdf.parse(date);
			Date nowTime = new Date();
			isExpire = endTime.before(nowTime);
		} catch (Exception e) {
			isExpire = true;
			e.printStackTrace();
		}

		return isExpire;
	}

	/**
	 * Takes the eight characters right after the last slash, e.g. "a/12345678.png" gives
	 * "12345678". A null image, no slash, or fewer than eight characters after the slash returns
	 * the fixed fallback.
	 */
	public String getImageDay() {
		String day = "19700101";
		if (null != image) {
			int index = image.lastIndexOf("/");
			if (index != -1 && index < (image.length() - 8)) {
				day = image.substring(index + 1, index + 9);
			}
		}
		return day;
	}

}
