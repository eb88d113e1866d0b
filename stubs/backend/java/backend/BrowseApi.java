// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: product list, product detail, reviews list, photo posts (晒单) and likes, city and delivery range.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrowseApi {

    /** Rows of one page of the product list, the reviews and the photo posts. */
    static final int PAGE_SIZE = 4;

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
        b.route("/AppYanXuan/ItemYX/IndexV1", BrowseApi::list);
        b.route("/AppYanXuan/ItemYX/GetBrandCake", BrowseApi::brandCake);
        b.route("/AppYanXuan/ItemYX/Detail", BrowseApi::detail);
        b.route("/AppYanXuan/ItemYX/DetailDynamic", BrowseApi::detailDynamic);
        b.route("/AppYanXuan/ItemYX/ItemDetailSelectCityV1", BrowseApi::selectCity);
        b.route("/AppYanXuan/ItemYX/Comment", BrowseApi::reviews);
        b.route("/api/Default/GetProvCityArea", BrowseApi::regions);
        b.route("/HuaXian/EvaluationListV1", BrowseApi::posts);
        b.route("/HuaXian/EvaluationFollowsV1", BrowseApi::like);
        b.route("/HuaXian/EvaluationDetailV1", BrowseApi::post);
    }

    /** The product of a product code or of one of its SKU codes (a SKU is ordered under its own code). */
    static Product product(String code) {
        if (code == null) {
            return null;
        }
        for (Product p : Backend.store.products) {
            if (p.code.equals(code) || p.sku(code) != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * FragmentNewXG: XGListBean. On-sale products of itemType (and of the category typeCode when
     * given), sorted by orderBy (0 recommended, 1 price up, 2 price down, 3 newest, 4 best
     * selling), one page of pageIndex; the filter groups with the chosen one marked.
     */
    static Object list(Call c) {
        Store s = Backend.store;
        String itemType = c.param("itemType", "");
        String typeCode = c.param("typeCode", "");
        List<Product> found = new ArrayList<>();
        for (Product p : s.products) {
            if (p.onSale && (itemType.isEmpty() || itemType.equals(p.itemType))
                    && (typeCode.isEmpty() || p.typeCodes.contains(typeCode))) {
                found.add(p);
            }
        }
        switch (c.param("orderBy", "0")) {
            case "1":
                found.sort(Comparator.comparingDouble(p -> p.price));
                break;
            case "2":
                found.sort(Comparator.comparingDouble((Product p) -> p.price).reversed());
                break;
            case "3":
                found.sort(Comparator.comparing((Product p) -> String.valueOf(p.addTime)).reversed());
                break;
            case "4":
                found.sort(Comparator.comparingInt((Product p) -> p.saleCount).reversed());
                break;
            default:
                found.sort(Comparator.comparing((Product p) -> !p.recommend).thenComparing(
                        Comparator.comparingInt((Product p) -> p.saleCount).reversed()));
        }
        int page = Math.max(1, c.intParam("pageIndex", 1));
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        JSONArray items = new JSONArray();
        for (Product p : found.subList(from, to)) {
            JSONObject o = new JSONObject(true);
            o.put("ItemCode", p.code);
            o.put("Name", p.name);
            o.put("Stuff", p.stuff);
            o.put("SaleCount", String.valueOf(p.saleCount));
            o.put("Price", (int) Math.round(p.price));
            o.put("ItemPic", p.cover());
            o.put("SellingPoint", p.sellingPoint);
            items.add(o);
        }
        // The filter: the categories of this item type, under their group headings.
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Store.Category category : s.categories) {
            if (category.group != null && (itemType.isEmpty() || itemType.equals(category.itemType))) {
                JSONObject o = new JSONObject(true);
                o.put("Text", category.name);
                o.put("TypeCode", category.code);
                o.put("Href", category.h5Url);
                o.put("Selected", category.code.equals(typeCode));
                groups.computeIfAbsent(category.group, k -> new JSONArray()).add(o);
            }
        }
        JSONArray classifications = new JSONArray();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("Type", group.getKey());
            o.put("Map", group.getValue());
            classifications.add(o);
        }
        JSONObject datas = new JSONObject(true);
        datas.put("CartNum", CartLine.count(c.session().cart()));
        datas.put("IsAllCityCake", "cake".equals(itemType) && area(c.param("areaCode")) == null);
        datas.put("IsEnd", to >= found.size());
        datas.put("ItemList", items);
        datas.put("City", city(c.param("areaCode")));
        datas.put("Classifications", classifications);
        return c.ok(datas);
    }

    /** FragmentNewXG: BrandCakeBean, the cake brands (categories of item type cake). */
    static Object brandCake(Call c) {
        JSONArray brands = new JSONArray();
        for (Store.Category category : Backend.store.categories) {
            if ("cake".equals(category.itemType)) {
                JSONObject o = new JSONObject(true);
                o.put("TypeCode", category.code);
                o.put("Cake", category.name);
                brands.add(o);
            }
        }
        return c.ok(brands);
    }

    /** ProductDetailActivity: ProductDetailJTBean, the product's fixed part with its first reviews. */
    static Object detail(Call c) {
        String code = c.param("itemCode");
        Product p = product(code);
        if (p == null) {
            return c.error(1, "商品不存在");
        }
        Store s = Backend.store;
        JSONObject d = new JSONObject(true);
        d.put("ItemCode", code);
        d.put("ItemName", p.name);
        d.put("Stuff", p.stuff);
        d.put("SellingPoint", p.sellingPoint);
        d.put("Introduction", p.description);
        d.put("Sale", "已售" + p.saleCount + "件");
        List<String> names = new ArrayList<>();
        for (String typeCode : p.typeCodes) {
            Store.Category category = s.category(typeCode);
            if (category != null) {
                names.add(category.name);
            }
        }
        d.put("Category", String.join(" ", names));
        d.put("IsHotItem", String.valueOf(p.isHot));
        d.put("IsNewItem", String.valueOf(p.isNew));
        d.put("RecommandLabels", new JSONArray(new ArrayList<>(p.labels)));
        d.put("CoverImages", new JSONArray(new ArrayList<>(p.images)));
        d.put("ItemImages", new JSONArray(new ArrayList<>(p.images)));
        d.put("HuaBrandYear", "10");
        JSONObject share = new JSONObject(true);
        share.put("ShareTitle", p.name);
        share.put("ShareDesc", p.sellingPoint);
        share.put("ShareUrl", "https://app.giftstore.example/product/" + p.code + ".html");
        share.put("SharePic", p.cover());
        d.put("ItemShareInfo", share);
        List<Review> reviews = reviewsOf(p);
        d.put("HasComments", !reviews.isEmpty());
        if (!reviews.isEmpty()) {
            JSONObject comments = new JSONObject(true);
            comments.put("CommentCount", String.valueOf(reviews.size()));
            JSONArray list = new JSONArray();
            for (Review r : reviews.subList(0, Math.min(3, reviews.size()))) {
                Account a = s.account(r.user);
                JSONObject o = new JSONObject(true);
                o.put("NickName", a != null && a.showName != null ? a.showName : r.user);
                o.put("UserHeadImg", a != null ? a.head() : null);
                o.put("CommentContent", r.content);
                o.put("CommentGrade", r.score);
                o.put("CommentAddress", reviewCity(r));
                o.put("CommentImgs", new JSONArray(new ArrayList<>(r.images)));
                list.add(o);
            }
            comments.put("ItemComments", list);
            d.put("Comments", comments);
        }
        return c.ok(d);
    }

    /**
     * ProductDetailActivity: ProductDetailDTBean, the changing part: price of the chosen SKU, the
     * SKUs, stock, the cart count, the delivery city chosen in this session and the user's
     * saved addresses.
     */
    static Object detailDynamic(Call c) {
        String code = c.param("itemCode");
        Product p = product(code);
        if (p == null) {
            return c.error(1, "商品不存在");
        }
        Product.Sku chosen = p.sku(code);
        if (chosen == null && !p.skus.isEmpty()) {
            chosen = p.skus.get(0);
        }
        JSONObject d = new JSONObject(true);
        d.put("ItemCode", code);
        double price = chosen != null ? chosen.price : p.price;
        d.put("Price", (int) Math.round(price));
        d.put("LinePrice", (int) Math.round(p.marketPrice));
        d.put("SharePrice", (int) Math.round(price));
        d.put("CartCount", CartLine.count(c.session().cart()));
        d.put("HasItemSKU", p.skus.size() > 1);
        JSONArray skus = new JSONArray();
        for (Product.Sku sku : p.skus) {
            JSONObject o = new JSONObject(true);
            o.put("OptionItemCode", sku.code);
            o.put("OptionName", sku.name);
            o.put("OptionPrice", (int) Math.round(sku.price));
            o.put("OptionImage", p.cover());
            o.put("Selected", sku == chosen);
            o.put("SaleOut", sku.stock <= 0);
            skus.add(o);
        }
        d.put("ItemSKUs", skus);
        d.put("SkuChooseName", chosen != null ? chosen.name : "");
        d.put("SaleOut", !p.onSale || p.stock <= 0 || (chosen != null && chosen.stock <= 0));
        d.put("IsVirtualProduct", p.virtual);
        d.put("OnlyBuyButton", p.virtual);
        d.put("ShowBothPrice", false);
        d.put("HasSelectCity", !p.virtual);
        if (!p.virtual) {
            d.put("ItemSelectCity", selectCityOf(c));
        }
        Account user = c.user();
        JSONArray addresses = new JSONArray();
        if (user != null) {
            Object addId = c.session().values.get("detailAddId");
            for (Address a : user.addresses) {
                JSONObject o = new JSONObject(true);
                o.put("AddId", a.id);
                o.put("Province", a.toState);
                o.put("City", a.toCity);
                o.put("Area", a.toArea);
                o.put("Address", a.toAddress);
                o.put("AreaCode", areaCode(a));
                o.put("IsSelect", String.valueOf(a.id).equals(addId));
                addresses.add(o);
            }
        }
        d.put("ItemUserAddress", addresses);
        return c.ok(d);
    }

    /**
     * ProductDetailActivity / FragmentNewXG: the delivery area chosen (areaCode, or a saved
     * address addId) is kept in the session; the reply (ResetAddressBean) tells whether the goods
     * are sent there.
     */
    static Object selectCity(Call c) {
        String addId = c.param("addId", "0");
        String areaCode = c.param("areaCode");
        Account user = c.user();
        if (!"0".equals(addId) && !addId.isEmpty()) {
            Address address = null;
            if (user != null) {
                for (Address a : user.addresses) {
                    if (String.valueOf(a.id).equals(addId)) {
                        address = a;
                    }
                }
            }
            if (address == null) {
                return c.reply("1", 1, "地址不存在", null);
            }
            areaCode = areaCode(address);
        }
        if (area(areaCode) == null) {
            return c.reply("1", 1, "请选择配送区域", null);
        }
        c.session().values.put("detailArea", areaCode);
        c.session().values.put("detailAddId", addId);
        JSONObject o = c.reply("0", 0, "", selectCityOf(c));
        o.put("DataStatus", "0");
        return o;
    }

    /** The ItemSelectCity block of the session's chosen delivery area. */
    private static JSONObject selectCityOf(Call c) {
        String areaCode = (String) c.session().values.get("detailArea");
        List<Store.Region> path = area(areaCode);
        JSONObject o = new JSONObject(true);
        o.put("NotSelectPrompt", "请选择配送区域");
        o.put("ButtonTxt", "查看该地区礼品");
        o.put("ButtonLink", "");
        if (path == null) {
            o.put("CanBuy", true);
            return o;
        }
        o.put("SelectCity", city(areaCode));
        o.put("CanBuy", true);
        o.put("Prompt", path.get(1).text + "可配送");
        return o;
    }

    /** {CityName, AreaCode, ProvCityArea} of a district code, or null. */
    private static JSONObject city(String areaCode) {
        List<Store.Region> path = area(areaCode);
        if (path == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("CityName", path.get(1).text);
        o.put("AreaCode", areaCode);
        List<String> names = new ArrayList<>();
        for (Store.Region r : path) {
            names.add(r.text);
        }
        o.put("ProvCityArea", names);
        return o;
    }

    /** Province, city and district of a district code in the delivery area tree, or null. */
    static List<Store.Region> area(String areaCode) {
        if (areaCode == null || areaCode.isEmpty()) {
            return null;
        }
        for (Store.Region province : Backend.store.regions) {
            for (Store.Region city : province.children) {
                for (Store.Region district : city.children) {
                    if (areaCode.equals(district.value)) {
                        return List.of(province, city, district);
                    }
                }
            }
        }
        return null;
    }

    /** The district code of a saved address: its own when the tree knows it, else found by its names. */
    private static String areaCode(Address a) {
        if (area(a.areaCode) != null) {
            return a.areaCode;
        }
        for (Store.Region province : Backend.store.regions) {
            for (Store.Region city : province.children) {
                for (Store.Region district : city.children) {
                    if (province.text.equals(a.toState) && city.text.equals(a.toCity) && district.text.equals(a.toArea)) {
                        return district.value;
                    }
                }
            }
        }
        return a.areaCode;
    }

    /** The area picker's data (AllCityBean): the delivery area tree. */
    static Object regions(Call c) {
        return c.ok(Backend.store.regions);
    }

    private static List<Review> reviewsOf(Product p) {
        List<Review> list = new ArrayList<>();
        for (Review r : Backend.store.reviews) {
            if (p.code.equals(r.itemCode) || p.sku(r.itemCode) != null) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Review r) -> String.valueOf(r.time)).reversed());
        return list;
    }

    /** The city the reviewed order was sent to, or "". */
    private static String reviewCity(Review r) {
        Order order = Backend.store.order(r.orderId);
        return order != null && order.toCity != null ? order.toCity : "";
    }

    /** EvaluateListActivity: EvaluateListBean, one page (pageIndex) of a product's reviews, newest first. */
    static Object reviews(Call c) {
        Product p = product(c.param("itemCode"));
        if (p == null) {
            return c.error(1, "商品不存在");
        }
        List<Review> all = reviewsOf(p);
        int page = Math.max(1, c.intParam("pageIndex", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JSONArray list = new JSONArray();
        for (Review r : all.subList(from, to)) {
            Account a = Backend.store.account(r.user);
            JSONObject o = new JSONObject(true);
            o.put("Datetime", r.time);
            o.put("ToAddress", reviewCity(r));
            o.put("HeadImgUrl", a != null ? a.head() : null);
            o.put("UserName", a != null && a.showName != null ? a.showName : r.user);
            o.put("Content1", r.content);
            o.put("Fen", r.score);
            JSONArray images = new JSONArray();
            for (int i = 0; i < r.images.size(); i++) {
                JSONObject image = new JSONObject(true);
                image.put("RowId", i + 1);
                image.put("VorId", r.id);
                image.put("ImgUrl", r.images.get(i));
                image.put("Show", 1);
                images.add(image);
            }
            o.put("ItemReviewImages", images);
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("PjCount", all.size());
        d.put("IsEnd", to >= all.size());
        d.put("PjList", list);
        return c.ok(d);
    }

    /** Posts newest first. */
    private static List<Post> postsByTime() {
        List<Post> list = new ArrayList<>(Backend.store.posts);
        list.sort(Comparator.comparing((Post p) -> String.valueOf(p.time)).reversed());
        return list;
    }

    private static String nickName(Post p) {
        Account a = Backend.store.account(p.user);
        return a != null && a.showName != null ? a.showName : p.user;
    }

    private static boolean liked(Call c, Post p) {
        return c.user() != null && p.likes.contains(c.user().name);
    }

    /**
     * FragmentSD: ShaiDanBean. The app sends no page number: actionType "refresh" starts again at
     * the first page, anything else gives the session's next page.
     */
    static Object posts(Call c) {
        Map<String, Object> values = c.session().values;
        int page = "refresh".equals(c.param("actionType")) ? 1 : (int) values.getOrDefault("postsPage", 0) + 1;
        List<Post> all = postsByTime();
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        if (from < to) {
            values.put("postsPage", page);
        }
        JSONArray list = new JSONArray();
        for (Post p : all.subList(from, to)) {
            JSONObject o = new JSONObject(true);
            o.put("Id", p.id);
            o.put("Content", p.content);
            o.put("Avator", p.userHead);
            o.put("NickName", nickName(p));
            o.put("EvaluationPic", p.images.isEmpty() ? null : p.images.get(0));
            o.put("Follows", String.valueOf(p.baseLikes + p.likes.size()));
            o.put("Width", 300);
            o.put("Height", 300);
            o.put("IsFollow", liked(c, p));
            list.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("List", list);
        return c.ok(d);
    }

    private static Post postById(String id) {
        for (Post p : Backend.store.posts) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** FragmentSD / ShaiDanDetailActivity: likes the post voteId, or takes the like back (ShaiDanZanBean). */
    static Object like(Call c) {
        Account user = c.user();
        if (user == null) {
            return c.reply("0", 1016, "请先登录", null);
        }
        Post p = postById(c.param("voteId"));
        if (p == null) {
            return c.error(1, "晒单不存在");
        }
        boolean follow = !p.likes.remove(user.name);
        if (follow) {
            p.likes.add(user.name);
        }
        JSONObject d = new JSONObject(true);
        d.put("IsFollow", follow);
        return c.ok(d);
    }

    /** ShaiDanDetailActivity: ShaiDanDetailBean, one post with the ids of the posts before and after it. */
    static Object post(Call c) {
        List<Post> all = postsByTime();
        Post p = postById(c.param("id"));
        if (p == null) {
            return c.error(1, "晒单不存在");
        }
        int i = all.indexOf(p);
        Product product = Backend.store.product(p.itemCode);
        JSONObject o = new JSONObject(true);
        o.put("Id", p.id);
        o.put("HuaPid", "shaidan");
        o.put("Content", p.content);
        o.put("Avator", p.userHead);
        o.put("NickName", nickName(p));
        o.put("Follows", String.valueOf(p.baseLikes + p.likes.size()));
        o.put("ItemCode", p.itemCode);
        o.put("ItemPic", product != null ? product.cover() : null);
        o.put("IsFollow", liked(c, p));
        o.put("PreVoteId", i > 0 ? all.get(i - 1).id : 0);
        o.put("NextVoteId", i < all.size() - 1 ? all.get(i + 1).id : 0);
        o.put("EvaluationPictures", new JSONArray(new ArrayList<>(p.images)));
        JSONObject d = new JSONObject(true);
        d.put("EvaluationDetail", o);
        return c.ok(d);
    }
}
