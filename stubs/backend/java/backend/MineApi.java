// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: my page, personal info, addresses, coupons, bindings, feedback, account cancellation, uploads.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
        b.route("/AppYanXuan/MyInfoYX/Index", MineApi::userInfo);
        b.route("/AppYanXuan/myinfoYX/UserAddressInfo", MineApi::addressList);
        b.route("/AppYanXuan/myinfoYX/SelectDefaultAddress", MineApi::setDefault);
        b.route("/AppYanXuan/myinfoYX/DeleteAddress", MineApi::deleteAddress);
        b.route("/AppYanXuan/myinfoYX/AddressInfoByIdV1", MineApi::addressInfo);
        b.route("/AppYanXuan/myinfoYX/AddOrUpdateAddressInfo", MineApi::saveAddress);
        b.route("/AppYanXuan/myinfoYX/Chat", MineApi::kefu);
        b.route("/AppYanXuan/myinfoYX/OnLineMessage", MineApi::onlineMessage);
        b.route("/AppYanXuan/myinfoYX/FeedBack", MineApi::feedBack);
        // The picture uploads name "//api/UploadPicture.aspx": a request path starting with "//"
        // reads as authority "api" plus path "/UploadPicture.aspx".
        b.route("/UploadPicture.aspx", MineApi::upload);
    }

    /** The grade number the app shows: 0 registered, 1 VIP, 4 diamond. */
    static int grade(Account a) {
        String g = a.grade == null ? "" : a.grade;
        if (g.contains("钻石")) {
            return 4;
        }
        if (g.toUpperCase().contains("VIP")) {
            return 1;
        }
        try {
            return Integer.parseInt(g.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The "log in first" reply. */
    static JSONObject needLogin(Call c) {
        return c.reply("1", 1016, "请先登录", null);
    }

    /** My page summary: who is logged in and the counts of the order rows. */
    static Object userInfo(Call c) {
        Account a = c.user();
        JSONObject d = new JSONObject(true);
        d.put("IsLogined", a != null);
        if (a != null) {
            int dfk = 0, jxz = 0, dpj = 0;
            for (Order o : Backend.store.orders) {
                if (!a.name.equals(o.user) || o.hidden) {
                    continue;
                }
                if ("unpaid".equals(o.state)) {
                    dfk++;
                } else if ("paid".equals(o.state) || "shipped".equals(o.state)) {
                    jxz++;
                } else if ("received".equals(o.state) && o.lines.stream().anyMatch(l -> !l.reviewed)) {
                    dpj++;
                }
            }
            d.put("UserName", a.showName != null && !a.showName.isEmpty() ? a.showName : a.name);
            d.put("Avatar", a.head());
            d.put("Grade", grade(a));
            d.put("DfkNum", dfk);
            d.put("JxzNum", jxz);
            d.put("DpjNum", dpj);
        }
        return c.ok(d);
    }

    static JSONObject addressJson(Address ad) {
        JSONObject o = new JSONObject(true);
        o.put("AddId", ad.id);
        o.put("AddCode", ad.isDefault ? 1 : 0);
        o.put("ToName", ad.toName);
        o.put("ToMobile", ad.toMobile);
        o.put("ToState", ad.toState);
        o.put("ToCity", ad.toCity);
        o.put("ToArea", ad.toArea);
        o.put("ToAddress", ad.toAddress);
        o.put("ToAreaCode", ad.areaCode);
        return o;
    }

    static Address address(Account a, String id) {
        for (Address ad : a.addresses) {
            if (String.valueOf(ad.id).equals(id == null ? null : id.trim())) {
                return ad;
            }
        }
        return null;
    }

    /** An AddressUpdataBean reply: DataStatus 0 or 1, the text in Datas.Message. */
    static JSONObject message(Call c, int dataStatus, String message) {
        JSONObject d = new JSONObject(true);
        d.put("Message", message);
        return c.reply("0", dataStatus, "", d);
    }

    /** The account's addresses, the default one first. */
    static Object addressList(Call c) {
        Account a = c.user();
        if (a == null) {
            return needLogin(c);
        }
        List<Object> list = new ArrayList<>();
        for (Address ad : a.addresses) {
            if (ad.isDefault) {
                list.add(0, addressJson(ad));
            } else {
                list.add(addressJson(ad));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("ConsigneeAddress", list);
        return c.ok(d);
    }

    static Object setDefault(Call c) {
        Account a = c.user();
        if (a == null) {
            return needLogin(c);
        }
        Address ad = address(a, c.param("addId"));
        if (ad == null) {
            return message(c, 1, "收货地址不存在");
        }
        for (Address other : a.addresses) {
            other.isDefault = other == ad;
        }
        return message(c, 0, "设置默认地址成功");
    }

    static Object deleteAddress(Call c) {
        Account a = c.user();
        if (a == null) {
            return needLogin(c);
        }
        Address ad = address(a, c.param("addId"));
        if (ad == null) {
            return message(c, 1, "收货地址不存在");
        }
        a.addresses.remove(ad);
        return message(c, 0, "删除成功");
    }

    static Object addressInfo(Call c) {
        Account a = c.user();
        if (a == null) {
            return needLogin(c);
        }
        Address ad = address(a, c.param("addId"));
        if (ad == null) {
            return message(c, 1, "收货地址不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("AddressInfo", addressJson(ad));
        return c.ok(d);
    }

    /** Adds (blank addId) or changes an address; addCode "1" makes it the default. */
    static Object saveAddress(Call c) {
        Account a = c.user();
        if (a == null) {
            return needLogin(c);
        }
        String[] required = {"toName", "toMobile", "toState", "toCity", "toArea", "toAreaCode", "toAddress"};
        for (String name : required) {
            if (c.param(name, "").trim().isEmpty()) {
                return message(c, 1, "收货地址信息不完整");
            }
        }
        String id = c.param("addId", "").trim();
        Address ad;
        if (id.isEmpty()) {
            ad = new Address();
            ad.id = Backend.store.nextId();
            a.addresses.add(ad);
        } else {
            ad = address(a, id);
            if (ad == null) {
                return message(c, 1, "收货地址不存在");
            }
        }
        ad.toName = c.param("toName").trim();
        ad.toMobile = c.param("toMobile").trim();
        ad.toState = c.param("toState");
        ad.toCity = c.param("toCity");
        ad.toArea = c.param("toArea");
        ad.areaCode = c.param("toAreaCode");
        ad.toAddress = c.param("toAddress").trim();
        if ("1".equals(c.param("addCode")) || a.addresses.size() == 1) {
            for (Address other : a.addresses) {
                other.isDefault = other == ad;
            }
        } else {
            ad.isDefault = false;
        }
        Object form = c.session().values.get("orderForm");
        if ("true".equals(c.param("isSaveToTrade")) && form instanceof CartApi.OrderForm) {
            // The order being filled in takes this address.
            ((CartApi.OrderForm) form).addressId = ad.id;
        }
        return message(c, 0, "保存成功");
    }

    /** The customer-service contacts, and whether the user is a diamond member. */
    static Object kefu(Call c) {
        Account a = c.user();
        JSONObject d = new JSONObject(true);
        d.put("IsLogined", a != null);
        d.put("IsDiamondMembership", a != null && grade(a) == 4);
        d.putAll(Backend.store.kefu);
        return c.ok(d);
    }

    /** Keeps what a user sent (a message or feedback) with its kind, sender and time. */
    static Map<String, String> keep(Call c, String kind, String... names) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("kind", kind);
        m.put("user", c.user() == null ? "" : c.user().name);
        m.put("time", Store.now());
        for (String name : names) {
            m.put(name, c.param(name, ""));
        }
        Backend.store.messages.add(m);
        return m;
    }

    /** An online message: subject "1" a question, "2" a complaint about an order. */
    static Object onlineMessage(Call c) {
        String subject = c.param("subject", "");
        JSONObject d = new JSONObject(true);
        if ("1".equals(subject)) {
            if (c.param("consultComments", "").trim().length() < 5) {
                return c.error(1, "请描述您的问题，最少5个字哦");
            }
            keep(c, "consult", "subject", "contact", "consultComments");
        } else if ("2".equals(subject)) {
            if (c.param("orderId", "").trim().isEmpty() || c.param("complainComments", "").trim().length() < 5) {
                return c.error(1, "请填写订单号和投诉内容");
            }
            keep(c, "complain", "subject", "contact", "orderId", "complainComments", "pictures");
        } else {
            return c.error(1, "请选择留言类型");
        }
        d.put("Message", "留言成功，我们会尽快处理");
        return c.ok(d);
    }

    static Object feedBack(Call c) {
        if (c.param("complainComments", "").trim().length() < 5) {
            return c.error(1, "留言内容不能少于5个字");
        }
        if (c.param("phone", "").trim().isEmpty() && c.param("email", "").trim().isEmpty()) {
            return c.error(1, "请留下手机号码或邮箱");
        }
        keep(c, "feedback", "phone", "email", "picValues", "complainComments");
        JSONObject d = new JSONObject(true);
        d.put("Message", "感谢您的反馈");
        return c.ok(d);
    }

    /** Picture upload: each file is kept at a URL under the path given; Datas lists them, comma-joined. */
    static Object upload(Call c) {
        JSONObject o = new JSONObject(true);
        if (c.uploads.isEmpty()) {
            o.put("Status", 1);
            o.put("ErrMsg", "请选择图片");
            return o;
        }
        String path = c.param("path", "/apppic/");
        List<String> urls = new ArrayList<>();
        for (Call.Upload u : c.uploads) {
            String name = u.fileName == null ? "" : u.fileName;
            int dot = name.lastIndexOf('.');
            urls.add(Backend.store.keep("https://" + c.host + path + Backend.store.nextId() + (dot < 0 ? ".jpg" : name.substring(dot)), u));
        }
        o.put("Status", 0);
        o.put("ErrMsg", "");
        o.put("Datas", String.join(",", urls));
        return o;
    }
}
