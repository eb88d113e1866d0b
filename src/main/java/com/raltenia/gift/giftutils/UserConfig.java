/*
 * Keeps user, location, link and feature-flag settings in one SharedPreferences file, with each
 * getter and setter pair reading or writing one key through the Configs helpers. A lazily created
 * singleton exposes the accessors, but the instance holds no fields of its own: each call goes to
 * the file through a static context taken from MyApplication when the class is first loaded.
 * String getters supply per-key defaults, and clearConfig empties the whole file at once.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltenia.gift.giftui.MyApplication;

public class UserConfig {

	/**
	 * Name of the preferences file behind every accessor and clearConfig; renaming it leaves
	 * values already saved under the old name unread.
	 */
	public static final String FILE_NAME = "com.raltenia.gift_preferences";


	/**
	 * Shared by all accessors; because a static initializer sets it, MyApplication.getApp() must
	 * already return a usable context when UserConfig is first touched.
	 */
	private static Context mContext;

	static {
		mContext = MyApplication.getApp();
	}

	/**
	 * Cached instance handed out by getInstantce.
	 */
	private static UserConfig userConfig;


	public String getChannelid() {
		// Defaults to an empty string instead of null, unlike most string keys here; urlAppend
		// URL-encodes this value into channel_id.
		return Configs.getSharePreStr(mContext, FILE_NAME, "channel_id_gift", "");
	}

	public void setChannelid(String id) {
		Configs.putSharePreStr(mContext, FILE_NAME, "channel_id_gift", id);
	}

	public String getIMEI() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "imei", null);
	}

	public void setIMEI(String IMEI) {
		Configs.putSharePreStr(mContext, FILE_NAME, "imei", IMEI);
	}
	/**
	 * 获取版本信息
	 */
	public String getAppVersion() {
		// Null default, so callers must handle a version that was never saved.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_version", null);
	}

	/**
	 * 设置版本信息
	 */
	public void setAppVersion(String versionName) {
		Configs.putSharePreStr(mContext, FILE_NAME, "app_version", versionName);
	}

	/**
	 * 版本更新tv
	 */
	public String getAppVersionUpdataTV() {

		return Configs.getSharePreStr(mContext, FILE_NAME, "app_version_updata_tv", null);
	}

	public void setAppVersionUpdataTV(String updataTv) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_version_updata_tv", updataTv);
	}

	/**
	 * 更新缓存code
	 */
	public String getCacheCode() {

		// Default is the string "0", so a cache code that was never saved reads as "0" instead of
		// null.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_cache_code", "0");
	}

	public void setCacheCode(String cacheCode) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_cache_code", cacheCode);
	}
	/**
	 * 是否开启H5拦截
	 */
	public Boolean getInterceptH5() {
		// Boolean keys pass no default here; what an unset key reads as is decided inside
		// Configs.getSharePreBoo.
		return Configs.getSharePreBoo(mContext, FILE_NAME, "app_cache_code_interceptH5");
	}

	public void setInterceptH5(boolean IsInterceptH5) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "app_cache_code_interceptH5", IsInterceptH5);
	}

	/**
	 * 是否弹出隐私政策
	 */
	public Boolean getShowPrivacyPolicy() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "app_ShowPrivacyPolicy_yx");
	}

	public void setShowPrivacyPolicy(boolean showPrivacyPolicy) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "app_ShowPrivacyPolicy_yx", showPrivacyPolicy);
	}

	/**
	 * 是否登录
	 */
	public Boolean getIsLogin() {
		// Login state lives only in this file; clearConfig removes it along with the username and
		// user id.
		return Configs.getSharePreBoo(mContext, FILE_NAME, "user_login_status_hlyx");
	}

	public void setIsLogin(Boolean isLogin) {
		Configs.putSharePreBoo(mContext, FILE_NAME, "user_login_status_hlyx", isLogin);

	}

	public Boolean getAgreeYSTK() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "user_agree_ystk_gift");
	}

	public void setAgreeYSTK(Boolean agree) {
		Configs.putSharePreBoo(mContext, FILE_NAME, "user_agree_ystk_gift", agree);

	}

	public Boolean getIsUseJY() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "user_is_use_jy");
	}

	public void setIsUseJY(Boolean yes) {
		Configs.putSharePreBoo(mContext, FILE_NAME, "user_is_use_jy", yes);

	}

	// 是否需要删除安装包
	public Boolean getNeedDelAPK() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "app_need_delete");
	}

	public void setNeedDelAPK(Boolean needdelete) {
		Configs.putSharePreBoo(mContext, FILE_NAME, "app_need_delete", needdelete);

	}

	//用户ID
	public String getUserID() {
		// No default, so this reads null until setUserID has run.
		return Configs.getSharePreStr(mContext, FILE_NAME, "user_id", null);
	}

	public void setUserID(String id) {
		Configs.putSharePreStr(mContext,FILE_NAME, "user_id", id);
	}

	//用户名
	public String getUsername() {
		// urlAppend reads this value and URL-encodes it into the username parameter.
		return Configs.getSharePreStr(mContext, FILE_NAME, "auto_username_hlyx", null);
	}

	public void setUsername(String username) {
		Configs.putSharePreStr(mContext,FILE_NAME, "auto_username_hlyx", username);
	}

	/**
	 * 等级
	 */
	public String getGrade() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "auto_grade", null);
	}

	public void setGrade(String grade) {
		Configs.putSharePreStr(mContext,FILE_NAME, "auto_grade", grade);
	}

	/**
	 * 昵称
	 */
	public String getShowname() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "show_name_hlyx", null);
	}

	public void setShowname(String showname) {
		Configs.putSharePreStr(mContext,FILE_NAME, "show_name_hlyx", showname);
	}
	//是否是VIP
	public Boolean getIsVip() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "is_vip");
	}

	public void setIsVip(Boolean isVip) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "is_vip", isVip);
	}

	/**
	 * 是否关闭自动下载
	 */
	public Boolean getAutoDownLoadClose() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "is_autodownloadclose");
	}

	public void setAutoDownLoadClose(Boolean isAppClose) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "is_autodownloadclose", isAppClose);
	}

	/**
	 * 待支付
	 */
	public Boolean getWaitPay() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_pay");
	}

	public void setWaitPay(Boolean waitPay) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "wait_pay", waitPay);
	}

	/**
	 * 待使用
	 */
	public Boolean getWaitReceive() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_receive");
	}

	public void setWaitReceive(Boolean waitReceive) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "wait_receive", waitReceive);
	}

	/**
	 * 待评论/售后
	 */
	public Boolean getWaitComment() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "wait_comment");
	}

	public void setWaitComment(Boolean waitComment) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "wait_comment", waitComment);
	}
	/**
	 * 余额
	 */
	public String getBalance() {
		// Balance, vouchers, points and follow count are all kept as strings, so any parsing or
		// number formatting is left to callers.
		return Configs.getSharePreStr(mContext, FILE_NAME, "balance", null);
	}

	public void setBalance(String balance) {
		Configs.putSharePreStr(mContext,FILE_NAME, "balance", balance);
	}
	/**
	 * 代金券
	 */
	public String getVouchers() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "vouchers", null);
	}

	public void setVouchers(String vouchers) {
		Configs.putSharePreStr(mContext,FILE_NAME, "vouchers", vouchers);
	}
	/**
	 * 积分
	 */
	public String getPoints() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "points", null);
	}

	public void setPoints(String points) {
		Configs.putSharePreStr(mContext,FILE_NAME, "points", points);
	}

	/**
	 * 关注数
	 */
	public String getGuanzhu() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "guanzhu", null);
	}

	public void setGuanzhu(String guanzhu) {
		Configs.putSharePreStr(mContext,FILE_NAME, "guanzhu", guanzhu);
	}
	/**
	 * 是否需要登录
	 */
	public Boolean getIsneedlogin() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "isneedlogin");
	}

	public void setIsneedlogin(Boolean isneedlogin) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "isneedlogin", isneedlogin);
	}
	/**
	 * 头像
	 */
	public String getGravatar() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "gravatar", null);
	}

	public void setGravatar(String gravatar) {
		Configs.putSharePreStr(mContext,FILE_NAME, "gravatar", gravatar);
	}

	/**
	 * 是否跳转H5
	 */
	public Boolean getHasLink() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "has_link");
	}

	public void setHasLink(Boolean hasLink) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "has_link", hasLink);
	}
	/**
	 * 跳转H5的文字
	 */
	public String getLinkText() {
		// Text and URL are separate keys from has_link, so writing one leaves the other two
		// unchanged.
		return Configs.getSharePreStr(mContext, FILE_NAME, "link_text", null);
	}

	public void setLinkText(String linkText) {
		Configs.putSharePreStr(mContext,FILE_NAME, "link_text", linkText);
	}
	/**
	 * 跳转H5的链接
	 */
	public String getLinkUrl() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "link_url", null);
	}

	public void setLinkUrl(String linkUrl) {
		Configs.putSharePreStr(mContext,FILE_NAME, "link_url", linkUrl);
	}

	/**
	 * ABTEST类型
     */
	public String getABTestType() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "ab_test", null);
	}

	public void setABTestType(String abTestType) {
		Configs.putSharePreStr(mContext,FILE_NAME, "ab_test", abTestType);
	}

	/**
	 * 是否关闭微信
     */
	public Boolean getIsCloseWxUser() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "IsCloseWxUser");
	}

	public void setIsCloseWxUser(Boolean IsCloseWxUser) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "IsCloseWxUser", IsCloseWxUser);
	}

	public Boolean getIsCloseWxOrder() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "IsCloseWxOrder");
	}

	public void setIsCloseWxOrder(Boolean IsCloseWxOrder) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "IsCloseWxOrder", IsCloseWxOrder);
	}

	/**
	 * 是否已获取定位
	 */
	public Boolean getIsGotLoaction() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "IsGotLoaction");
	}
	public void setIsGotLoaction(Boolean IsGotLoaction) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "IsGotLoaction", IsGotLoaction);
	}

	/**
	 * 是否不应用默认备选
	 */
	public boolean getIsCloseFirstAddress() {
		// Declared as primitive boolean, unlike most flag getters, so whatever getSharePreBoo
		// returns is unboxed here; the stored key IsFirstAddress differs from the method name, and
		// renaming it would lose saved values.
		return Configs.getSharePreBoo(mContext, FILE_NAME, "IsFirstAddress");
	}

	public void setIsCloseFirstAddress(Boolean IsCloseFirstAddress) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "IsFirstAddress", IsCloseFirstAddress);
	}

	public Long getAllCityLastTime() {
		// Uses the long variants of the Configs helpers; the setter takes a primitive long.
		return Configs.getSharePreLong(mContext, FILE_NAME, "AllCityLastTime");
	}

	public void setAllCityLastTime(long AllCityLastTime) {
		Configs.putSharePreLong(mContext,FILE_NAME, "AllCityLastTime", AllCityLastTime);
	}

	/**
	 * 收获地址半屏定位的省份
	 * @param BDProvince
	 */
	public void setBDProvince(String BDProvince) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_bd_province_yx", BDProvince);
	}
	public String getBDProvince() {
		// Province, city and district getters fall back to fixed place names, so callers get a
		// place name instead of null when nothing has been stored.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_province_yx", "北京");
	}

	/**
	 * 收获地址半屏定位的城市
	 * @param BDProvince
	 */
	public void setBDCity(String BDProvince) {
		// The parameter is named BDProvince but is written under the city key.
		Configs.putSharePreStr(mContext,FILE_NAME, "app_bd_city_yx", BDProvince);
	}
	public String getBDCity() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_city_yx", "北京");
	}
	/**
	 * 收获地址半屏定位的区县
	 * @param BDDistrict
	 */
	public void setBDDistrict(String BDDistrict) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_bd_district_yx", BDDistrict);
	}
	public String getBDDistrict() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_district_yx", "东城区");
	}
	/**
	 * 收获地址半屏的城市编号
	 * @param BDAddCode
	 */
	public void setBDAddCode(String BDAddCode) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_bd_addcode_yx", BDAddCode);
	}
	public String getBDAddCode() {
		// Unlike the other location getters this one has no fallback and returns null when unset.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_bd_addcode_yx", null);
	}
	/**
	 * 自定位或者别的方式是否 确认了选择城市
     */
	public Boolean getSureCity() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "app_sure_city_yx");
	}
	public void setSureCity(Boolean isAllCity) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "app_sure_city_yx", isAllCity);
	}
	/**
	 * SessionId
	 */
	public String getHuaSessionId() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_sessionid_yx", null);
	}
	public void setHuaSessionId(String isAllCity) {
		// The parameter is named isAllCity but holds the session id written under
		// app_sessionid_yx.
		Configs.putSharePreStr(mContext,FILE_NAME, "app_sessionid_yx", isAllCity);
	}
	/**
	 * mycity
	 */
	public void setMyCity(String MyCity) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_mycity2_yx", MyCity);
	}
	public String getMyCity() {
		// The My* keys are a separate set from the BD* keys above, each with its own defaults;
		// writing one set leaves the other untouched.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_mycity2_yx", "北京");
	}
	/**
	 * MyProvince yx
	 */
	public void setMyProvince(String MyProvince) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_myprovince2_yx", MyProvince);
	}
	public String getMyProvince() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_myprovince2_yx", "北京");
	}
	/**
	 * MyArea yx
	 */
	public void setMyArea(String MyArea) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_myarea2_yx", MyArea);
	}
	public String getMyArea() {
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_myarea2_yx", "东城区");
	}
	/**
	 * MyAreaCode  yx
	 */
	public void setMyAreaCode(String MyAreaCode) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_myareacode2_yx", MyAreaCode);
	}
	public String getMyAreaCode() {
		// Fallback area code returned as a string when none has been stored; it is not parsed
		// here.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_myareacode2_yx", "110101");
	}
	public void setHuaAboutUsUrl(String HuaAboutUsUrl) {
		Configs.putSharePreStr(mContext,FILE_NAME, "app_hua_about_us_yx", HuaAboutUsUrl);
	}
	public String getHuaAboutUsUrl() {
		// Falls back to a built-in help page URL when no value has been saved.
		return Configs.getSharePreStr(mContext, FILE_NAME, "app_hua_about_us_yx",
				"https://app.giftshop.example/help/gift_about.html");
	}
	/**
	 * 是否打开过 com.raltenia.gift
	 */
	public boolean getIsOpend() {
		// Another primitive boolean getter, paired with a setter that also takes a primitive.
		return Configs.getSharePreBoo(mContext, FILE_NAME, "IsOpend");
	}

	public void setIsOpend(boolean IsOpend) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "IsOpend", IsOpend);
	}
	/**
	 * 个人中心商品推荐
	 */
	public Boolean getIsCloseTuijian() {
		return Configs.getSharePreBoo(mContext, FILE_NAME, "user_agree_gexing_tuijian_gift");
	}
	public void setIsCloseTuijian(Boolean isCloseTuijian) {
		Configs.putSharePreBoo(mContext,FILE_NAME, "user_agree_gexing_tuijian_gift", isCloseTuijian);
	}
	/**
	 * BaseUrl
	 */
	public void setBaseUrl(String BaseUrl) {
		Configs.putSharePreStr(mContext,FILE_NAME, "base_url_gift", BaseUrl);
	}
	public String getBaseUrl() {
		// A stored value takes precedence; otherwise the built-in base address is returned.
		return Configs.getSharePreStr(mContext, FILE_NAME, "base_url_gift", "https://app.giftshop.example");
	}

	/**
	 * Synchronized so concurrent first calls create a single instance; later calls return the
	 * cached one.
	 */
	public synchronized static UserConfig getInstantce() {
		if (userConfig == null) {
			userConfig = new UserConfig();
		}
		return userConfig;
	}

	/**
	 * Uses the caller's context instead of mContext, and clears every key in the file, not only
	 * user keys, so the getters' defaults apply again afterwards.
	 */
	public static void clearConfig(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE).edit();
		editor.clear();
		// The edit is committed through the Configs compat helper instead of being applied
		// directly.
		Configs.SharedPreferencesCompat.apply(editor);
	}

}
