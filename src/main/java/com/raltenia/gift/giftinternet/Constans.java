/*
 * Groups constants shared across the app: payment result markers, third-party login and user-info
 * endpoints, cached file names, intent extra keys and storage paths. Paths are built once, at
 * class initialisation, from the external storage directory. Each is nested under one app folder
 * and ends with a file separator, so callers append file names directly. SDCARD_IS_EXIST is also
 * captured at class initialisation and does not follow later mount changes.
 */
package com.raltenia.gift.giftinternet;

import android.os.Environment;

import java.io.File;

/**
 * 网络配置参数
 *
 */

public class Constans {
    /*
     * 支付相关参数
     */

    // 支付成功
    public static final String PAY_SUCCED = "paysucceed";
    // 支付失败
    public static final String PAY_FAILED = "payfailed";

    /**
     * 请求code的地址
     */
    public static final String API_WEIXIN_GET_CODE = "https://api.weixin.qq.com/sns/oauth2/";

    /**
     * 获取微信个人信息
     */
    public static final String API_WEIXIN_GET_USERINFO = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * QQ登录获取用户个人信息
     */
    public static final String API_QQ_GET_USERINFO="https://graph.qq.com/user/get_user_info";

    //开屏广告文件名（存储在SD卡中）
    public static final String OPENING_AD_FILE_NAME = "openingAd_v2";

    /**
     * 缓存"用户个人中心 列表数据"的文件名
     */
    public static final String USER_FRAGMENT_MENU_FILE_NAME = "user_fragment_menu_file_name_V1";

    /**
     * app开屏启动广告接口地址
     */
    public static final String URL_AD = "https://app.flowers.example/api/launch_ad";

    /*
     * 网络编码相关参数
     */
    public static final String EXTRA_KEY_URL = "callback_url";
    public static final String EXTRA_KEY_TOKEN = "token";

    /**
     * Unlike the final keys above, this key and the two below are not final, so any code may
     * reassign them at runtime and readers see the last value set.
     */
    public static  String EXTRA_KEY_LOGIN_WEXIN_CODE="extra_key_login_weixin_code";

    public static  String EXTRA_KEY_LOGIN_TYPE="extra_key_login_type";

    public static  String EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE="extra_key_login_weixin_error_code";


    /*
     * 相关路径
     */

    /** APP路径 */
    public static final String APP_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "hua" + File.separator;

    /** SDCard是否存在状态 */
    public static final boolean SDCARD_IS_EXIST = Environment
            .getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    /** 缓存路径 */
    public static final String CACHE_PATH = APP_PATH + "cache" + File.separator;

    /** 防止系统相册扫描 */
    public static final String NOMEDIA = CACHE_PATH + ".nomedia"
            + File.separator;

    /** 数据缓存路径 */
    public static final String DATA_PATH = APP_PATH + "data" + File.separator;

    /** 异常日志 */
    public static final String CRASH_PATH = APP_PATH + "crash"
            + File.separator;

    /** 广告图片路径 */
    public static final String AD_PATH = APP_PATH + "ad" + File.separator;

    /** 邮箱验证 */
    public static final String URL_MAIL_YZM = "https://app.flowers.example/api/yzm/?rmd=";

    /** 测试 */
    public static final String HTTP_USER_URL = "http://203.0.113.10:8888/user";

}
