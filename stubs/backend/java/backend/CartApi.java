// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: cart list, add to cart, cart operations; the order form (filled in per session) and its
// parts, order submit; the pay choice (pay orders for Alipay/WeChat/PayPal, gift cards) and the pay
// result. No payment service is reached: an order stays unpaid until paid in full by points,
// balance or gift card.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Cart, order form and payment answers are built only from the in-memory Backend.store and the
 * caller's Session; no outside service is called. In this class an order is set to "paid" in only
 * two places: submitOrder, when points and balance cover the whole amount, and payByGiftCard. The
 * Alipay, WeChat and PayPal answers from payOrder are put together locally, and the WeChat
 * "resign" value is just the hex hashCode of the trade number plus the amount. payOrder records
 * payType and never moves the order out of "unpaid".
 */
public class CartApi {

    /** The order being filled in by a session (Session.values "orderForm"). */
    public static class OrderForm {
        /** The lines ordered: copies of the cart's ticked lines, or one "buy now" line. */
        public List<CartLine> lines = new ArrayList<>();
        /** Taken from the cart: submitting removes these lines from the cart. */
        public boolean fromCart;
        public int addressId;
        public String sendDate;
        public String timeId;
        public String timeName;
        public String fixTime;
        public String couponCode;
        public boolean useJiFen;
        public boolean useYuE;
        public String cardType = "0";
        public String buyerName, buyerMobile, buyerEmail, contactWay;
        public boolean needInvoice;
        public String invoiceType, invoiceHead, invoiceTaxNo, invoiceTel, invoiceEmail;
        public String eCardTo, eCardContent, eCardFrom, eCardPic;
    }

    /** Yuan per 100 points. */
    static final int POINTS_PER_YUAN = 100;
    /** The extra charge for delivery at a fixed time. */
    static final int FIX_TIME_AMOUNT = 20;

    public static void register(Backend b) {
        b.route("/AppYanXuan/cartYX/Index", CartApi::cartList);
        b.route("/AppYanXuan/cartYX/OperationCart", CartApi::operate);
        b.route("/AppYanXuan/TradedYX/addcart", CartApi::addCart);
        b.route("/AppYanXuan/TradedYX/OrderInfoV2", CartApi::orderForm);
        b.route("/AppYanXuan/TradedYX/SubmitOrderV2", CartApi::submitOrder);
        b.route("/AppYanXuan/tradedYX/VirtualGoods", CartApi::virtualOrder);
        b.route("/AppYanXuan/OrderInfoYX/OrderPayForGift", CartApi::payOrder);
        b.route("/pay/paypal", CartApi::payPalPage);
        b.route("/AppYanXuan/OrderInfoYX/ValidateLiPinKa", CartApi::checkGiftCard);
        b.route("/AppYanXuan/OrderInfoYX/PayWithOnlyGiftCard", CartApi::payByGiftCard);
        b.route("/api/PayResult/index", CartApi::payResult);
        b.route("/AppYanXuan/TradedYX/SetCartType", withForm(CartApi::setCardType));
        b.route("/AppYanXuan/TradedYX/MessageRecommended", CartApi::quickMessages);
        b.route("/AppYanXuan/TradedYX/GetECartInfo", withForm(CartApi::eCard));
        b.route("/AppYanXuan/TradedYX/SetECartInfo", withForm(CartApi::setECard));
        b.route("/AppYanXuan/TradedYX/SelectConsigneeV1", withForm(CartApi::selectAddress));
        b.route("/AppYanXuan/TradedYX/GetDeliTime", withForm(CartApi::deliTime));
        b.route("/AppYanXuan/TradedYX/DateRange", withForm(CartApi::dateRange));
        b.route("/AppYanXuan/TradedYX/TimeRange", withForm(CartApi::timeRange));
        b.route("/AppYanXuan/TradedYX/SetDeliTime", withForm(CartApi::setDeliTime));
        b.route("/AppYanXuan/TradedYX/GetPurchaserInfo", withForm(CartApi::buyer));
        b.route("/AppYanXuan/TradedYX/SetPurchaserInfo", withForm(CartApi::setBuyer));
        b.route("/AppYanXuan/TradedYX/GetInvoiceInfo", withForm(CartApi::invoice));
        b.route("/AppYanXuan/TradedYX/SetInvoiceInfo", withForm(CartApi::setInvoice));
        b.route("/AppYanXuan/TradedYX/SetIsNeedInvoice", withForm(CartApi::setNeedInvoice));
        b.route("/AppYanXuan/TradedYX/CouponListV1", withForm(CartApi::orderCoupons));
        b.route("/AppYanXuan/TradedYX/UseCoupon", withForm(CartApi::useCoupon));
        b.route("/AppYanXuan/TradedYX/CancelUseCoupon", withForm(CartApi::cancelCoupon));
        b.route("/AppYanXuan/TradedYX/SetUseJiFen", withForm((c, user, form) -> usePoints(c, true, user, form)));
        b.route("/AppYanXuan/TradedYX/SetUseYuE", withForm((c, user, form) -> usePoints(c, false, user, form)));
        b.route("/AppYanXuan/TradedYX/VerifyHuaPayPwd", withForm(CartApi::verifyPayPassword));
        b.route("/AppYanXuan/TradedYX/ValidSmsCode", withForm(CartApi::checkPayPasswordSms));
        b.route("/AppYanXuan/TradedYX/SetHuaPayPwd", withForm(CartApi::setPayPassword));
    }

    // ------------------------------------------------------------------ cart

    /** The product and SKU a code names (a product code means its first SKU); null when unknown. */
    static Object[] resolve(String code) {
        if (code == null) {
            return null;
        }
        for (Product p : Backend.store.products) {
            if (p.code.equals(code)) {
                return new Object[]{p, p.skus.isEmpty() ? null : p.skus.get(0)};
            }
            Product.Sku sku = p.sku(code);
            if (sku != null) {
                return new Object[]{p, sku};
            }
        }
        return null;
    }

    /** The code a cart row shows and sends back: the SKU's, else the product's. */
    static String code(CartLine line) {
        return line.skuCode != null ? line.skuCode : line.itemCode;
    }

    static CartLine line(List<CartLine> cart, String code) {
        for (CartLine line : cart) {
            if (code(line).equals(code)) {
                return line;
            }
        }
        return null;
    }

    static double price(CartLine line) {
        Product p = Backend.store.product(line.itemCode);
        Product.Sku sku = p == null || line.skuCode == null ? null : p.sku(line.skuCode);
        return sku != null ? sku.price : p != null ? p.price : 0;
    }

    static int stock(CartLine line) {
        Product p = Backend.store.product(line.itemCode);
        Product.Sku sku = p == null || line.skuCode == null ? null : p.sku(line.skuCode);
        return sku != null ? sku.stock : p != null ? p.stock : 0;
    }

    /** The product's kind for the rows' "[..]" label: its first 品类 category. */
    static String className(Product p) {
        for (String code : p.typeCodes) {
            Store.Category c = Backend.store.category(code);
            if (c != null && "品类".equals(c.group)) {
                return c.name;
            }
        }
        return "礼品";
    }

    static JSONObject productRow(Product p) {
        JSONObject o = new JSONObject(true);
        o.put("ProductCode", p.code);
        o.put("ProductName", p.name);
        o.put("ItemPic", p.cover());
        o.put("ItemPrice", (int) Math.round(p.price));
        o.put("Price", (int) Math.round(p.price));
        o.put("Class1", className(p));
        return o;
    }

    /** ShopCarListBean: the session's cart in one group, its ticked total, and suggestions. */
    static Object cartList(Call c) {
        Store s = Backend.store;
        List<CartLine> cart = c.session().cart();
        List<String> inCart = new ArrayList<>();
        JSONArray rows = new JSONArray();
        int total = 0, count = 0, chosen = 0;
        for (CartLine line : cart) {
            Product p = s.product(line.itemCode);
            if (p == null) {
                continue;
            }
            inCart.add(p.code);
            Product.Sku sku = line.skuCode == null ? null : p.sku(line.skuCode);
            int price = (int) Math.round(price(line));
            JSONObject o = new JSONObject(true);
            o.put("ProductCode", code(line));
            o.put("ProductName", p.name);
            o.put("ItemPic", p.cover());
            o.put("ItemPrice", price);
            o.put("Price", price);
            o.put("Class1", className(p));
            o.put("Cpsl", line.quantity);
            o.put("IsChooseBuy", line.selected ? 1 : 0);
            o.put("SkuName", sku == null ? "" : sku.name);
            JSONArray skus = new JSONArray();
            for (Product.Sku k : p.skus) {
                JSONObject r = new JSONObject(true);
                r.put("Pp", k.code);
                r.put("ItemName", p.name + " " + k.name);
                r.put("Price", (int) Math.round(k.price));
                r.put("ItemPicture", p.cover());
                r.put("SelectableItem", k.stock > 0);
                skus.add(r);
            }
            o.put("ProdcutsRDTO", skus);
            rows.add(o);
            count += line.quantity;
            if (line.selected) {
                total += price * line.quantity;
                chosen += line.quantity;
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("TotalMoney", total);
        info.put("TotalCount", count);
        info.put("FType", "");
        if (!rows.isEmpty()) {
            JSONObject group = new JSONObject(true);
            group.put("ItemNum", count);
            group.put("ChooseItemNum", chosen);
            group.put("ChooseItemMoney", total);
            group.put("CartList", rows);
            JSONArray groups = new JSONArray();
            groups.add(group);
            info.put("PcDtos", groups);
        }
        // 买了又买: what the account ordered before; 热门加购: hot products; neither already in the cart.
        JSONArray bought = new JSONArray();
        Account user = c.user();
        if (user != null) {
            for (Order o : s.orders) {
                for (Order.Line l : o.lines) {
                    Product p = s.product(l.itemCode);
                    if (user.name.equals(o.user) && p != null && p.onSale && !inCart.contains(p.code)
                            && bought.stream().noneMatch(x -> p.code.equals(((JSONObject) x).getString("ProductCode")))) {
                        bought.add(productRow(p));
                    }
                }
            }
        }
        JSONArray hot = new JSONArray();
        JSONArray recommend = new JSONArray();
        for (Product p : s.products) {
            if (!p.onSale) {
                continue;
            }
            if (p.isHot && !inCart.contains(p.code)) {
                hot.add(productRow(p));
            }
            if (p.recommend) {
                JSONObject o = new JSONObject(true);
                o.put("ItemCode", p.code);
                o.put("ItemName", p.name);
                o.put("ItemImage", p.cover());
                o.put("ItemPrice", (int) Math.round(p.price));
                o.put("Instro", p.sellingPoint);
                recommend.add(o);
            }
        }
        info.put("BuyOtherTabName", "买了又买");
        info.put("BuyOtherProduct", bought);
        info.put("HotTabName", "热门加购");
        info.put("HotProduct", hot);
        JSONObject datas = new JSONObject(true);
        datas.put("CartInfo", info);
        datas.put("RecommendList", recommend);
        return c.ok(datas);
    }

    static JSONObject message(Call c, int dataStatus, String message) {
        JSONObject datas = new JSONObject();
        datas.put("Message", message);
        return c.reply("0", dataStatus, "", datas);
    }

    /** BaseContentBean: choose / update / delete / replace a cart line, or submit the ticked lines. */
    static Object operate(Call c) {
        Session session = c.session();
        List<CartLine> cart = session.cart();
        String op = c.param("operationStatus", "");
        if ("submit".equals(op)) {
            OrderForm form = new OrderForm();
            for (CartLine line : cart) {
                if (line.selected) {
                    form.lines.add(copy(line, line.quantity));
                }
            }
            if (form.lines.isEmpty()) {
                return message(c, 1, "请选择要结算的商品");
            }
            form.fromCart = true;
            startForm(c, form);
            return message(c, 0, "");
        }
        CartLine line = line(cart, c.param("itemCode", ""));
        if (line == null) {
            return c.error(1, "购物车中没有该商品");
        }
        switch (op) {
            case "choose":
                line.selected = "1".equals(c.param("selectOrNo"));
                break;
            case "update":
                int quantity = c.intParam("quantity", 0);
                if (quantity < 1) {
                    return c.error(1, "数量不正确");
                }
                if (quantity > stock(line)) {
                    return message(c, 1, "库存不足");
                }
                line.quantity = quantity;
                break;
            case "delete":
                cart.remove(line);
                break;
            case "replace":
                Object[] target = resolve(c.param("newItemCode"));
                if (target == null || !((Product) target[0]).code.equals(line.itemCode)) {
                    return c.error(1, "规格不存在");
                }
                Product.Sku sku = (Product.Sku) target[1];
                cart.remove(line);
                CartLine.add(cart, line.itemCode, sku == null ? null : sku.code, line.quantity).selected = line.selected;
                break;
            default:
                return c.error(1, "不支持的操作");
        }
        return message(c, 0, "");
    }

    static CartLine copy(CartLine line, int quantity) {
        CartLine l = new CartLine();
        l.itemCode = line.itemCode;
        l.skuCode = line.skuCode;
        l.quantity = quantity;
        return l;
    }

    /** A new order form for the session; the account's default address is chosen at once. */
    static void startForm(Call c, OrderForm form) {
        Account user = c.user();
        if (user != null) {
            for (Address a : user.addresses) {
                if (a.isDefault) {
                    form.addressId = a.id;
                }
            }
        }
        c.session().values.put("orderForm", form);
    }

    /**
     * AddShopCarBean (DataStatus as text): adds num of a product or SKU to the cart; with
     * actionType "soonBuy" the item alone is put in a new order form instead ("buy now"), kept in the
     * session also for a guest (NeedLogin: the app opens the form after the login); virtual goods
     * get no form (IsVirtualItem: those are ordered apart).
     */
    static Object addCart(Call c) {
        Object[] target = resolve(c.param("itemCode"));
        Product p = target == null ? null : (Product) target[0];
        if (p == null || !p.onSale) {
            return c.reply("1", 1, "商品已下架", null);
        }
        Product.Sku sku = (Product.Sku) target[1];
        int num = Math.max(1, c.intParam("num", 1));
        int stock = sku != null ? sku.stock : p.stock;
        JSONObject datas = new JSONObject(true);
        datas.put("IsVirtualItem", p.virtual);
        if ("soonBuy".equals(c.param("actionType"))) {
            datas.put("NeedLogin", c.user() == null);
            if (!p.virtual) {
                if (num > stock) {
                    return c.reply("1", 1, "库存不足", null);
                }
                CartLine line = new CartLine();
                line.itemCode = p.code;
                line.skuCode = sku == null ? null : sku.code;
                line.quantity = num;
                OrderForm form = new OrderForm();
                form.lines.add(line);
                startForm(c, form);
            }
            datas.put("CartCount", CartLine.count(c.session().cart()));
            JSONObject o = c.ok(datas);
            o.put("DataStatus", "0");
            return o;
        }
        List<CartLine> cart = c.session().cart();
        CartLine existing = null;
        for (CartLine l : cart) {
            if (l.itemCode.equals(p.code) && Objects.equals(l.skuCode, sku == null ? null : sku.code)) {
                existing = l;
            }
        }
        if ((existing == null ? 0 : existing.quantity) + num > stock) {
            return c.reply("1", 1, "库存不足", null);
        }
        CartLine.add(cart, p.code, sku == null ? null : sku.code, num);
        datas.put("Message", "加入购物车成功");
        datas.put("CartCount", CartLine.count(cart));
        datas.put("NeedLogin", false);
        JSONObject o = c.ok(datas);
        o.put("DataStatus", "0");
        return o;
    }

    // ------------------------------------------------------------------ order form

    static OrderForm form(Call c) {
        return (OrderForm) c.session().values.get("orderForm");
    }

    static Address address(Account user, int id) {
        for (Address a : user.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    static Coupon coupon(Account user, String code) {
        for (Coupon k : user.coupons) {
            if (k.code.equals(code)) {
                return k;
            }
        }
        return null;
    }

    /** A coupon the account may use on an order of this amount now. */
    static boolean usable(Coupon k, double amount) {
        long now = System.currentTimeMillis();
        long start = Store.time(k.startDate);
        long end = Store.time(k.expireDate);
        return k.usedOrderId == 0 && amount >= k.minAmount && start <= now && (end < 0 || end + 86400000L > now);
    }

    /** The form's sums: [items, fix, coupon, points yuan, balance yuan, final]. */
    static int[] amounts(Account user, OrderForm form) {
        int items = 0;
        for (CartLine line : form.lines) {
            items += (int) Math.round(price(line)) * line.quantity;
        }
        int fix = form.fixTime != null && !form.fixTime.isEmpty() ? FIX_TIME_AMOUNT : 0;
        Coupon k = form.couponCode == null ? null : coupon(user, form.couponCode);
        int coupon = k != null && usable(k, items) ? (int) Math.round(k.amount) : 0;
        int due = Math.max(0, items + fix - coupon);
        int points = form.useJiFen ? Math.min(user.points / POINTS_PER_YUAN, due) : 0;
        int balance = form.useYuE ? Math.min((int) Math.floor(user.balance), due - points) : 0;
        return new int[]{items, fix, coupon, points, balance, due - points - balance};
    }

    /** The lines' product codes, orderable now (on sale and in stock); an error reply or null. */
    static Object checkLines(Call c, OrderForm form) {
        for (CartLine line : form.lines) {
            Product p = Backend.store.product(line.itemCode);
            if (p == null || !p.onSale) {
                return c.error(1, "商品已下架");
            }
            if (line.quantity > stock(line)) {
                return c.error(1, p.name + "库存不足");
            }
        }
        return null;
    }

    /** OrderWriteBean: the order form of the session, 1016 when not logged in. */
    static Object orderForm(Call c) {
        Account user = c.user();
        if (user == null) {
            return c.error(1016, "请先登录");
        }
        OrderForm form = form(c);
        if (form == null || form.lines.isEmpty()) {
            return c.error(1, "没有要结算的商品");
        }
        if (form.addressId == 0) {
            // Started before login (buy now): the default address, as a new form gets.
            startForm(c, form);
        }
        Store s = Backend.store;
        int[] sums = amounts(user, form);
        JSONArray items = new JSONArray();
        int num = 0;
        for (CartLine line : form.lines) {
            Product p = s.product(line.itemCode);
            if (p == null) {
                continue;
            }
            Product.Sku sku = line.skuCode == null ? null : p.sku(line.skuCode);
            JSONObject o = new JSONObject(true);
            o.put("ItemCode", code(line));
            o.put("ItemName", sku == null ? p.name : p.name + " " + sku.name);
            o.put("ItemImage", p.cover());
            o.put("ItemClass", className(p));
            o.put("ItemPrice", (int) Math.round(price(line)));
            o.put("ItemQuantity", line.quantity);
            items.add(o);
            num += line.quantity;
        }
        JSONObject info = new JSONObject(true);
        Address a = address(user, form.addressId);
        if (a != null) {
            JSONObject consignee = new JSONObject(true);
            consignee.put("AddressID", String.valueOf(a.id));
            consignee.put("ToName", a.toName);
            consignee.put("ToMobile", a.toMobile == null ? "" : a.toMobile);
            consignee.put("ToState", a.toState);
            consignee.put("ToCity", a.toCity);
            consignee.put("ToArea", a.toArea);
            consignee.put("ToAreaCode", a.areaCode);
            consignee.put("ToAddress", a.toAddress);
            consignee.put("AddCode", a.tag != null && !a.tag.isEmpty() ? "1" : "0");
            info.put("Consignee", consignee);
            info.put("HasAddress", true);
        } else {
            info.put("AddressOpNotice", user.addresses.isEmpty() ? "请添加收货地址" : "请选择收货地址");
        }
        if (form.sendDate != null) {
            JSONObject deli = new JSONObject(true);
            deli.put("SendDate", form.sendDate);
            deli.put("DayTimeZone", form.timeName);
            deli.put("FixTime", form.fixTime == null ? "" : form.fixTime);
            info.put("DeliTime", deli);
        }
        JSONObject coupon = new JSONObject(true);
        int canUse = 0;
        for (Coupon k : user.coupons) {
            if (usable(k, sums[0])) {
                canUse++;
            }
        }
        coupon.put("CouponCnt", user.coupons.size());
        coupon.put("CanUseCouponCnt", canUse);
        if (sums[2] > 0) {
            coupon.put("CouponCode", form.couponCode);
            coupon.put("CouponValue", String.valueOf(sums[2]));
        }
        info.put("Coupon", coupon);
        if (form.buyerName != null) {
            JSONObject buyer = new JSONObject(true);
            buyer.put("RealName", form.buyerName);
            buyer.put("Mobile", form.buyerMobile);
            buyer.put("Email", form.buyerEmail);
            buyer.put("ContactWay", form.contactWay);
            info.put("Purchaser", buyer);
        }
        JSONObject invoice = new JSONObject(true);
        invoice.put("NeedInvoice", form.needInvoice);
        invoice.put("ShowHead", form.needInvoice ? form.invoiceHead : "");
        info.put("Invoice", invoice);
        JSONObject cardInfo = new JSONObject(true);
        cardInfo.put("CardNum", 50);
        cardInfo.put("BirthdatCardNum", 0);
        cardInfo.put("HasCardMsg", 2);
        cardInfo.put("PlaceholderText", "写下您的祝福，最多50字");
        info.put("CardMsgInfo", cardInfo);
        JSONObject card = new JSONObject(true);
        card.put("CardType", Integer.parseInt(form.cardType));
        card.put("IsOnlyFlower", onlyFlowers(form));
        card.put("CardThumbnail", form.eCardPic == null ? "" : form.eCardPic);
        info.put("NewCardInfo", card);
        boolean phone = user.mobile != null && !user.mobile.isEmpty();
        JSONObject huaPay = new JSONObject(true);
        huaPay.put("UserPhoneExistAndValided", phone);
        huaPay.put("CheckPhone", user.mobile);
        huaPay.put("UserHasPayPwd", user.payPassword != null ? 1 : 0);
        info.put("HuaPay", huaPay);
        int due = sums[0] + sums[1] - sums[2];
        JSONObject jiFen = new JSONObject(true);
        int usableRmb = Math.min(user.points / POINTS_PER_YUAN, Math.max(0, due));
        jiFen.put("UseJiFen", form.useJiFen ? 1 : 0);
        jiFen.put("TotalJiFen", user.points);
        jiFen.put("UsableJiFen", usableRmb * POINTS_PER_YUAN);
        jiFen.put("UsableRmb", usableRmb);
        info.put("JiFen", jiFen);
        JSONObject yuE = new JSONObject(true);
        yuE.put("UseYuE", form.useYuE ? 1 : 0);
        yuE.put("TotalCash", (int) Math.floor(user.balance));
        yuE.put("UsableCash", Math.min((int) Math.floor(user.balance), Math.max(0, due - sums[3])));
        info.put("YuEPay", yuE);
        // The form opens its coupon / remark / invoice block where something there is already set
        // (the form keeps no remark: that goes with the submit).
        info.put("ExpandCouponInvoiceRemark", sums[2] > 0 || form.needInvoice);

        JSONObject datas = new JSONObject(true);
        datas.put("TotalItemNum", num);
        datas.put("ItemsTotalPrice", sums[0]);
        datas.put("FixAmount", sums[1]);
        datas.put("CouponValue", sums[2]);
        datas.put("JiFenAmount", sums[3]);
        datas.put("YuEAmount", sums[4]);
        datas.put("FinalPrice", sums[5]);
        datas.put("CartInfo", items);
        datas.put("UserInfo", info);
        return c.ok(datas);
    }

    /** Only flowers ordered: an e-card may replace the paper card. */
    static boolean onlyFlowers(OrderForm form) {
        for (CartLine line : form.lines) {
            Product p = Backend.store.product(line.itemCode);
            if (p == null || !"flower".equals(p.itemType) && !p.typeCodes.contains("flowers")) {
                return false;
            }
        }
        return true;
    }

    /**
     * SubmitOrderbean: the form becomes an unpaid order (paid at once when points and balance cover
     * it: OrderStatus "PaySuccess"); points, balance and coupon are spent, stock taken, and the
     * lines leave the cart.
     */
    static Object submitOrder(Call c) {
        Account user = c.user();
        if (user == null) {
            return c.error(1016, "请先登录");
        }
        OrderForm form = form(c);
        if (form == null || form.lines.isEmpty()) {
            return c.error(1, "没有要结算的商品");
        }
        Address a = address(user, form.addressId);
        if (a == null) {
            return c.error(1, "请选择收货地址");
        }
        if (form.sendDate == null) {
            return c.error(1, "请选择送达日期");
        }
        Object refused = checkLines(c, form);
        if (refused != null) {
            return refused;
        }
        Store s = Backend.store;
        int[] sums = amounts(user, form);
        Order order = new Order();
        order.id = s.nextId();
        order.user = user.name;
        order.toName = a.toName;
        order.toMobile = a.toMobile;
        order.toState = a.toState;
        order.toCity = a.toCity;
        order.toArea = a.toArea;
        order.toAddress = a.toAddress;
        order.deliveryDate = form.sendDate;
        order.deliveryTime = form.fixTime != null && !form.fixTime.isEmpty() ? form.fixTime : form.timeName;
        order.cardType = c.param("cardType", form.cardType);
        order.cardContent = "1".equals(order.cardType) && form.eCardContent != null ? form.eCardContent : c.param("cardContent", "");
        order.remarks = c.param("remarks", "");
        order.itemAmount = sums[0];
        order.fixAmount = sums[1];
        order.couponAmount = sums[2];
        order.pointsAmount = sums[3];
        order.balanceAmount = sums[4];
        order.amount = sums[5];
        if (form.needInvoice) {
            order.invoiceType = form.invoiceType;
            order.invoiceHead = form.invoiceHead;
            order.invoiceTaxNo = form.invoiceTaxNo;
            order.invoiceTel = form.invoiceTel;
            order.invoiceEmail = form.invoiceEmail;
        }
        order.regTime = Store.now();
        for (CartLine line : form.lines) {
            Product p = s.product(line.itemCode);
            Product.Sku sku = line.skuCode == null ? null : p.sku(line.skuCode);
            Order.Line l = new Order.Line();
            l.itemCode = p.code;
            l.skuCode = line.skuCode;
            l.name = p.name;
            l.skuName = sku == null ? "" : sku.name;
            l.pic = p.cover();
            l.price = price(line);
            l.quantity = line.quantity;
            order.lines.add(l);
            if (sku != null) {
                sku.stock -= line.quantity;
            }
            p.stock -= line.quantity;
            if (form.fromCart) {
                CartLine inCart = line(c.session().cart(), code(line));
                if (inCart != null) {
                    c.session().cart().remove(inCart);
                }
            }
        }
        user.points -= sums[3] * POINTS_PER_YUAN;
        user.balance -= sums[4];
        if (sums[2] > 0) {
            coupon(user, form.couponCode).usedOrderId = order.id;
        }
        if (order.amount <= 0) {
            order.state = "paid";
            order.payTime = Store.now();
            order.payType = sums[4] > 0 ? "balance" : "points";
        } else {
            order.state = "unpaid";
        }
        s.orders.add(order);
        c.session().values.remove("orderForm");
        JSONObject datas = new JSONObject(true);
        datas.put("OrderStatus", "paid".equals(order.state) ? "PaySuccess" : "WaitPay");
        datas.put("OrderId", order.id);
        datas.put("OrderAmount", (int) Math.round(order.amount));
        datas.put("Message", "订单提交成功");
        return c.ok(datas);
    }

    /**
     * VirtulOrderBean (DataStatus as text): buying a virtual good (a recharge card) now makes an
     * unpaid order of one piece at once; nothing is delivered, so no address or day is asked for.
     */
    static Object virtualOrder(Call c) {
        Account user = c.user();
        if (user == null) {
            return c.error(1016, "请先登录");
        }
        Object[] target = resolve(c.param("itemCode"));
        Product p = target == null ? null : (Product) target[0];
        Product.Sku sku = target == null ? null : (Product.Sku) target[1];
        if (p == null || !p.onSale || !p.virtual) {
            return c.error(1, "商品不可购买");
        }
        if ((sku != null ? sku.stock : p.stock) < 1) {
            return c.error(1, "库存不足");
        }
        Order order = new Order();
        order.id = Backend.store.nextId();
        order.user = user.name;
        order.state = "unpaid";
        Order.Line l = new Order.Line();
        l.itemCode = p.code;
        l.skuCode = sku == null ? null : sku.code;
        l.name = p.name;
        l.skuName = sku == null ? "" : sku.name;
        l.pic = p.cover();
        l.price = sku != null ? sku.price : p.price;
        l.quantity = 1;
        order.lines.add(l);
        order.itemAmount = l.price;
        order.amount = l.price;
        order.regTime = Store.now();
        Backend.store.orders.add(order);
        JSONObject datas = new JSONObject(true);
        datas.put("OrderId", order.id);
        datas.put("OrderAmount", (int) Math.round(order.amount));
        datas.put("OrderStatus", "WaitPay");
        JSONObject o = c.ok(datas);
        o.put("DataStatus", "0");
        return o;
    }

    // ------------------------------------------------------------------ pay

    /** The logged-in account's order named by the orderId parameter, or null. */
    static Order myOrder(Call c) {
        Order o = Backend.store.order(c.intParam("orderId", -1));
        return o != null && c.user() != null && c.user().name.equals(o.user) && !o.hidden ? o : null;
    }

    /**
     * PayChoiceBean: the pay order of an unpaid order for the chosen way (alipay: the order string
     * the Alipay app is handed; weixin: the request WeChat is handed; paypal: the web page).
     */
    static Object payOrder(Call c) {
        if (c.user() == null) {
            return c.error(1016, "请先登录");
        }
        Order o = myOrder(c);
        if (o == null) {
            return c.error(1, "订单不存在");
        }
        if (!"unpaid".equals(o.state)) {
            return c.error(1, "订单无需支付");
        }
        String payType = c.param("payType", "");
        // The gift-card screen asks for the part the card leaves.
        int amount = Math.min(c.intParam("orderAmount", (int) Math.round(o.amount)), (int) Math.round(o.amount));
        String tradeNo = o.id + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        JSONObject datas = new JSONObject(true);
        datas.put("OrderId", String.valueOf(o.id));
        datas.put("OrderAmount", amount);
        switch (payType) {
            case "alipay":
                datas.put("AliPayInfo", "app_id=giftstore&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + ".00\",\"subject\":\"订单" + o.id + "\"}");
                break;
            case "weixin":
                JSONObject wx = new JSONObject(true);
                wx.put("appid", "YOUR_WECHAT_APP_ID");
                wx.put("partnerid", "giftstore");
                wx.put("prepayid", "wx" + tradeNo);
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("resign", Integer.toHexString((tradeNo + amount).hashCode()));
                datas.put("WeixinPayObject", wx);
                break;
            case "paypal":
                datas.put("PayPalInfo", "https://app.giftstore.example/pay/paypal?orderId=" + o.id + "&amount=" + amount);
                break;
            default:
                return c.error(1, "不支持的支付方式");
        }
        o.payType = payType;
        return c.ok(datas);
    }

    /** The PayPal page the pay choice opens: the order and amount; PayPal itself is not reached. */
    static Object payPalPage(Call c) {
        Order o = Backend.store.order(c.intParam("orderId", -1));
        c.contentType = "text/html; charset=utf-8";
        if (o == null) {
            c.code = 404;
            return "<html><body><p>订单不存在</p></body></html>";
        }
        return "<html><head><title>PayPal</title></head><body><h3>PayPal</h3><p>订单 " + o.id + "</p><p>金额 ¥"
                + c.param("amount", String.valueOf((int) Math.round(o.amount))) + "</p><p>"
                + ("unpaid".equals(o.state) ? "PayPal 暂不可用，订单未支付" : "订单已支付") + "</p></body></html>";
    }

    static GiftCard giftCard(String code) {
        for (GiftCard g : Backend.store.giftCards) {
            if (g.code.equalsIgnoreCase(code)) {
                return g;
            }
        }
        return null;
    }

    /**
     * PayGiftCardResultBean: checks a gift card for an unpaid order: what it pays (PayedMoney), what
     * stays on it (RemainderMoney) and what is left to pay another way (RepayMoney). The card is
     * kept for the session's order until it pays.
     */
    static Object checkGiftCard(Call c) {
        if (c.user() == null) {
            return c.error(1016, "请先登录");
        }
        Order o = myOrder(c);
        if (o == null || !"unpaid".equals(o.state)) {
            return c.error(1, "订单不存在或无需支付");
        }
        GiftCard g = giftCard(c.param("code", "").trim());
        if (g == null || !g.password.equals(c.param("password", "").trim())) {
            return message(c, 1, "礼品卡编号或密码错误");
        }
        long end = Store.time(g.expireDate);
        if (end >= 0 && end + 86400000L < System.currentTimeMillis()) {
            return message(c, 1, "礼品卡已过期");
        }
        if (g.balance <= 0) {
            return message(c, 1, "礼品卡余额不足");
        }
        int due = (int) Math.round(o.amount);
        int payed = (int) Math.min(Math.floor(g.balance), due);
        c.session().values.put("giftCard:" + o.id, g.code);
        JSONObject card = new JSONObject(true);
        card.put("CCode", g.code);
        card.put("CExpire", g.expireDate);
        card.put("CSum", (int) Math.floor(g.balance));
        JSONObject datas = new JSONObject(true);
        datas.put("LpkEntity", card);
        datas.put("PayedMoney", payed);
        datas.put("RemainderMoney", (int) Math.floor(g.balance) - payed);
        datas.put("RepayMoney", due - payed);
        return c.ok(datas);
    }

    /** BaseContentBean: pays the order with the card checked for it, when the card covers it. */
    static Object payByGiftCard(Call c) {
        if (c.user() == null) {
            return c.error(1016, "请先登录");
        }
        Order o = myOrder(c);
        if (o == null || !"unpaid".equals(o.state)) {
            return c.error(1, "订单不存在或无需支付");
        }
        Object code = c.session().values.get("giftCard:" + o.id);
        GiftCard g = code == null ? null : giftCard((String) code);
        if (g == null) {
            return message(c, 1, "请先验证礼品卡");
        }
        if (g.balance < o.amount) {
            return message(c, 1, "礼品卡余额不足");
        }
        g.balance -= o.amount;
        o.state = "paid";
        o.payType = "giftcard";
        o.payTime = Store.now();
        c.session().values.remove("giftCard:" + o.id);
        return message(c, 0, "支付成功");
    }

    /** PayResultBean: whether the order is paid, and the service's WeChat id (the seed's kefu entry). */
    static Object payResult(Call c) {
        if (c.user() == null) {
            return c.error(1016, "请先登录");
        }
        Order o = myOrder(c);
        if (o == null) {
            return c.error(1, "订单不存在");
        }
        boolean paid = !"unpaid".equals(o.state) && !"cancelled".equals(o.state);
        JSONObject datas = new JSONObject(true);
        datas.put("IsPaySuccess", paid);
        datas.put("PayResultStr", paid ? "订单" + o.id + "已支付¥" + (int) Math.round(o.itemAmount + o.fixAmount - o.couponAmount)
                + "，我们将按时为您送达" : "订单" + o.id + "待支付¥" + (int) Math.round(o.amount));
        JSONObject wx = new JSONObject();
        wx.put("WxNo", Backend.store.kefu.get("WeChatID"));
        datas.put("WxDiversion", wx);
        return c.ok(datas);
    }

    // ------------------------------------------------------------------ the order form's parts

    /** A route's work on the order being filled in, once the caller is logged in and has one. */
    interface FormHandler {
        Object handle(Call c, Account user, OrderForm form) throws Exception;
    }

    static Backend.Handler withForm(FormHandler h) {
        return c -> {
            Account user = c.user();
            if (user == null) {
                return c.error(1016, "请先登录");
            }
            OrderForm form = form(c);
            if (form == null) {
                return c.error(1, "没有要结算的商品");
            }
            return h.handle(c, user, form);
        };
    }

    /** BaseContentBean: the greeting card kind, 0 paper, 1 e-card (only flowers), 2 none. */
    static Object setCardType(Call c, Account user, OrderForm form) {
        String type = c.param("cartType", "");
        if (!type.matches("[012]") || "1".equals(type) && !onlyFlowers(form)) {
            return c.error(1, "贺卡类型不正确");
        }
        form.cardType = type;
        return message(c, 0, "");
    }

    /** The shop's library of card messages by occasion. */
    static final String[][] QUICK_MESSAGES = {
            {"生日", "生日快乐，愿你每一天都像今天一样被爱包围。", "又长大一岁，愿所有美好如约而至。"},
            {"爱情", "遇见你，是我最美的意外。", "余生很长，我想和你一起走。"},
            {"感谢", "感谢您一直以来的照顾，祝您身体健康。", "谢谢你在我需要的时候一直都在。"},
            {"祝福", "愿你平安喜乐，万事胜意。", "新的一年，愿你所求皆如愿。"}
    };

    /** QuickMessageBean: the card messages, by occasion. */
    static Object quickMessages(Call c) {
        JSONArray types = new JSONArray();
        for (String[] group : QUICK_MESSAGES) {
            JSONObject o = new JSONObject(true);
            o.put("Type", group[0]);
            JSONArray contents = new JSONArray();
            for (int i = 1; i < group.length; i++) {
                contents.add(group[i]);
            }
            o.put("Contents", contents);
            types.add(o);
        }
        JSONObject datas = new JSONObject();
        datas.put("MessageRecommended", types);
        return c.ok(datas);
    }

    /** The e-card backgrounds: picture name and colour (hex without '#'). */
    static final String[][] E_CARDS = {{"rose", "F8BBD0"}, {"sky", "B3E5FC"}, {"leaf", "C8E6C9"}};

    static String eCardPic(String name) {
        return "https://img.giftstore.example/ecard/" + name + ".png";
    }

    /** EHekaChoiceBean: the e-card backgrounds (the form's one selected) and the card written. */
    static Object eCard(Call c, Account user, OrderForm form) {
        JSONArray pics = new JSONArray();
        for (String[] card : E_CARDS) {
            JSONObject o = new JSONObject(true);
            o.put("GifPic", eCardPic(card[0]));
            o.put("Thumbnail", eCardPic(card[0]));
            o.put("BackgroundColor", card[1]);
            o.put("IsSelect", eCardPic(card[0]).equals(form.eCardPic));
            pics.add(o);
        }
        JSONObject info = new JSONObject(true);
        info.put("ToName", form.eCardTo);
        info.put("CardContent", form.eCardContent);
        info.put("FromName", form.eCardFrom);
        info.put("BackgroundPicture", form.eCardPic);
        JSONObject datas = new JSONObject(true);
        datas.put("ECardPic", pics);
        datas.put("ECardInfo", info);
        return c.ok(datas);
    }

    /** BaseContentBean: saves the e-card; it becomes the form's card (type 1). */
    static Object setECard(Call c, Account user, OrderForm form) {
        String to = c.param("toName", "").trim(), content = c.param("cardContent", "").trim();
        String from = c.param("fromName", "").trim(), pic = c.param("backgroundPicture", "");
        if (to.isEmpty() || content.isEmpty() || from.isEmpty()) {
            return message(c, 1, "请填写完整的电子贺卡");
        }
        boolean known = false;
        for (String[] card : E_CARDS) {
            known |= eCardPic(card[0]).equals(pic);
        }
        if (!known) {
            return message(c, 1, "请选择贺卡背景");
        }
        form.eCardTo = to;
        form.eCardContent = content;
        form.eCardFrom = from;
        form.eCardPic = pic;
        form.cardType = "1";
        return message(c, 0, "电子贺卡已保存");
    }

    /** AddressListSelecteBean: the address the order goes to; 1 asks to complete an address. */
    static Object selectAddress(Call c, Account user, OrderForm form) {
        Address a = address(user, c.intParam("addId", -1));
        if (a == null) {
            return message(c, 2, "地址不存在");
        }
        if (a.toMobile == null || !a.toMobile.replace(" ", "").matches("1\\d{10}") || a.toAddress == null || a.toAddress.trim().isEmpty()) {
            JSONObject datas = new JSONObject(true);
            datas.put("Message", "请完善收货地址");
            datas.put("AddressOpNotice", "请完善收货人手机号和详细地址");
            return c.reply("0", 1, "", datas);
        }
        form.addressId = a.id;
        return message(c, 0, "");
    }

    static java.util.Calendar day(int year, int month, int day) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        return cal;
    }

    static java.util.Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Orders are delivered from tomorrow on, up to 60 days ahead. */
    static boolean deliverable(java.util.Calendar d) {
        java.util.Calendar first = today();
        first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        java.util.Calendar last = today();
        last.add(java.util.Calendar.DAY_OF_MONTH, 60);
        return !d.before(first) && !d.after(last);
    }

    static String date(java.util.Calendar d) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(d.getTime());
    }

    /** TodayBean: the form's delivery day, else the first day it can be delivered. */
    static Object deliTime(Call c, Account user, OrderForm form) {
        java.util.Calendar d = today();
        d.add(java.util.Calendar.DAY_OF_MONTH, 1);
        if (form.sendDate != null) {
            d.setTimeInMillis(Store.time(form.sendDate));
        }
        JSONObject t = new JSONObject(true);
        t.put("Year", d.get(java.util.Calendar.YEAR));
        t.put("Month", d.get(java.util.Calendar.MONTH) + 1);
        t.put("Day", d.get(java.util.Calendar.DAY_OF_MONTH));
        t.put("TimeId", form.timeId == null ? 0 : Integer.parseInt(form.timeId));
        t.put("FixTime", form.fixTime);
        JSONObject datas = new JSONObject();
        datas.put("DeliTime", t);
        return c.ok(datas);
    }

    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** DeliVeryListBean: the days of a month, which of them can be chosen and which is chosen. */
    static Object dateRange(Call c, Account user, OrderForm form) {
        int year = c.intParam("year", 0), month = c.intParam("month", 0);
        if (year < 2000 || month < 1 || month > 12) {
            return c.error(1, "日期不正确");
        }
        java.util.Calendar first = day(year, month, 1);
        JSONArray days = new JSONArray();
        int length = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= length; i++) {
            java.util.Calendar d = day(year, month, i);
            JSONObject o = new JSONObject(true);
            o.put("CYear", year);
            o.put("CMonth", month);
            o.put("CDay", i);
            o.put("NWeek", d.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            o.put("NcWeek", WEEK[d.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
            o.put("IsToday", d.equals(today()));
            o.put("Selectable", deliverable(d));
            o.put("UserSelected", date(d).equals(form.sendDate));
            o.put("CFestival", "");
            o.put("IFestival", "");
            o.put("WFestival", "");
            o.put("IDayCn", "");
            days.add(o);
        }
        JSONObject datas = new JSONObject(true);
        datas.put("HasLastMonth", !first.before(day(today().get(java.util.Calendar.YEAR), today().get(java.util.Calendar.MONTH) + 1, 1))
                && first.after(today()));
        datas.put("Calendar", days);
        return c.ok(datas);
    }

    /** The time slots: id, name; the last one is delivery at a fixed time (定时). */
    static final String[][] TIME_FRAMES = {{"1", "上午(09:00-12:00)"}, {"2", "下午(12:00-18:00)"}, {"3", "晚上(18:00-21:00)"}, {"4", "定时"}};

    /** DeliVeryRangeBean: the time slots of a day, and the hours a fixed time may take. */
    static Object timeRange(Call c, Account user, OrderForm form) {
        java.util.Calendar d = day(c.intParam("year", 0), c.intParam("month", 0), c.intParam("day", 0));
        if (!deliverable(d)) {
            return c.error(1, "该日期不可配送");
        }
        boolean chosenDay = date(d).equals(form.sendDate);
        JSONArray frames = new JSONArray();
        for (String[] t : TIME_FRAMES) {
            JSONObject o = new JSONObject(true);
            o.put("TimeId", Integer.parseInt(t[0]));
            boolean fixed = "定时".equals(t[1]);
            o.put("OptionName", fixed && chosenDay && form.fixTime != null ? "定时(" + form.fixTime + ")" : t[1]);
            o.put("OptionName1", t[1]);
            o.put("Show", true);
            o.put("Selectable", true);
            o.put("UserSelected", chosenDay && t[0].equals(form.timeId));
            o.put("FixTime", fixed && chosenDay ? form.fixTime : null);
            JSONObject remind = new JSONObject();
            remind.put("Info", fixed ? "定时送达加收¥" + FIX_TIME_AMOUNT : "");
            o.put("TimeRemindInfo", remind);
            JSONObject dateRemind = new JSONObject();
            dateRemind.put("Info", "");
            o.put("DateRemindInfo", dateRemind);
            frames.add(o);
        }
        JSONArray hours = new JSONArray();
        for (int h = 9; h <= 20; h++) {
            JSONObject o = new JSONObject(true);
            o.put("PartHour", String.format("%02d", h));
            JSONArray minutes = new JSONArray();
            minutes.add("00");
            minutes.add("30");
            o.put("PartMinute", minutes);
            hours.add(o);
        }
        JSONObject datas = new JSONObject(true);
        datas.put("IsShowTimeRange", "true");
        datas.put("TimeFrames", frames);
        datas.put("HourMinutes", hours);
        return c.ok(datas);
    }

    /** BaseContentBean: the delivery day and slot (a fixed time for 定时, 09:00-20:30). */
    static Object setDeliTime(Call c, Account user, OrderForm form) {
        java.util.Calendar d = day(c.intParam("year", 0), c.intParam("month", 0), c.intParam("day", 0));
        if (!deliverable(d)) {
            return c.error(1, "该日期不可配送");
        }
        String timeId = c.param("timeId", "");
        String[] frame = null;
        for (String[] t : TIME_FRAMES) {
            if (t[0].equals(timeId)) {
                frame = t;
            }
        }
        if (frame == null) {
            return c.error(1, "请选择送达时间段");
        }
        String fixTime = c.param("fixTime", "").trim();
        if ("定时".equals(frame[1])) {
            if (!fixTime.matches("(09|1\\d|20):(00|30)")) {
                return c.error(1, "请选择定时送达的时间");
            }
        } else {
            fixTime = "";
        }
        form.sendDate = date(d);
        form.timeId = timeId;
        form.timeName = "定时".equals(frame[1]) ? "定时" : frame[1];
        form.fixTime = fixTime;
        return message(c, 0, "");
    }

    /** BuyerInfoBean: the orderer's contact, the account's own until one is set. */
    static Object buyer(Call c, Account user, OrderForm form) {
        JSONObject p = new JSONObject(true);
        boolean set = form.buyerName != null;
        p.put("RealName", set ? form.buyerName : user.realName);
        p.put("Mobile", set ? form.buyerMobile : user.mobile);
        p.put("Email", set ? form.buyerEmail : user.email);
        p.put("ContactWay", set ? form.contactWay : "mobile");
        JSONObject datas = new JSONObject();
        datas.put("Purchaser", p);
        return c.ok(datas);
    }

    /** BaseContentBean: the orderer's name and the way to reach them (mobile or email). */
    static Object setBuyer(Call c, Account user, OrderForm form) {
        String name = c.param("purchaserName", "").trim(), mobile = c.param("purchaserMobile", "").trim();
        String email = c.param("purchaserEmail", "").trim(), way = c.param("contactWay", "mobile");
        if (name.isEmpty()) {
            return c.error(1, "请输入您的姓名");
        }
        if ("email".equals(way) ? !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !mobile.matches("1\\d{10}")) {
            return c.error(1, "email".equals(way) ? "邮箱格式不正确" : "手机号格式不正确");
        }
        form.buyerName = name;
        form.buyerMobile = mobile;
        form.buyerEmail = email;
        form.contactWay = "email".equals(way) ? "email" : "mobile";
        return message(c, 0, "");
    }

    /** InvoicesBean: the invoice asked for on this order, or the account's contact to start with. */
    static Object invoice(Call c, Account user, OrderForm form) {
        JSONObject o = new JSONObject(true);
        o.put("Type", form.invoiceType == null ? "个人" : form.invoiceType);
        o.put("BillHead", form.invoiceHead);
        o.put("TaxNumber", form.invoiceTaxNo);
        o.put("Tel", form.invoiceTel == null ? user.mobile : form.invoiceTel);
        o.put("FpEmail", form.invoiceEmail == null ? user.email : form.invoiceEmail);
        o.put("NeedInvoice", form.needInvoice ? 1 : 0);
        JSONObject datas = new JSONObject();
        datas.put("Invoice", o);
        return c.ok(datas);
    }

    /** BaseContentBean: an electronic invoice for a person or a company (head and tax number). */
    static Object setInvoice(Call c, Account user, OrderForm form) {
        String type = c.param("type", ""), head = c.param("head", "").trim(), taxNo = c.param("taxNo", "").trim();
        String tel = c.param("tel", "").trim(), email = c.param("email", "").trim();
        if (!"个人".equals(type) && !"单位".equals(type)) {
            return c.error(1, "发票类型不正确");
        }
        if ("单位".equals(type) && (head.isEmpty() || taxNo.isEmpty())) {
            return c.error(1, "请输入单位名称和纳税人识别号");
        }
        if (!tel.matches("1\\d{10}") || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return c.error(1, "请填写正确的手机号和邮箱");
        }
        form.needInvoice = true;
        form.invoiceType = type;
        form.invoiceHead = "单位".equals(type) ? head : "个人";
        form.invoiceTaxNo = "单位".equals(type) ? taxNo : "";
        form.invoiceTel = tel;
        form.invoiceEmail = email;
        return message(c, 0, "");
    }

    /** BaseContentBean: no invoice on this order (needFp 0), or one again (1, with what is set). */
    static Object setNeedInvoice(Call c, Account user, OrderForm form) {
        form.needInvoice = "1".equals(c.param("needFp")) && form.invoiceType != null;
        return message(c, 0, "");
    }

    /** A coupon as CouponBaseListBean. */
    static JSONObject couponRow(Coupon k, boolean chosen, boolean inUseDate) {
        JSONObject o = new JSONObject(true);
        o.put("CouponName", k.name);
        o.put("CouponType", 1);
        o.put("CouponTypeName", "礼品券");
        o.put("Discount", String.valueOf((int) Math.round(k.amount)));
        o.put("DiscountTips", k.description);
        o.put("ValidStartDate", k.startDate);
        o.put("ValidEndDate", k.expireDate);
        o.put("DiscountLimit", "满" + (int) Math.round(k.minAmount) + "可用");
        o.put("IsChosen", chosen);
        o.put("IsInUseDate", inUseDate);
        o.put("LiquanCode", k.code);
        return o;
    }

    /** CouponNewBean: the account's unused coupons, usable on this order or not. */
    static Object orderCoupons(Call c, Account user, OrderForm form) {
        int items = amounts(user, form)[0];
        JSONArray canUse = new JSONArray(), canNotUse = new JSONArray();
        for (Coupon k : user.coupons) {
            if (k.usedOrderId != 0) {
                continue;
            }
            if (usable(k, items)) {
                canUse.add(couponRow(k, k.code.equals(form.couponCode), true));
            } else {
                long end = Store.time(k.expireDate);
                canNotUse.add(couponRow(k, false, end < 0 || end + 86400000L > System.currentTimeMillis()));
            }
        }
        JSONObject datas = new JSONObject(true);
        datas.put("LqCanUse", canUse);
        datas.put("LqCanNoUse", canNotUse);
        datas.put("LqUsed", new JSONArray());
        return c.ok(datas);
    }

    /** BaseContentBean: uses a coupon (chosen or a code typed in) on the order, after a delivery day. */
    static Object useCoupon(Call c, Account user, OrderForm form) {
        Coupon k = coupon(user, c.param("couponCode", "").trim());
        if (k == null) {
            return c.error(1, "优惠券不存在");
        }
        if (form.sendDate == null) {
            return c.error(1, "请选择送达日期后用券");
        }
        if (!usable(k, amounts(user, form)[0])) {
            return c.error(1, "该优惠券不可用于本订单");
        }
        form.couponCode = k.code;
        return message(c, 0, "");
    }

    /** BaseContentBean: stops using the coupon. */
    static Object cancelCoupon(Call c, Account user, OrderForm form) {
        form.couponCode = null;
        return message(c, 0, "");
    }

    /**
     * BaseContentBean: points (SetUseJiFen) or balance (SetUseYuE) on or off. Turning one on needs
     * the pay password checked in this session: 1029 when the account has none (set it after an SMS
     * check), 1030 to ask for it.
     */
    static Object usePoints(Call c, boolean points, Account user, OrderForm form) {
        boolean use = "1".equals(c.param("use"));
        if (use && !Boolean.TRUE.equals(c.session().values.get("payPwdOk"))) {
            c.session().values.put("payPwdFor", points ? 1 : 2);
            return user.payPassword == null ? message(c, 1029, "请先设置支付密码") : message(c, 1030, "请输入支付密码");
        }
        if (points) {
            form.useJiFen = use;
        } else {
            form.useYuE = use;
        }
        return message(c, 0, "");
    }

    /** After the pay password is right: what it was asked for is turned on. */
    static void payPasswordOk(Call c, int payType) {
        c.session().values.put("payPwdOk", true);
        OrderForm form = form(c);
        if (form != null) {
            if (payType == 1) {
                form.useJiFen = true;
            } else if (payType == 2) {
                form.useYuE = true;
            }
        }
    }

    /** BaseContentBean: checks the pay password (paytype 1 points, 2 balance). */
    static Object verifyPayPassword(Call c, Account user, OrderForm form) {
        if (user.payPassword == null) {
            return message(c, 1029, "请先设置支付密码");
        }
        if (!user.payPassword.equals(c.param("pwd"))) {
            return message(c, 1, "支付密码错误");
        }
        payPasswordOk(c, c.intParam("paytype", 0));
        return message(c, 0, "");
    }

    /** BaseContentBean: the SMS code sent to the account's mobile, before a new pay password. */
    static Object checkPayPasswordSms(Call c, Account user, OrderForm form) {
        Object sent = c.session().values.get("code:" + user.mobile);
        if (sent == null || !sent.equals(c.param("smscode", "").trim())) {
            return c.error(1, "短信验证码不正确");
        }
        c.session().values.put("payPwdSmsOk", true);
        return message(c, 0, "");
    }

    /** BaseContentBean: a new pay password (6 digits), after the SMS check. */
    static Object setPayPassword(Call c, Account user, OrderForm form) {
        String pwd = c.param("pwd", "");
        if (!Boolean.TRUE.equals(c.session().values.get("payPwdSmsOk"))) {
            return c.error(1, "请先验证手机");
        }
        if (!pwd.matches("\\d{6}")) {
            return c.error(1, "请输入6位数字支付密码");
        }
        user.payPassword = pwd;
        c.session().values.remove("payPwdSmsOk");
        Object payType = c.session().values.get("payPwdFor");
        payPasswordOk(c, payType == null ? 0 : (Integer) payType);
        return message(c, 0, "支付密码设置成功");
    }
}
