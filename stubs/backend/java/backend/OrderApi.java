// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: order filling, submit, pay, order list and detail, cancel, logistics, reviews, my coupons.
// (The review photos' upload to the image host is answered by MineApi's upload route.)
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class OrderApi {

    /** Orders on one page of the order list. */
    static final int PAGE_SIZE = 5;
    /** Points a review earns. */
    static final int REVIEW_POINTS = 100;

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
        b.route("/AppYanXuan/OrderInfoYX/OrderListV2", OrderApi::orderList);
        b.route("/AppYanXuan/OrderInfoYX/OrderDetailV2", OrderApi::orderDetail);
        b.route("/AppYanXuan/OrderInfoYX/HideOrder", OrderApi::hideOrder);
        b.route("/AppYanXuan/OrderInfoYX/CancelOrRestoreOrder", OrderApi::cancelOrRestore);
        b.route("/AppYanXuan/OrderInfoYX/OrderTracesV2", OrderApi::traces);
        b.route("/AppYanXuan/orderinfoYX/orderurgesubmit", OrderApi::urge);
        b.route("/AppYanXuan/OrderInfoYX/OrderProductReview", OrderApi::reviewGoods);
        b.route("/AppYanXuan/OrderInfoYX/OrderReview", OrderApi::reviewProduct);
        b.route("/AppYanXuan/OrderInfoYX/AddItemReview", OrderApi::addReview);
        b.route("/AppYanXuan/OrderInfoYX/ReviewSuccess", OrderApi::reviewSuccess);
        b.route("/AppYanXuan/myinfoYX/UserCouponListV1", OrderApi::userCoupons);
    }

    /** "Log in first": Status "1" so that screens checking Status alone do not take it for success. */
    static JSONObject loginFirst(Call c) {
        return c.reply("1", 1016, "请先登录", null);
    }

    /** The logged-in buyer's order named by the orderId parameter (hidden ones too), or null. */
    static Order own(Call c) {
        Order o = Backend.store.order(c.intParam("orderId", -1));
        return o != null && c.user() != null && c.user().name.equals(o.user) ? o : null;
    }

    /** The state as the buyer reads it. */
    static String stateText(Order o) {
        switch (o.state) {
            case "unpaid":
                return "待付款";
            case "paid":
                return "待发货";
            case "shipped":
                return "配送中";
            case "received":
                return "送货完毕";
            case "cancelled":
                return "已取消";
            default:
                return o.state;
        }
    }

    static boolean awaitsReview(Order o) {
        if (!"received".equals(o.state)) {
            return false;
        }
        for (Order.Line line : o.lines) {
            if (!line.reviewed) {
                return true;
            }
        }
        return false;
    }

    /** The action the order offers: {ActionStatus, ActionStatusText}, or blanks. */
    static String[] action(Order o) {
        if ("unpaid".equals(o.state)) {
            return new String[]{"pay", "去支付"};
        }
        if ("received".equals(o.state)) {
            return awaitsReview(o) ? new String[]{"review", "评价有礼"} : new String[]{"reviewed", "查看评价"};
        }
        return new String[]{"", ""};
    }

    static int money(double amount) {
        return (int) Math.round(amount);
    }

    /** The name of the product's first category, as its class. */
    static String className(String itemCode) {
        Product p = Backend.store.product(itemCode);
        if (p != null && !p.typeCodes.isEmpty() && Backend.store.category(p.typeCodes.get(0)) != null) {
            return Backend.store.category(p.typeCodes.get(0)).name;
        }
        return "礼品";
    }

    static JSONArray lines(Order o) {
        JSONArray list = new JSONArray();
        for (Order.Line line : o.lines) {
            JSONObject l = new JSONObject(true);
            l.put("ItemCode", line.itemCode);
            l.put("ItemImageUrl", line.pic);
            l.put("ClassName", className(line.itemCode));
            l.put("ProductName", line.skuName == null ? line.name : line.name + " " + line.skuName);
            l.put("Quantity", line.quantity);
            l.put("Price", money(line.price));
            list.add(l);
        }
        return list;
    }

    /** OrderListActivity: the buyer's orders of a tab ("", dfk, jxz, dpj), newest first, by page. */
    static Object orderList(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        String status = c.param("orderStatus", "");
        List<Order> mine = new ArrayList<>();
        for (Order o : Backend.store.orders) {
            if (!o.user.equals(c.user().name) || o.hidden) {
                continue;
            }
            boolean in;
            switch (status) {
                case "dfk":
                    in = "unpaid".equals(o.state);
                    break;
                case "jxz":
                    in = "paid".equals(o.state) || "shipped".equals(o.state);
                    break;
                case "dpj":
                    in = awaitsReview(o);
                    break;
                default:
                    in = true;
            }
            if (in) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> String.valueOf(b.regTime).compareTo(String.valueOf(a.regTime)) != 0
                ? String.valueOf(b.regTime).compareTo(String.valueOf(a.regTime)) : b.id - a.id);
        int page = Math.max(1, c.intParam("pageIndex", 1));
        int from = Math.min(mine.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(mine.size(), from + PAGE_SIZE);
        String today = Store.now().substring(0, 10);
        JSONArray list = new JSONArray();
        for (Order o : mine.subList(from, to)) {
            JSONObject row = new JSONObject(true);
            row.put("OrderId", o.id);
            int num = 0;
            for (Order.Line line : o.lines) {
                num += line.quantity;
            }
            row.put("ItemNum", num);
            row.put("OrderState", stateText(o));
            row.put("OrderAmount", money(o.amount));
            String[] action = action(o);
            row.put("ActionStatus", action[0]);
            row.put("ActionStatusText", action[1]);
            // An order placed before today that is still on its way.
            row.put("IsHistoryOrder", o.regTime != null && o.regTime.compareTo(today) < 0
                    && ("paid".equals(o.state) || "shipped".equals(o.state)));
            row.put("RegTime", o.regTime);
            row.put("IsTodayDelivery", today.equals(o.deliveryDate));
            row.put("List", lines(o));
            list.add(row);
        }
        JSONObject datas = new JSONObject(true);
        datas.put("IsEnd", to >= mine.size());
        datas.put("OrderList", list);
        return c.ok(datas);
    }

    static String payName(String payType) {
        if (payType == null) {
            return null;
        }
        switch (payType.toLowerCase(Locale.ROOT)) {
            case "alipay":
                return "支付宝";
            case "weixin":
            case "wechat":
                return "微信支付";
            case "giftcard":
                return "礼品卡";
            case "balance":
                return "余额";
            default:
                return payType;
        }
    }

    /** OrderDetailActivity: one order of the buyer. */
    static Object orderDetail(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null || o.hidden) {
            return c.error(404, "订单不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("OrderId", String.valueOf(o.id));
        d.put("RegTime", o.regTime);
        d.put("OrderState", stateText(o));
        d.put("Pays", payName(o.payType));
        d.put("PayTime", o.payTime);
        d.put("ToName", o.toName);
        d.put("ToMobile", o.toMobile);
        d.put("ToState", o.toState);
        d.put("ToCity", o.toCity);
        d.put("ToArea", o.toArea);
        d.put("ToAddress", o.toAddress);
        d.put("SendTimezone", (o.deliveryDate == null ? "" : o.deliveryDate) + (o.deliveryTime == null ? "" : " " + o.deliveryTime));
        d.put("Words", o.cardContent);
        d.put("Remark", o.remarks);
        d.put("List", lines(o));
        d.put("ProductTotalAmount", money(o.itemAmount));
        d.put("FixTimeAmount", money(o.fixAmount));
        d.put("LiQuanAmount", money(o.couponAmount));
        d.put("QykAmount", 0);
        d.put("JifenPayRmb", money(o.pointsAmount));
        d.put("YuEPayRmb", money(o.balanceAmount));
        d.put("OrderAmount", money(o.amount));
        if (o.invoiceType != null) {
            JSONObject fp = new JSONObject(true);
            fp.put("Type", o.invoiceType);
            fp.put("BillHead", o.invoiceHead);
            fp.put("TaxNumber", o.invoiceTaxNo);
            fp.put("Tel", o.invoiceTel);
            fp.put("FpEmail", o.invoiceEmail);
            fp.put("NeedInvoice", 1);
            d.put("FpInfoDTO", fp);
        }
        String[] action = action(o);
        d.put("ActionStatus", action[0]);
        d.put("ActionStatusText", action[1]);
        return c.ok(d);
    }

    /** OrderDetailActivity delete: hides a finished or cancelled order; isDelAddress=1 also drops its address. */
    static Object hideOrder(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null || o.hidden) {
            return c.error(404, "订单不存在");
        }
        if (!"received".equals(o.state) && !"cancelled".equals(o.state)) {
            return c.error(1, "该订单当前不能删除");
        }
        o.hidden = true;
        if (c.intParam("isDelAddress", 0) == 1) {
            // The address book's entry this order was sent to.
            Iterator<Address> it = c.user().addresses.iterator();
            while (it.hasNext()) {
                Address a = it.next();
                if (String.valueOf(a.toName).equals(o.toName) && String.valueOf(a.toMobile).equals(o.toMobile)
                        && String.valueOf(a.toAddress).equals(o.toAddress)) {
                    it.remove();
                }
            }
        }
        return c.ok("");
    }

    /** OrderDetailActivity: action=cancel (an unpaid order, with the reason) or action=restore (a cancelled one). */
    static Object cancelOrRestore(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null || o.hidden) {
            return c.error(404, "订单不存在");
        }
        String action = c.param("action", "");
        if ("cancel".equals(action)) {
            if (!"unpaid".equals(o.state)) {
                return c.error(1, "该订单当前不能取消");
            }
            o.state = "cancelled";
            o.cancelReason = c.param("cancelcontent", "");
            return c.ok("");
        }
        if ("restore".equals(action)) {
            if (!"cancelled".equals(o.state)) {
                return c.error(1, "该订单未取消");
            }
            o.state = "unpaid";
            o.cancelReason = null;
            return c.ok("");
        }
        return c.error(1, "未知操作");
    }

    static JSONObject trace(String time, String station, String remark) {
        JSONObject t = new JSONObject(true);
        t.put("AcceptTime", time);
        t.put("AcceptStation", station);
        t.put("Remark", remark);
        return t;
    }

    static boolean canUrge(Order o) {
        return "paid".equals(o.state) || "shipped".equals(o.state);
    }

    /**
     * WuLiuActivity: the order's traces, oldest first, from its times and hurry requests. An order
     * not yet sent off asks for a remark with its hurry request (PopUrgeWindow).
     */
    static Object traces(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null) {
            return c.error(404, "订单不存在");
        }
        JSONArray traces = new JSONArray();
        traces.add(trace(o.regTime, "订单已提交", ""));
        if (o.payTime != null && !o.payTime.isEmpty()) {
            traces.add(trace(o.payTime, "订单已付款，等待配送", ""));
        }
        List<Order.Urge> urges = new ArrayList<>(o.urges);
        if (o.shipTime != null && !o.shipTime.isEmpty()) {
            for (Iterator<Order.Urge> it = urges.iterator(); it.hasNext(); ) {
                Order.Urge u = it.next();
                if (u.time.compareTo(o.shipTime) < 0) {
                    traces.add(trace(u.time, "您已催单" + (u.remark.isEmpty() ? "" : "：" + u.remark), u.remark));
                    it.remove();
                }
            }
            traces.add(trace(o.shipTime, "礼品已由" + o.sentCompany + "发出，运单号" + o.logisticCode, ""));
        }
        for (Order.Urge u : urges) {
            traces.add(trace(u.time, "您已催单" + (u.remark.isEmpty() ? "" : "：" + u.remark), u.remark));
        }
        if ("received".equals(o.state)) {
            traces.add(trace(o.receiveTime, "礼品已签收", ""));
        }
        if ("cancelled".equals(o.state)) {
            traces.add(trace(o.regTime, "订单已取消", o.cancelReason));
        }
        JSONObject pack = new JSONObject(true);
        pack.put("TracesStatus", stateText(o));
        pack.put("SentCompany", o.sentCompany);
        pack.put("LogisticCode", o.logisticCode);
        pack.put("Traces", traces);
        JSONArray packs = new JSONArray();
        packs.add(pack);
        JSONObject d = new JSONObject(true);
        d.put("ShowUrgeButton", canUrge(o));
        d.put("ForbiddenUrgeButton", false);
        d.put("PopUrgeWindow", "paid".equals(o.state));
        d.put("OrderTraces", packs);
        return c.ok(d);
    }

    /** WuLiuActivity hurry: records the request (and remark); UrgeBean's DataStatus is a string. */
    static Object urge(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null) {
            return c.error(404, "订单不存在");
        }
        if (!canUrge(o)) {
            return c.error(1, "该订单当前不能催单");
        }
        Order.Urge u = new Order.Urge();
        u.time = Store.now();
        u.remark = c.param("remark", "").trim();
        o.urges.add(u);
        JSONObject d = new JSONObject(true);
        d.put("ToastMsg", "已收到您的催单，我们会尽快为您配送");
        d.put("ToastSecond", 2);
        JSONObject reply = c.ok(d);
        reply.put("DataStatus", "0");
        return reply;
    }

    static Review review(int orderId, String itemCode) {
        for (Review r : Backend.store.reviews) {
            if (r.orderId == orderId && r.itemCode.equals(itemCode)) {
                return r;
            }
        }
        return null;
    }

    static Order.Line line(Order o, String itemCode) {
        for (Order.Line line : o.lines) {
            if (line.itemCode.equals(itemCode)) {
                return line;
            }
        }
        return null;
    }

    /** EvaluatedGoodsListActivity: the goods of a received order, each with whether it is reviewed. */
    static Object reviewGoods(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        if (o == null || !"received".equals(o.state)) {
            return c.error(404, "没有可评价的商品");
        }
        JSONArray items = new JSONArray();
        for (Order.Line line : o.lines) {
            JSONObject i = new JSONObject(true);
            i.put("Gmrid", String.valueOf(o.id));
            i.put("Cppp", line.itemCode);
            i.put("ItemImageUrl", line.pic);
            i.put("Cpmc", line.name);
            i.put("Cpsl", line.quantity);
            i.put("Cpjg", money(line.price));
            i.put("CommentState", line.reviewed ? 1 : 0);
            i.put("Class", className(line.itemCode));
            items.add(i);
        }
        JSONObject d = new JSONObject(true);
        d.put("Items", items);
        return c.ok(d);
    }

    /** GoodsEvaluateActivity load: the product (pp) of the order, its place, and the next one not reviewed. */
    static Object reviewProduct(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        String pp = c.param("pp", "");
        Order.Line line = o == null ? null : line(o, pp);
        if (line == null || !"received".equals(o.state)) {
            return c.error(404, "没有可评价的商品");
        }
        int index = o.lines.indexOf(line);
        String next = "";
        for (int k = 1; k < o.lines.size() && next.isEmpty(); k++) {
            Order.Line other = o.lines.get((index + k) % o.lines.size());
            if (!other.reviewed) {
                next = other.itemCode;
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("OrderId", String.valueOf(o.id));
        d.put("Pp", pp);
        d.put("ProductCount", o.lines.size());
        d.put("CurrentProductIndex", index + 1);
        d.put("CurrentProductPoints", REVIEW_POINTS);
        d.put("NextPp", next);
        d.put("ProductImageUrl", line.pic);
        d.put("ProductName", line.name);
        return c.ok(d);
    }

    /** GoodsEvaluateActivity submit: stores the review, marks the line reviewed and credits the points. */
    static Object addReview(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        String pp = c.param("pp", "");
        Order.Line line = o == null ? null : line(o, pp);
        if (line == null || !"received".equals(o.state)) {
            return c.error(404, "没有可评价的商品");
        }
        if (line.reviewed) {
            return c.error(1, "该商品已评价");
        }
        int score = c.intParam("pingfen", 0);
        String content = c.param("content", "").trim();
        if (score < 1 || score > 5) {
            return c.error(1, "请给商品打分");
        }
        if (content.length() <= 5) {
            return c.error(1, "请输入大于5个字的评价");
        }
        Review r = new Review();
        r.id = Backend.store.nextId();
        r.orderId = o.id;
        r.itemCode = pp;
        r.user = c.user().name;
        r.score = score;
        r.title = c.param("title", "").replace("\"", "");
        r.content = content;
        for (String url : c.param("imagesUrl", "").split(",")) {
            if (!url.trim().isEmpty()) {
                r.images.add(url.trim());
            }
        }
        r.time = Store.now();
        Backend.store.reviews.add(r);
        line.reviewed = true;
        c.user().points += REVIEW_POINTS;
        return c.ok("评价成功，获得" + REVIEW_POINTS + "积分");
    }

    /** EvaluateSucceedActivity: the review of one product of an order. */
    static Object reviewSuccess(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        Order o = own(c);
        String pp = c.param("pp", "");
        Review r = o == null ? null : review(o.id, pp);
        if (r == null) {
            return c.error(404, "没有找到评价");
        }
        Order.Line line = line(o, pp);
        JSONObject review = new JSONObject(true);
        review.put("Id", r.id);
        review.put("Gmrid", o.id);
        review.put("Fen", r.score);
        review.put("Title", r.title == null ? "" : r.title);
        review.put("Content1", r.content);
        review.put("Datetime", r.time == null ? null : r.time.replace(" ", "T"));
        review.put("Cppp", r.itemCode);
        review.put("Class1", className(r.itemCode));
        review.put("Cpmc", line == null ? r.itemCode : line.name);
        review.put("ItemImageUrl", line == null ? null : line.pic);
        review.put("Remarks", r.reply);
        JSONArray images = new JSONArray();
        for (String url : r.images) {
            JSONObject img = new JSONObject(true);
            img.put("ImgUrl", url);
            images.add(img);
        }
        review.put("ItemReviewImages", images);
        JSONObject d = new JSONObject(true);
        d.put("OrderId", String.valueOf(o.id));
        d.put("ToName", o.toName);
        d.put("RegTime", o.regTime);
        d.put("Review", review);
        return c.ok(d);
    }

    static JSONObject coupon(Coupon k, String usedDate, boolean inUseDate) {
        JSONObject o = new JSONObject(true);
        o.put("CouponName", k.name);
        o.put("CouponType", 1);
        o.put("CouponTypeName", "满减券");
        o.put("Discount", k.amount == Math.rint(k.amount) ? String.valueOf((int) k.amount) : String.valueOf(k.amount));
        o.put("DiscountTips", "满" + money(k.minAmount) + "可用");
        o.put("ValidStartDate", k.startDate);
        o.put("ValidEndDate", k.expireDate);
        o.put("DiscountLimit", k.description);
        o.put("IsChosen", false);
        o.put("IsInUseDate", inUseDate);
        o.put("UsedDate", usedDate);
        o.put("LiquanCode", k.code);
        return o;
    }

    /** CouponNewActivity (my coupons): unused, used and expired coupons of the account. */
    static Object userCoupons(Call c) {
        if (c.user() == null) {
            return loginFirst(c);
        }
        String today = Store.now().substring(0, 10);
        JSONArray canUse = new JSONArray();
        JSONArray used = new JSONArray();
        JSONArray expired = new JSONArray();
        for (Coupon k : c.user().coupons) {
            if (k.usedOrderId != 0) {
                Order o = Backend.store.order(k.usedOrderId);
                used.add(coupon(k, o == null ? "" : String.valueOf(o.regTime).substring(0, 10), false));
            } else if (k.expireDate != null && k.expireDate.compareTo(today) < 0) {
                expired.add(coupon(k, "", false));
            } else {
                canUse.add(coupon(k, "", k.startDate == null || k.startDate.compareTo(today) <= 0));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("LqCanUse", canUse);
        d.put("LqUsed", used);
        d.put("LqCanNoUse", expired);
        return c.ok(d);
    }
}
