// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: login, registration, password reset, captcha and SMS codes, third-party sign-in, logout,
// profile, mobile/email bindings, identity checks and account closure. It also stands in for the
// WeChat and QQ sign-in servers (api.weixin.qq.com, graph.qq.com) that the app asks directly.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

public class AccountApi {

    private static final Random RANDOM = new Random();

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
        b.route("/AppYanXuan/loginYX/", AccountApi::login);
        b.route("/HuaCtrler/GeetestCaptcha", AccountApi::geetestInit);
        b.route("/HuaCtrler/CheckGeetestCaptcha", AccountApi::geetestCheck);
        b.route("/AppYanXuan/loginYX/ValidCodeImg", AccountApi::imageCode);
        b.route("/AppYanXuan/regYX/ValidCodeImg", AccountApi::imageCode);
        b.route("/AppYanXuan/forgetpwdYX/ValidCodeImg", AccountApi::imageCode);
        b.route("/ImgAuthenCode/index", AccountApi::imageCode);
        b.route("/ImgAuthenCode/indexYX", AccountApi::imageCode);
        b.route("/SmsAuthenCode/SendV2", AccountApi::sendSms);
        b.route("/SmsAuthenCode/SendEmailV1", AccountApi::sendEmail);
        b.route("/AppYanXuan/forgetpwdYX/", AccountApi::forgetPassword);
        // Third-party sign-in: the platforms' own servers (stand-ins) and the shop's side.
        b.route("api.weixin.qq.com", "/sns/oauth2/access_token", AccountApi::wxAccessToken);
        b.route("api.weixin.qq.com", "/sns/userinfo", AccountApi::wxUserInfo);
        b.route("graph.qq.com", "/user/get_user_info", AccountApi::qqUserInfo);
        b.route("/AppYanXuan/OtherLoginYX/WxAuthorizedV1", AccountApi::otherLogin);
        b.route("/AppYanXuan/OtherLoginYX/QQAuthorizedV1", AccountApi::otherLogin);
        b.route("/AppYanXuan/OtherLoginYX/ValidPasswordAndCreateMemberV1", AccountApi::otherBindByPassword);
        b.route("/AppYanXuan/OtherLoginYX/ValidMobileAndCreateMemberV1", AccountApi::otherBindByMobile);
        b.route("/AppYanXuan/OtherLoginYX/GetAlipayAuth/", AccountApi::alipayAuthInfo);
        b.route("/AppYanXuan/myinfoYX/BindedAllInfo", AccountApi::bindedAllInfo);
        b.route("/AppYanXuan/myinfoYX/RelateThirdPlatform", AccountApi::relateThird);
        b.route("/AppYanXuan/myinfoYX/CancelRelation", AccountApi::cancelRelation);
        // Profile, bindings and identity checks.
        b.route("/AppYanXuan/myinfoYX/PersonalInformation", AccountApi::personalInformation);
        b.route("/AppYanXuan/myinfoYX/PersonInfoSaveDo", AccountApi::personInfoSave);
        b.route("/ImgMng/Img02ImgUpload/ApiUploadPic", AccountApi::uploadHead);
        b.route("/AppYanXuan/MyInfoYX/BindNewPhoneV1", AccountApi::bindNewPhone);
        b.route("/AppYanXuan/MyInfoYX/BindNewEmailV1", AccountApi::bindNewEmail);
        b.route("/AppYanXuan/MyInfoYX/AccountVerifyV1", AccountApi::verifyWays);
        b.route("/AppYanXuan/MyInfoYX/BindChangeBySmsV1", AccountApi::verifyBySms);
        b.route("/AppYanXuan/MyInfoYX/BindChangeByEmailV1", AccountApi::verifyByEmail);
        b.route("/AppYanXuan/MyInfoYX/BindChangeByPwdV1", AccountApi::verifyByPassword);
        b.route("/AppYanXuan/MyInfoYX/ChangePasswordV1", AccountApi::changePassword);
        b.route("/api/myinfo/GetCanCloseAccountWay", AccountApi::closeWays);
        b.route("/api/myinfo/CloseAccountVerify", AccountApi::closeAccount);
    }

    // ------------------------------------------------------------------ codes sent to the user

    /**
     * The last code the server sent (by SMS or email) to a mobile or email address, from any
     * session, or null: what the user would read on the phone or in the mail box.
     */
    public static String lastCode(String to) {
        synchronized (Backend.LOCK) {
            for (Session s : Backend.store.sessions.values()) {
                Object code = s.values.get("code:" + to);
                if (code != null) {
                    return (String) code;
                }
            }
            return null;
        }
    }

    /** The image code last shown to a session, or null. */
    public static String imageCodeOf(Session s) {
        return (String) s.values.get("imgcode");
    }

    /** A new 6-digit code for the target, kept in the session (the SMS or mail sent). */
    static String sendCode(Call c, String to) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.session().values.put("code:" + to, code);
        c.session().values.put("sent:" + to, Boolean.TRUE);
        return code;
    }

    /** True when the code is the one last sent to the target in this session; it is used up. */
    static boolean takeCode(Call c, String to, String code) {
        Object sent = c.session().values.get("code:" + to);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            return false;
        }
        c.session().values.remove("code:" + to);
        return true;
    }

    /**
     * Whether a code may be sent now without an image code: a passed captcha check of this
     * session is used up by one send; a second send to the same target, or a send with no
     * passed check, needs the image code the session was shown.
     */
    static boolean mayResend(Call c, String to, String imgCode) {
        Session s = c.session();
        Object img = s.values.get("imgcode");
        if (imgCode != null && img != null && img.toString().equalsIgnoreCase(imgCode.trim())) {
            s.values.remove("imgcode");
            return true;
        }
        if (Boolean.TRUE.equals(s.values.remove("captchaOk")) && s.values.get("sent:" + to) == null) {
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ captcha

    /** Geetest api1: a new challenge for this session, in Datas.Data (DataStatus 200: use Geetest). */
    static Object geetestInit(Call c) {
        String challenge = md5(c.session().id + System.nanoTime());
        c.session().values.put("captcha", challenge);
        c.session().values.remove("captchaOk");
        JSONObject data = new JSONObject(true);
        data.put("success", 1);
        data.put("gt", "gift-captcha");
        data.put("challenge", challenge);
        data.put("new_captcha", true);
        JSONObject datas = new JSONObject(true);
        datas.put("Data", data);
        return c.reply("0", 200, "", datas);
    }

    /** Geetest api2: the answer must belong to this session's challenge (validate = MD5 of it). */
    static Object geetestCheck(Call c) {
        Object challenge = c.session().values.remove("captcha");
        String validate = c.param("geetest_validate", "");
        if (challenge == null || !challenge.equals(c.param("geetest_challenge"))
                || !validate.equals(md5((String) challenge))
                || !c.param("geetest_seccode", "").equals(validate + "|seccode")) {
            return c.error(1, "验证失败");
        }
        c.session().values.put("captchaOk", Boolean.TRUE);
        return c.ok(message("验证通过"));
    }

    /**
     * An image code: a new 4-digit code for this session, drawn into the picture served; the code
     * is kept in the session (tests read it there).
     */
    static Object imageCode(Call c) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        c.session().values.put("imgcode", code);
        return Backend.codePng(code);
    }

    // ------------------------------------------------------------------ login

    /** /AppYanXuan/loginYX/: the act parameter picks the step. */
    static Object login(Call c) {
        String act = c.param("act", "");
        switch (act) {
            case "login_pwd": {
                Account a = Backend.store.account(c.param("login_name"));
                if (a == null || !a.password.equals(c.param("pass"))) {
                    return c.error(1, "用户名或密码错误");
                }
                return loggedIn(c, a);
            }
            case "login_send_sms_code":
            case "login_send_sms_code_with_imgcode": {
                String mobile = c.param("mobile", "");
                if (!mobile.matches("1\\d{10}")) {
                    return c.error(1, "请输入正确的手机号");
                }
                if (!mayResend(c, mobile, c.param("imgcode"))) {
                    if (act.equals("login_send_sms_code_with_imgcode")) {
                        return c.error(1026, "图片验证码错误");
                    }
                    JSONObject datas = message("请输入图片验证码");
                    datas.put("NeedImgCode", true);
                    return c.ok(datas);
                }
                sendCode(c, mobile);
                JSONObject datas = message("验证码已发送至" + mobile);
                datas.put("NeedImgCode", false);
                return c.ok(datas);
            }
            case "login_reg_with_sms_code": {
                String mobile = c.param("mobile", "");
                if (!takeCode(c, mobile, c.param("yzm"))) {
                    return c.error(1, "验证码错误");
                }
                Account a = Backend.store.account(mobile);
                if (a == null) {
                    a = newAccount(mobile);
                }
                return loggedIn(c, a);
            }
            case "logout": {
                c.session().logout();
                JSONObject o = new JSONObject(true);
                o.put("result", "true");
                return o;
            }
            default:
                return c.error(1, "unknown act: " + act);
        }
    }

    /** Logs the session in: RegisterOrLoginBean's Datas. */
    static Object loggedIn(Call c, Account a) {
        c.session().login(a);
        JSONObject datas = new JSONObject(true);
        datas.put("IsLogined", true);
        datas.put("UserName", a.name);
        datas.put("Avatar", a.head());
        datas.put("Grade", 0);
        return c.ok(datas);
    }

    /** A new member registered by mobile; the login name is made from it. */
    static Account newAccount(String mobile) {
        Account a = new Account();
        a.name = "m" + mobile;
        a.password = Long.toHexString(RANDOM.nextLong());
        a.mobile = mobile;
        a.showName = mobile.substring(0, 3) + "****" + mobile.substring(7);
        a.grade = "普通会员";
        Backend.store.accounts.add(a);
        return a;
    }

    // ------------------------------------------------------------------ codes by SMS and email

    /** The reply to a code request that needs the image code first (DataStatus 1026). */
    static Object needImageCode(Call c) {
        JSONObject datas = message("请输入图片验证码");
        datas.put("NeedImgCode", true);
        return c.reply("0", 1026, "请输入图片验证码", datas);
    }

    /** /SmsAuthenCode/SendV2: an SMS code to a mobile (bindings, identity checks, closing). */
    static Object sendSms(Call c) {
        String mobile = c.param("mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) {
            return c.error(1, "手机号格式不正确");
        }
        if (!mayResend(c, mobile, c.param("imgCode"))) {
            return needImageCode(c);
        }
        sendCode(c, mobile);
        JSONObject datas = message("验证码已发送至" + mobile);
        datas.put("NeedImgCode", false);
        return c.ok(datas);
    }

    /** /SmsAuthenCode/SendEmailV1: a code by email. */
    static Object sendEmail(Call c) {
        String email = c.param("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return c.error(1, "邮箱格式不正确");
        }
        if (!mayResend(c, email, c.param("imgCode"))) {
            return needImageCode(c);
        }
        sendCode(c, email);
        JSONObject datas = message("验证码已发送至" + email);
        datas.put("NeedImgCode", false);
        return c.ok(datas);
    }

    // ------------------------------------------------------------------ forgotten password

    /** /AppYanXuan/forgetpwdYX/: find the account, send the code (or the mail), save the password. */
    static Object forgetPassword(Call c) {
        String name = c.param("login_name", "").trim();
        Account a = Backend.store.account(name);
        if (a == null) {
            return c.error(1, "该账号不存在");
        }
        switch (c.param("act", "")) {
            case "get_pass_login_name": {
                JSONObject datas = new JSONObject(true);
                if (name.equalsIgnoreCase(String.valueOf(a.email)) || a.mobile == null) {
                    if (a.email == null) {
                        return c.error(1, "该账号未绑定手机或邮箱");
                    }
                    // The mail carries a reset code for the account.
                    sendCode(c, a.email);
                    datas.put("GetPwdMethod", "email");
                    datas.put("LoginName", a.email);
                } else {
                    datas.put("GetPwdMethod", "mobile");
                    datas.put("LoginName", a.mobile);
                }
                datas.put("Message", "");
                return c.ok(datas);
            }
            case "get_pass_mobile_code":
                if (a.mobile == null) {
                    return c.error(1, "该账号未绑定手机");
                }
                if (!mayResend(c, a.mobile, c.param("imgCode"))) {
                    return needImageCode(c);
                }
                sendCode(c, a.mobile);
                return c.ok(message("验证码已发送至" + a.mobile));
            case "get_pass_mobile_save": {
                String pass = c.param("pass", "").trim();
                if (a.mobile == null || !takeCode(c, a.mobile, c.param("code"))) {
                    return c.error(1, "验证码错误");
                }
                if (pass.length() < 6) {
                    return c.error(1, "密码不能少于6位");
                }
                a.password = pass;
                return c.ok(message("密码已重置"));
            }
            default:
                return c.error(1, "unknown act");
        }
    }

    // ------------------------------------------------------------------ third-party sign-in

    /** WeChat's server (stand-in): the code the WeChat app gave stands for one WeChat user. */
    static Object wxAccessToken(Call c) {
        String code = c.param("code", "");
        JSONObject o = new JSONObject(true);
        if (code.isEmpty()) {
            o.put("errcode", 40029);
            o.put("errmsg", "invalid code");
            return o;
        }
        String openid = "wx" + md5("wx|" + code).substring(0, 20);
        o.put("access_token", md5("token|" + openid));
        o.put("expires_in", 7200);
        o.put("openid", openid);
        o.put("scope", "snsapi_userinfo");
        return o;
    }

    /** WeChat's server (stand-in): the user of an access token. */
    static Object wxUserInfo(Call c) {
        String openid = c.param("openid", "");
        JSONObject o = new JSONObject(true);
        if (!md5("token|" + openid).equals(c.param("access_token"))) {
            o.put("errcode", 40001);
            o.put("errmsg", "invalid credential");
            return o;
        }
        o.put("openid", openid);
        o.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
        o.put("sex", 0);
        o.put("headimgurl", "https://img.giftstore.example/head/" + openid + ".png");
        return o;
    }

    /** QQ's server (stand-in): the user of an access token. */
    static Object qqUserInfo(Call c) {
        String openid = c.param("openid", "");
        JSONObject o = new JSONObject(true);
        if (openid.isEmpty() || c.param("access_token", "").isEmpty()) {
            o.put("ret", -1);
            o.put("msg", "openid or access_token missing");
            return o;
        }
        o.put("ret", 0);
        o.put("msg", "");
        o.put("nickname", "QQ用户" + openid.substring(openid.length() - 4));
        o.put("figureurl_qq_1", "https://img.giftstore.example/head/" + openid + ".png");
        return o;
    }

    /** The account linked to a platform's user ("weixin:openid" / "qq:openid" / "ali:uid"), or null. */
    static Account linked(String key) {
        for (Account a : Backend.store.accounts) {
            if (!a.closed && a.thirdParty.contains(key)) {
                return a;
            }
        }
        return null;
    }

    static String platformKey(String type, String openid) {
        return type + ":" + openid;
    }

    /** WxQQShouQuanBean's Datas after a login. */
    static Object thirdLoggedIn(Call c, Account a, String text) {
        c.session().login(a);
        JSONObject datas = message(text);
        datas.put("username", a.name);
        datas.put("showname", a.showName == null ? a.name : a.showName);
        return c.ok(datas);
    }

    /**
     * WxAuthorizedV1 / QQAuthorizedV1: a linked user is logged in; an unknown one is kept in the
     * session as pending (1500: link an account first).
     */
    static Object otherLogin(Call c) {
        String type = c.param("type", "");
        String openid = c.param("openid", "");
        if (openid.isEmpty() || openid.equals("null") || !(type.equals("weixin") || type.equals("qq"))) {
            return c.error(1, "授权信息不完整");
        }
        String key = platformKey(type, openid);
        Account a = linked(key);
        if (a != null) {
            return thirdLoggedIn(c, a, "登录成功");
        }
        c.session().values.put("pendingThird", key);
        JSONObject datas = message("请关联账号");
        return c.reply("0", 1500, "", datas);
    }

    /** The pending platform user of a finishing third-party login (appAuthorizedType 0 WeChat, 1 QQ). */
    static String pendingThird(Call c) {
        String key = (String) c.session().values.get("pendingThird");
        String type = "1".equals(c.param("appAuthorizedType")) ? "qq:" : "weixin:";
        return key != null && key.startsWith(type) ? key : null;
    }

    static Object link(Call c, Account a, String key) {
        a.thirdParty.removeIf(k -> k.startsWith(key.substring(0, key.indexOf(':') + 1)));
        a.thirdParty.add(key);
        c.session().values.remove("pendingThird");
        return thirdLoggedIn(c, a, "关联成功");
    }

    /** ValidPasswordAndCreateMemberV1: link the pending user to an account proven by its password. */
    static Object otherBindByPassword(Call c) {
        String key = pendingThird(c);
        if (key == null) {
            return c.error(1, "授权已过期，请重新登录");
        }
        Account a = Backend.store.account(c.param("account", "").trim());
        if (a == null || !a.password.equals(c.param("password"))) {
            return c.reply("0", 1, "账号或密码错误", message("账号或密码错误"));
        }
        return link(c, a, key);
    }

    /** ValidMobileAndCreateMemberV1: link the pending user to the mobile's account, made when new. */
    static Object otherBindByMobile(Call c) {
        String key = pendingThird(c);
        if (key == null) {
            return c.error(1, "授权已过期，请重新登录");
        }
        String mobile = c.param("mobile", "").trim();
        if (!takeCode(c, mobile, c.param("smsCode"))) {
            return c.reply("0", 1, "验证码错误", message("验证码错误"));
        }
        Account a = Backend.store.account(mobile);
        return link(c, a == null ? newAccount(mobile) : a, key);
    }

    /** GetAlipayAuth: the auth info string the Alipay SDK is given (plain text, not JSON). */
    static Object alipayAuthInfo(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        return "apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + md5(c.session().id + a.name).substring(0, 16);
    }

    /** BindedAllInfo: AccountBindBean, the account's bindings. */
    static Object bindedAllInfo(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        JSONObject datas = bindStates(a);
        datas.put("IsDefaultPassword", false);
        datas.put("WxBindStatus", platformOf(a, "weixin:") != null);
        datas.put("QQBindStatus", platformOf(a, "qq:") != null);
        datas.put("AliBindStatus", platformOf(a, "ali:") != null);
        datas.put("WxText", platformOf(a, "weixin:") != null ? "已绑定" : "未绑定");
        datas.put("QQText", platformOf(a, "qq:") != null ? "已绑定" : "未绑定");
        datas.put("AliText", platformOf(a, "ali:") != null ? "已绑定" : "未绑定");
        return c.ok(datas);
    }

    static String platformOf(Account a, String prefix) {
        for (String k : a.thirdParty) {
            if (k.startsWith(prefix)) {
                return k;
            }
        }
        return null;
    }

    /** RelateThirdPlatform: link WeChat (json_data = its user info), QQ (json_data with uid) or Alipay. */
    static Object relateThird(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String type = c.param("type", "");
        String key;
        try {
            if (type.equals("ali")) {
                String result = c.param("authSucStr", "");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("user_id=\"?(\\w+)").matcher(result);
                if (!result.contains("result_code=\"200\"") && !result.contains("result_code=200") || !m.find()) {
                    return c.reply("0", 1, "支付宝授权失败", message("支付宝授权失败"));
                }
                key = "ali:" + m.group(1);
            } else {
                JSONObject info = JSONObject.parseObject(c.param("json_data", "{}"));
                String id = type.equals("wx") ? info.getString("openid") : info.getString("uid");
                if (id == null || id.isEmpty() || !(type.equals("wx") || type.equals("qq"))) {
                    return c.reply("0", 1, "授权信息不完整", message("授权信息不完整"));
                }
                key = (type.equals("wx") ? "weixin:" : "qq:") + id;
            }
        } catch (RuntimeException e) {
            return c.error(1, "授权信息不完整");
        }
        Account other = linked(key);
        if (other != null && other != a) {
            return c.reply("0", 1, "该账号已关联其他会员", message("该账号已关联其他会员"));
        }
        a.thirdParty.removeIf(k -> k.startsWith(key.substring(0, key.indexOf(':') + 1)));
        a.thirdParty.add(key);
        return c.ok(message("绑定成功"));
    }

    /** CancelRelation: unlink one platform (wx / qq / ali). */
    static Object cancelRelation(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String type = c.param("type", "");
        String prefix = type.equals("wx") ? "weixin:" : type.equals("qq") ? "qq:" : type.equals("ali") ? "ali:" : null;
        if (prefix == null || platformOf(a, prefix) == null) {
            return c.reply("0", 1, "未绑定该账号", message("未绑定该账号"));
        }
        a.thirdParty.removeIf(k -> k.startsWith(prefix));
        return c.ok(message("解绑成功"));
    }

    // ------------------------------------------------------------------ profile

    /** MobileBindStatus / EmailBindStatus (Unbind / ToVerify / Binded), their texts, the values. */
    static JSONObject bindStates(Account a) {
        JSONObject d = new JSONObject(true);
        d.put("Mobile", a.mobile == null ? "" : a.mobile);
        d.put("MobileBindStatus", a.mobile == null ? "Unbind" : "Binded");
        d.put("MobileBindDesc", a.mobile == null ? "去绑定" : "更换");
        d.put("Email", a.email == null ? "" : a.email);
        d.put("EmailBindStatus", a.email == null ? "Unbind" : a.emailUnverified ? "ToVerify" : "Binded");
        d.put("EmailBindDesc", a.email == null ? "去绑定" : a.emailUnverified ? "去验证" : "更换");
        return d;
    }

    /** PersonalInformation: UserInfoBindBean. */
    static Object personalInformation(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        JSONObject d = bindStates(a);
        d.put("UserId", a.name);
        d.put("Gravatar", a.head());
        d.put("RealName", a.realName == null ? "" : a.realName);
        d.put("Sex", a.sex == null ? "" : a.sex);
        d.put("Birthday", a.birthday == null ? "" : a.birthday);
        return c.ok(d);
    }

    /** PersonInfoSaveDo: name, sex, birthday (yyyy-MM-dd, not in the future) and the uploaded picture. */
    static Object personInfoSave(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String birthday = c.param("birthday", "").trim();
        long day = Store.time(birthday);
        if (!birthday.isEmpty() && (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || day < 0 || day > System.currentTimeMillis())) {
            return c.reply("0", 1, "生日格式不正确", message("生日格式不正确"));
        }
        String sex = c.param("sex");
        if (sex != null && !sex.equals("男") && !sex.equals("女")) {
            return c.reply("0", 1, "性别不正确", message("性别不正确"));
        }
        a.realName = c.param("realName", "").trim();
        if (sex != null) {
            a.sex = sex;
        }
        a.birthday = birthday.isEmpty() ? null : birthday;
        String gravatar = c.param("gravatar", "").trim();
        if (!gravatar.isEmpty()) {
            a.headImg = gravatar;
        }
        return c.ok(message("保存成功"));
    }

    /**
     * ApiUploadPic: the head picture of userId (multipart gravatarFile), kept and served at the
     * address that comes back. The image host gets no session cookie of the shop's host: the user
     * is named by userId.
     */
    static Object uploadHead(Call c) {
        Account a = Backend.store.account(c.param("userId"));
        if (a == null) {
            return c.error(1, "用户不存在");
        }
        if (c.uploads.isEmpty() || c.uploads.get(0).bytes.length == 0) {
            return c.error(1, "请选择图片");
        }
        String url = Backend.store.keep("https://img.giftstore.example/head/" + a.name + "-" + Backend.store.nextId() + ".png", c.uploads.get(0));
        JSONObject datas = message("上传成功");
        datas.put("gravatar", url);
        return c.ok(datas);
    }

    // ------------------------------------------------------------------ bindings and identity

    /** Whether this session proved the user's identity (YZPhone / YZEmail / YZPw) for a change. */
    static boolean identityProven(Call c) {
        return Boolean.TRUE.equals(c.session().values.get("identity"));
    }

    /** BindNewPhoneV1: the mobile proven by its SMS code becomes the account's. */
    static Object bindNewPhone(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String mobile = c.param("mobile", "").trim();
        if (a.mobile != null && !a.mobile.equals(mobile) && !identityProven(c)) {
            return c.error(1, "请先验证身份");
        }
        Account other = Backend.store.account(mobile);
        if (other != null && other != a) {
            return c.error(1, "该手机号已被其他账号绑定");
        }
        if (!takeCode(c, mobile, c.param("smsCode"))) {
            return c.error(1, "验证码错误");
        }
        a.mobile = mobile;
        c.session().values.remove("identity");
        return c.ok(message("绑定成功"));
    }

    /** BindNewEmailV1: the email proven by its code becomes the account's (verified). */
    static Object bindNewEmail(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String email = c.param("email", "").trim();
        if (a.email != null && !a.emailUnverified && !a.email.equalsIgnoreCase(email) && !identityProven(c)) {
            return c.error(1, "请先验证身份");
        }
        Account other = Backend.store.account(email);
        if (other != null && other != a) {
            return c.error(1, "该邮箱已被其他账号绑定");
        }
        if (!takeCode(c, email, c.param("emailCode"))) {
            return c.error(1, "邮件验证码错误");
        }
        a.email = email;
        a.emailUnverified = false;
        c.session().values.remove("identity");
        return c.ok(message("绑定成功"));
    }

    /** AccountVerifyV1: VerifyListBean, the ways this account can prove who it is. */
    static Object verifyWays(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        JSONObject d = new JSONObject(true);
        d.put("IsVerifyPhone", a.mobile != null);
        d.put("Phone", a.mobile == null ? "" : a.mobile);
        d.put("IsVerifyEmail", a.email != null && !a.emailUnverified);
        d.put("Email", a.email == null ? "" : a.email);
        d.put("IsVerifyPwd", true);
        return c.ok(d);
    }

    static Object identityOk(Call c) {
        c.session().values.put("identity", Boolean.TRUE);
        return c.ok(message("验证成功"));
    }

    /** BindChangeBySmsV1: the code sent to the account's own mobile. */
    static Object verifyBySms(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String mobile = c.param("mobile", "").trim();
        if (a.mobile == null || !a.mobile.equals(mobile) || !takeCode(c, mobile, c.param("smsCode"))) {
            return c.error(1, "验证码错误");
        }
        return identityOk(c);
    }

    /** BindChangeByEmailV1: the code sent to the account's own email. */
    static Object verifyByEmail(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String email = c.param("email", "").trim();
        if (a.email == null || !a.email.equalsIgnoreCase(email) || !takeCode(c, email, c.param("emailCode"))) {
            return c.error(1, "邮件验证码错误");
        }
        return identityOk(c);
    }

    /** BindChangeByPwdV1: the current password. */
    static Object verifyByPassword(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        if (!a.password.equals(c.param("pwd"))) {
            return c.error(1, "原密码错误");
        }
        return identityOk(c);
    }

    /** ChangePasswordV1: after a proven identity, the new password (twice, at least 6 characters). */
    static Object changePassword(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        if (!identityProven(c)) {
            return c.error(1, "请先验证身份");
        }
        String pwd = c.param("newPwd", "");
        if (!pwd.equals(c.param("confirmPwd"))) {
            return c.error(1, "两次输入的密码不一致");
        }
        if (pwd.length() < 6) {
            return c.error(1, "密码不能少于6位");
        }
        a.password = pwd;
        c.session().values.remove("identity");
        return c.ok(message("密码修改成功"));
    }

    // ------------------------------------------------------------------ closing the account

    /** GetCanCloseAccountWay: UserCancellationWayBean, the mobile and email a code can go to. */
    static Object closeWays(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        JSONObject d = new JSONObject(true);
        d.put("mobile", a.mobile == null ? "" : a.mobile);
        d.put("canMobileVaild", a.mobile != null);
        d.put("email", a.email == null ? "" : a.email);
        d.put("canEmailValid", a.email != null && !a.emailUnverified);
        return c.ok(d);
    }

    /** CloseAccountVerify: the code sent to the account's mobile or email closes it, with the reason. */
    static Object closeAccount(Call c) {
        Account a = c.user();
        if (a == null) {
            return c.error(1016, "请先登录");
        }
        String to = c.param("acount", "").trim();
        if (!(to.equals(a.mobile) || to.equalsIgnoreCase(String.valueOf(a.email)))) {
            return c.error(1, "账号信息不符");
        }
        if (c.param("reason", "").trim().isEmpty()) {
            return c.error(1, "请填写原因");
        }
        if (!takeCode(c, to, c.param("code"))) {
            return c.error(1, "验证码错误");
        }
        a.closed = true;
        a.closeReason = c.param("reason").trim();
        c.session().logout();
        return c.ok(message("账号已注销"));
    }

    /** {"Message": text}. */
    static JSONObject message(String text) {
        JSONObject o = new JSONObject(true);
        o.put("Message", text);
        return o;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
