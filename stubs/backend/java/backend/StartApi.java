// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// The calls of the app's start: launch ad, gift home, cart badge count and version check.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StartApi {

    public static void register(Backend b) {
        b.route("/api/launch_ad", StartApi::launchAd);
        b.route("/AppYanXuan/HomeYx/IndexForGift", StartApi::home);
        b.route("/AppYanXuan/cartYX/CartNum/", StartApi::cartNum);
        b.route("/api/upgrade/", StartApi::checkVersion);
        b.route("/download/gift.apk", StartApi::download);
    }

    /**
     * DownloadApkService: the package of the release of version=..., its bytes made from the
     * release's fields (nothing installs it here).
     */
    static Object download(Call c) {
        for (Store.Release r : Backend.store.releases) {
            if (r.version.equals(c.param("version"))) {
                c.contentType = "application/vnd.android.package-archive";
                return (r.appid + " " + r.platform + " " + r.version + "\n" + r.description)
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        c.code = 404;
        return c.error(404, "no release " + c.param("version"));
    }

    /**
     * WelcomeActivity: a bare AdBean {image, href, show, expire_date}. The ad running now is
     * shown; its picture is asked for in the screen's size (screen_size=WxH).
     */
    static Object launchAd(Call c) {
        long now = System.currentTimeMillis();
        JSONObject ad = new JSONObject(true);
        for (Store.LaunchAd a : Backend.store.launchAds) {
            long start = Store.time(a.startDate);
            long end = Store.time(a.expireDate);
            if (start <= now && end > now) {
                String size = c.param("screen_size", "");
                ad.put("image", size.matches("\\d+x\\d+") ? a.image + (a.image.contains("?") ? "&" : "?") + "size=" + size : a.image);
                ad.put("href", a.href);
                ad.put("show", true);
                ad.put("expire_date", a.expireDate);
                return ad;
            }
        }
        ad.put("show", false);
        return ad;
    }

    /** FragmentHome: HomeGiftBean, built from the banners, notice, categories and products. */
    static Object home(Call c) {
        Store s = Backend.store;
        JSONObject datas = new JSONObject(true);

        JSONArray banners = new JSONArray();
        for (Store.Banner banner : s.banners) {
            // A banner for a product that is gone or off sale is left out.
            if (banner.itemCode != null && !banner.itemCode.isEmpty()) {
                Product p = s.product(banner.itemCode);
                if (p == null || !p.onSale) {
                    continue;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("ImageUrl", banner.image);
            o.put("ItemType", banner.itemType);
            o.put("TypeCode", banner.typeCode);
            o.put("H5Url", banner.h5Url);
            o.put("ItemCode", banner.itemCode);
            o.put("Color", banner.color);
            banners.add(o);
        }
        datas.put("Banners", banners);

        if (s.notice != null) {
            JSONObject notice = new JSONObject(true);
            notice.put("ImgUrl", s.notice.image);
            notice.put("Tit1", s.notice.title);
            notice.put("Tit2", s.notice.text == null ? "" : s.notice.text);
            datas.put("GongGao", notice);
        }

        JSONArray grid = new JSONArray();
        JSONArray scenes = new JSONArray();
        for (Store.Category category : s.categories) {
            if (!"grid".equals(category.home) && !"scene".equals(category.home)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("LabelName", category.name);
            o.put("Description", category.description);
            o.put("ImageUrl", category.image);
            o.put("H5Url", category.h5Url);
            o.put("ItemType", category.itemType);
            o.put("TypeCode", category.code);
            ("grid".equals(category.home) ? grid : scenes).add(o);
        }
        datas.put("ItemCategory", grid);
        datas.put("SceneCategory", scenes);

        List<Product> onSale = new ArrayList<>();
        for (Product p : s.products) {
            if (p.onSale) {
                onSale.add(p);
            }
        }

        // The ranking: the best sellers, most sold first.
        List<Product> ranked = new ArrayList<>(onSale);
        ranked.sort(Comparator.comparingInt((Product p) -> p.saleCount).reversed());
        JSONObject rank = new JSONObject(true);
        rank.put("Title", s.rank != null ? s.rank.title : "");
        rank.put("NavigateTo", s.rank != null ? s.rank.navigateTo : "");
        JSONArray rankItems = new JSONArray();
        int size = s.rank != null && s.rank.size > 0 ? s.rank.size : 6;
        for (Product p : ranked.subList(0, Math.min(size, ranked.size()))) {
            JSONObject o = item(p);
            o.put("RecommandLabels", String.join(",", p.labels));
            rankItems.add(o);
        }
        rank.put("ItemDetails", rankItems);
        datas.put("RecommandRank", rank);

        JSONObject module = new JSONObject(true);
        JSONArray moduleItems = new JSONArray();
        for (Product p : onSale) {
            if (p.recommend) {
                JSONObject o = item(p);
                o.put("RecommandLabels", new JSONArray(new ArrayList<>(p.labels)));
                moduleItems.add(o);
            }
        }
        module.put("ItemDetails", moduleItems);
        datas.put("RecommandModule", module);
        return c.ok(datas);
    }

    private static JSONObject item(Product p) {
        JSONObject o = new JSONObject(true);
        o.put("ItemCode", p.code);
        o.put("Name", p.name);
        // The home's beans read the price as a whole number.
        o.put("Price", (int) Math.round(p.price));
        o.put("ItemPic", p.cover());
        o.put("SaleCount", String.valueOf(p.saleCount));
        o.put("IsNewItem", p.isNew);
        o.put("IsHotItem", p.isHot);
        return o;
    }

    /** The cart badge: ShopCarNumBean, Datas.CartNum = pieces in the session's cart. */
    static Object cartNum(Call c) {
        JSONObject datas = new JSONObject();
        datas.put("CartNum", CartLine.count(c.session().cart()));
        return c.ok(datas);
    }

    /**
     * VersionBean {Version, Description, DownloadUrl, Enforce} at the top level: the newest
     * release for the app (appid) and platform; Enforce when the caller's app_version is below
     * the release's minVersion. Versions are compared as numbers, as the app does.
     */
    static Object checkVersion(Call c) {
        String appid = c.param("appid");
        String platform = c.param("platform", "android");
        Store.Release newest = null;
        for (Store.Release r : Backend.store.releases) {
            if ((appid == null || appid.equals(r.appid)) && platform.equalsIgnoreCase(r.platform)
                    && number(r.version) != null
                    && (newest == null || number(r.version).compareTo(number(newest.version)) > 0)) {
                newest = r;
            }
        }
        JSONObject o = c.ok(null);
        if (newest != null) {
            String current = c.param("app_version");
            o.put("Version", newest.version);
            o.put("Description", newest.description);
            o.put("DownloadUrl", newest.downloadUrl);
            o.put("Enforce", number(current) != null && number(newest.minVersion) != null
                    && number(current).compareTo(number(newest.minVersion)) < 0);
        }
        return o;
    }

    /** The version as a number, or null when it is none. */
    private static BigDecimal number(String version) {
        try {
            return new BigDecimal(version.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
