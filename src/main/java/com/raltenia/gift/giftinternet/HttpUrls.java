/*
 * Holds the request addresses the app calls, each kept as a public static string for the network
 * code to read. Most of them are one shared base address joined with a fixed path. The base comes
 * from shared preferences under UserConfig.FILE_NAME and falls back to a built-in default when
 * nothing is saved. All values are computed once, in declaration order, when the class first
 * loads, so that first access needs MyApplication.getApp() to already return the application. A
 * few help pages and the two image-upload addresses are absolute and do not follow the base.
 */
package com.raltenia.gift.giftinternet;

import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftutils.Configs;
import com.raltenia.gift.giftutils.UserConfig;

/**
 * Has no methods. No field is checked or normalized, so each string is used exactly as written,
 * including its letter case and slashes.
 */
public class HttpUrls {

    /**
     * Declared before everything that uses it and not final. Each constant below that adds a path
     * to URL_BASE is built once when the class loads, so the base URL saved on
     * BaseUrlChangeActivity ("base_url_gift") is read here and applies from the next start.
     */
    public static String URL_BASE = Configs.getSharePreStr(MyApplication.getApp(), UserConfig.FILE_NAME, "base_url_gift", "https://app.giftstore.example");

    /**
     * These three help-page addresses are absolute and not final. They ignore the saved base, and
     * any code can reassign them at runtime.
     */
    public static String URL_CJWT = "https://app.giftstore.example/help/faq.htm";
    public static String URL_ABOUT_US = "https://mp.giftstore.example/_html/help/gift_about.html";
    public static String URL_YSXY = "https://app.giftstore.example/help/private.htm";


    /**
     * The two upload addresses point at separate image hosts. They stay fixed whatever base is
     * saved.
     */
    public final static String URL_UPDATA_IMGS = "https://img.giftstore.example//api/UploadPicture.aspx";

    public final static String URL_UPDATA_IMGS_HEAD = "https://img2.giftstore.example/ImgMng/Img02ImgUpload/ApiUploadPic";

    public final static String URL_USER = URL_BASE+ "/AppYanXuan/MyInfoYX/Index";

    /**
     * The user's own coupon list and the coupons usable on an order are separate endpoints.
     * Applying and cancelling a coupon on an order also go through TradedYX.
     */
    public final static String URL_COUPON_LIST_USER = URL_BASE + "/AppYanXuan/myinfoYX/UserCouponListV1";   // 我的礼品券列表

    public final static String URL_COUPON_LIST_ORDER = URL_BASE + "/AppYanXuan/TradedYX/CouponListV1";   // 订单可用的礼品卡

    public final static String URL_POST_ORDER_WRITE_COUPON = URL_BASE + "/AppYanXuan/TradedYX/UseCoupon";   // 使用礼品券

    public final static String URL_POST_CANCEL_COUPON = URL_BASE + "/AppYanXuan/TradedYX/CancelUseCoupon";   // 取消礼品券

    /**
     * Captcha setup and checking sit under HuaCtrler on the same base, outside the AppYanXuan path
     * tree used by most addresses here.
     */
    public final static String URL_JY_INIT = URL_BASE + "/HuaCtrler/GeetestCaptcha";  // 极验初始化
    public final static String URL_JY_VERIFICATION = URL_BASE + "/HuaCtrler/CheckGeetestCaptcha";  // 极验验证

// 注册登录等接口

    public final static String URL_REGISTER_GET_LOGIN_CODE = URL_BASE + "/AppYanXuan/loginYX/";// 注册(get获取手机验证码) POST 提交注册
    /**
     * Registration, login, forgotten password and the account-security centre each have their own
     * image-code address. The account-security and email image codes use ImgAuthenCode instead of
     * AppYanXuan.
     */
    public final static String URL_GET_VERIFICATION_IMG = URL_BASE + "/AppYanXuan/regYX/ValidCodeImg";// 注册 图片验证码
    public final static String URL_GET_VERIFICATION_IMG_LOGIN= URL_BASE + "/AppYanXuan/loginYX/ValidCodeImg";// 登录 图片验证码
    public final static String URL_GET_VERIFICATION_IMG_REBACK= URL_BASE + "/AppYanXuan/forgetpwdYX/ValidCodeImg";// 忘记密码 图片验证码
    public final static String URL_GET_VERIFICATION_IMG_BIND= URL_BASE + "/ImgAuthenCode/index";// 账号安全中心 图片验证码

    public final static String URL_POST_EMIAIL_BIND_YZM = URL_BASE + "/ImgAuthenCode/indexYX";// 修改登录邮箱 图片验证码
    /**
     * This holds the same string as the registration-code and login-submit addresses, all the
     * loginYX root. Sending a code, registering and logging in are therefore told apart only by
     * the request method and parameters the caller sends.
     */
    public final static String URL_SEND_POHNE_CODE_LOGIN= URL_BASE + "/AppYanXuan/loginYX/";// 快速登录 发送短信验证码

    public final static String URL_LOGIN = URL_BASE + "/AppYanXuan/loginYX/";// 登录提交
    public final static String URL_ADDRESS_DELETE = URL_BASE +  "/AppYanXuan/myinfoYX/DeleteAddress";// 删除地址
    public final static String URL_ADDRESS_SET_DEFAULT = URL_BASE + "/AppYanXuan/myinfoYX/SelectDefaultAddress";// 设置默认地址
    public final static String URL_SEND_ORDER_WRITE_SET_ADDRESS = URL_BASE + "/AppYanXuan/TradedYX/SelectConsigneeV1";// 选中地址
    public final static String URL_ADDRESS_LIST = URL_BASE + "/AppYanXuan/myinfoYX/UserAddressInfo";// 地址列表
    public final static String URL_ADDRESS_SAVE = URL_BASE + "/AppYanXuan/myinfoYX/AddOrUpdateAddressInfo";// 修改或添加地址
    public final static String URL_ADDRESS_INFO_BYID = URL_BASE + "/AppYanXuan/myinfoYX/AddressInfoByIdV1";// 获取地址信息
    /**
     * Already carries a query string, so any extra parameters appended to it must start with &
     * rather than ?.
     */
    public final static String URL_SET_LOGINOUT = URL_BASE + "/AppYanXuan/loginYX/?act=logout"; // 退出
    public final static String URL_POST_FEED_BACK = URL_BASE + "/AppYanXuan/myinfoYX/FeedBack";// 留言反馈
    public final static String URL_POST_KEFU = URL_BASE + "/AppYanXuan/myinfoYX/Chat";
    public final static String URL_POST_ONLINE_MESSAGE = URL_BASE + "/AppYanXuan/myinfoYX/OnLineMessage";// 在线说说留言


    public final static String URL_USER_INFO = URL_BASE + "/AppYanXuan/myinfoYX/PersonalInformation";// 个人资料
    public final static String URL_USER_INFO_SAVE = URL_BASE + "/AppYanXuan/myinfoYX/PersonInfoSaveDo";
    public final static String URL_POST_MOBILE_BIND = URL_BASE + "/AppYanXuan/MyInfoYX/BindNewPhoneV1";// 绑定手机提交验证码
    /**
     * SMS and email verification codes are both sent through SmsAuthenCode, not through a MyInfoYX
     * path.
     */
    public final static String URL_BIND_MOBILE_SMS = URL_BASE + "/SmsAuthenCode/SendV2"; // 绑定手机 发送验证码
    public final static String URL_POST_ACCOUNT_VERIFY_INDEX = URL_BASE+"/AppYanXuan/MyInfoYX/AccountVerifyV1";// 账号安全中心提交 手机号

    public final static String URL_POST_EMAIL_REGISTER_YZMCODE = URL_BASE + "/SmsAuthenCode/SendEmailV1";// 发送邮箱验证码
    public final static String URL_POST_EMIAIL_BIND_NEW = URL_BASE + "/AppYanXuan/MyInfoYX/BindNewEmailV1";// 绑定邮箱提交验证码


    public final static String URL_POST_ACCOUNT_VERIFY_INDEX_PHONE = URL_BASE+"/AppYanXuan/MyInfoYX/BindChangeBySmsV1";// 账号安全中心 更换手机
    public final static String URL_POST_SET_NEW_PW = URL_BASE + "/AppYanXuan/MyInfoYX/ChangePasswordV1";//  修改密码

    public final static String URL_POST_ACCOUNT_VERIFY_INDEX_EMAIL = URL_BASE+"/AppYanXuan/MyInfoYX/BindChangeByEmailV1";// 账号安全中心 更换邮箱
    public final static String URL_POST_ACCOUNT_VERIFY_INDEX_PW = URL_BASE+"/AppYanXuan/MyInfoYX/BindChangeByPwdV1";// 账号安全中心 更换邮箱 密码提交

    public final static String URL_USER_INFO_BIND = URL_BASE + "/AppYanXuan/myinfoYX/BindedAllInfo";//我的

    public final static String URL_POST_BIND_DISANFANG = URL_BASE + "/AppYanXuan/myinfoYX/RelateThirdPlatform";
    public final static String URL_POST_DISANFANG_UNBIND = URL_BASE + "/AppYanXuan/myinfoYX/CancelRelation";
    /**
     * Ends with a slash, so any segment a caller appends follows it directly. The cart-count
     * address also ends this way.
     */
    public final static String URL_ALI_LOGIN_AUTH = URL_BASE + "/AppYanXuan/OtherLoginYX/GetAlipayAuth/";

//  ***************** 订单填写 *******************

    public final static String URL_POST_ORDER_WRITE = URL_BASE + "/AppYanXuan/TradedYX/OrderInfoV2";
    public final static String URL_POST_ORDER_WRITE_NEED_FP = URL_BASE + "/AppYanXuan/TradedYX/SetIsNeedInvoice";//  是否需要发票
    public final static String URL_POST_ORDER_WRITE_NEED_YUE = URL_BASE + "/AppYanXuan/TradedYX/SetUseYuE";//  是否使用余额
    public final static String URL_POST_ORDER_WRITE_NEED_JIFEN = URL_BASE + "/AppYanXuan/TradedYX/SetUseJiFen";//  是否使用积分

    public final static String URL_POST_ORDER_WRITE_PAY_PW = URL_BASE + "/AppYanXuan/TradedYX/VerifyHuaPayPwd";//  花付密码
    public final static String URL_POST_ORDER_WRITE_PAY_PW_SMSCODE = URL_BASE + "/AppYanXuan/TradedYX/ValidSmsCode";//  花付密码 发送手机验证码
    /**
     * Submitting the order is a single call. Invoice, balance, points, greeting-card, buyer and
     * delivery choices are each set beforehand through their own TradedYX addresses.
     */
    public final static String URL_POST_ORDER = URL_BASE + "/AppYanXuan/TradedYX/SubmitOrderV2";//  提交订单
    public final static String URL_POST_ORDER_SET_PW = URL_BASE + "/AppYanXuan/TradedYX/SetHuaPayPwd";//  重置花付密码
    public final static String URL_POST_ORDER_WRITE_HEKA_BEIZHU = URL_BASE + "/AppYanXuan/TradedYX/SetCardMsgAndRemarks";//   贺卡  备注
    public final static String URL_POST_CART_INFO_TYPE = URL_BASE + "/AppYanXuan/TradedYX/SetCartType";//   保存shoppingcartType

    /**
     * Payment results use the /api path on the base, as do the region list and the account-closing
     * addresses further down.
     */
    public final static String URL_POST_PAY_RESULT = URL_BASE + "/api/PayResult/index";
    public final static String URL_ORDER_PAY = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderPayForGift";
    public final static String URL_GIFT_CART_PAY_YANZHENG = URL_BASE + "/AppYanXuan/OrderInfoYX/ValidateLiPinKa";//  礼品卡验证
    public final static String URL_GIFT_CART_PAY = URL_BASE + "/AppYanXuan/OrderInfoYX/PayWithOnlyGiftCard";//  纯礼品卡 充值

    public final static String URL_SEND_ORDER_WRITE_QUICK_MESSAGE = URL_BASE + "/AppYanXuan/TradedYX/MessageRecommended";// 快捷留言 set
    public final static String URL_GET_ORDER_WRITE_BUYER = URL_BASE + "/AppYanXuan/TradedYX/GetPurchaserInfo";// 是否为购买人贺卡
    public final static String URL_POST_ORDER_WRITE_BUYER = URL_BASE + "/AppYanXuan/TradedYX/SetPurchaserInfo";// 为购买人贺卡 set
    public final static String URL_GET_ORDER_WRITE_INVOICE = URL_BASE + "/AppYanXuan/TradedYX/GetInvoiceInfo";// 配送回单
    public final static String URL_POST_ORDER_WRITE_INVOICE = URL_BASE + "/AppYanXuan/TradedYX/SetInvoiceInfo";// 配送回单
    public final static String URL_POST_ORDER_WRITE_DELIVERY = URL_BASE + "/AppYanXuan/TradedYX/GetDeliTime";
    public final static String URL_POST_ORDER_WRITE_DELIVERY_LIST = URL_BASE + "/AppYanXuan/TradedYX/DateRange";
    public final static String URL_POST_ORDER_WRITE_DELIVERY_RANGE = URL_BASE + "/AppYanXuan/TradedYX/TimeRange";
    public final static String URL_SET_ORDER_WRITE_DELIVERY = URL_BASE + "/AppYanXuan/TradedYX/SetDeliTime";




//  ***************** 花毯车 shoppingcarType *******************
    // 花毯车信息列表
    public final static String URL_POST_CART_INFO_LIST = URL_BASE + "/AppYanXuan/TradedYX/GetECartInfo";

    public final static String URL_POST_CART_INFO_SUBMIT = URL_BASE + "/AppYanXuan/TradedYX/SetECartInfo";


    //************************* 新版花礼优选 接口*****************************//

    public final static String URL_POST_MAIN = URL_BASE + "/AppYanXuan/HomeYX/IndexV1";//首页
    /**
     * Holds the same string as URL_LIST_ORDER but is a separate field, so moving the order list
     * means editing both.
     */
    public final static String URL_POST_LIST = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderListV2";//订单列表
    public final static String URL_POST_PRODUCT_DETAIL = URL_BASE + "/AppYanXuan/ItemYX/Detail";//商品详情
    public final static String URL_POST_PRODUCT_DETAIL_DYNAMIC = URL_BASE + "/AppYanXuan/ItemYX/DetailDynamic";//商品变化
    public final static String PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON = URL_BASE + "/AppYanXuan/TradedYX/addcart";// 商品详情加入购物车
    public final static String URL_USER_CART = URL_BASE + "/AppYanXuan/cartYX/CartNum/";//获取购物车数量

    public final static String URL_LIST_XG = URL_BASE + "/AppYanXuan/ItemYX/IndexV1";//鲜果花市频道
    public final static String URL_LIST_ORDER = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderListV2";//订单列表
    public final static String URL_LIST_ORDERDETAIL = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderDetailV2";//订单详情
    public final static String URL_DELETE_ORDER = URL_BASE + "/AppYanXuan/OrderInfoYX/HideOrder";// 隐藏订单
    public final static String URL_RESTORE_OR_CANCEL_ORDER = URL_BASE + "/AppYanXuan/OrderInfoYX/CancelOrRestoreOrder";// 还原或者取消订单
    public final static String URL_EVALUATED_GOOGS_LIST = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderProductReview";//该订单没有评价的商品
    public final static String URL_EVALUATE_SUCCEED = URL_BASE + "/AppYanXuan/OrderInfoYX/ReviewSuccess";//商品评价成功后的界面
    public final static String URL_EVALUATE_REVIEW = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderReview";//评价页面的信息
    public final static String URL_SUBMIT_EVALUATE = URL_BASE + "/AppYanXuan/OrderInfoYX/AddItemReview";//评价内容提交
    public final static String URL_POST_SHOPCAR_CONTORL = URL_BASE + "/AppYanXuan/cartYX/OperationCart";//购物车操作
    public final static String URL_GET_SHOP_CAR_LIST = URL_BASE + "/AppYanXuan/cartYX/Index";//获取购物车列表

    public final static String URL_POST_WX_SHOUQUAN = URL_BASE + "/AppYanXuan/OtherLoginYX/WxAuthorizedV1";//微信授权
    public final static String URL_POST_QQ_SHOUQUAN  = URL_BASE + "/AppYanXuan/OtherLoginYX/QQAuthorizedV1";//QQ授权


    public final static String URL_POST_OTHER_LOGIN_BIND_USERNAME = URL_BASE+ "/AppYanXuan/OtherLoginYX/ValidPasswordAndCreateMemberV1";//已有花优选账号
    public final static String URL_POST_OTHER_LOGIN_BIND_MOBILE = URL_BASE+ "/AppYanXuan/OtherLoginYX/ValidMobileAndCreateMemberV1";//新建会员


    /**
     * All three forgotten-password addresses are the same forgetpwdYX root. Each step is
     * distinguished only by what the caller sends.
     */
    public final static String URL_REBACK_PW_FIRST = URL_BASE +"/AppYanXuan/forgetpwdYX/";// 忘记密码 邮箱 手机保存
    public final static String URL_REGISTER_GET_REBACK_CODE = URL_BASE+ "/AppYanXuan/forgetpwdYX/";// 忘记密码 邮箱 手机保存
    public final static String URL_REBACK_PW_SECOND = URL_BASE+ "/AppYanXuan/forgetpwdYX/";// 忘记密码 密码保存


    //获取全部省市区地址
    public final static String URL_POST_ALL_ADDRESS = URL_BASE + "/api/Default/GetProvCityArea";

    public final static String URL_POST_ORDER_WULIU = URL_BASE + "/AppYanXuan/OrderInfoYX/OrderTracesV2";//查询物流信息

    /**
     * The path is in lower case, unlike the OrderInfoYX paths above, and is kept exactly as
     * written.
     */
    public final static String URL_WULIU_UREG =  URL_BASE + "/AppYanXuan/orderinfoYX/orderurgesubmit";//物流催单

    /**
     * Every address from here to the end follows the same rule: it is built once from URL_BASE
     * when the class loads. The update-check and brand-cake addresses are left non-final, so they
     * can be reassigned at runtime.
     */
    public final static String URL_EVALUATE_LIST = URL_BASE + "/AppYanXuan/ItemYX/Comment";//评论列表



    //app更新接口
       public static String URL_CHECK_VERSION = URL_BASE + "/api/upgrade/?platform=android";


    //获取品牌蛋糕店list
    public static String URL_GET_BRAND_CAKE = URL_BASE + "/AppYanXuan/ItemYX/GetBrandCake";


//商品详情页设置地址，为了获取到配送范围
    public final static String  PRODUCT_DETAIL_SET_ADDRESS = URL_BASE+ "/AppYanXuan/ItemYX/ItemDetailSelectCityV1";


    //花鲜微信小程序 晒单
    public final static String URL_HUAXIAN_SHAIDAN = URL_BASE +"/HuaXian/EvaluationListV1";
    //点赞
    public final static String URL_HUAXIAN_DIANZAN = URL_BASE +"/HuaXian/EvaluationFollowsV1";
    //晒单详情
    public final static String URL_HUAXIAN_SHAIDAN_DETAIL = URL_BASE +"/HuaXian/EvaluationDetailV1";


    //礼品卡首页
    public final static String URL_HOME = URL_BASE+"/AppYanXuan/HomeYx/IndexForGift";

    //虚拟充值list
    public final static String URL_POST_ORDER_WRITE_VIRTUL = URL_BASE + "/AppYanXuan/tradedYX/VirtualGoods";
    //个人中心注销申请
    public final static String URL_GET_CANCLOST_ACCOUNTWAY = URL_BASE + "/api/myinfo/GetCanCloseAccountWay";
    //注销申请
    public final static String URL_CLOSE_ACCOUNT_VERIFY = URL_BASE + "/api/myinfo/CloseAccountVerify";

}
