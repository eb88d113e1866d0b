// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// The in-memory state, loaded from the seed file (stubs/backend/seed.json, or -Dbackend.seed).
package backend;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    /** A product group: a tile of the home's category grid or scene cards, and a list filter. */
    public static class Category {
        public String code;
        public String name;
        /** The filter heading it is listed under (e.g. "场景", "品类"). */
        public String group;
        public String itemType = "gift";
        public String image;
        public String description;
        /** A web page the tile opens instead of the list, or null. */
        public String h5Url;
        /** "grid" (home category grid), "scene" (home scene card) or null (list filter only). */
        public String home;
    }

    /** A home banner: opens h5Url, else the list of typeCode, else the product itemCode. */
    public static class Banner {
        public String image;
        public String itemCode;
        public String itemType;
        public String typeCode;
        public String h5Url;
        public String color;
    }

    /** The home's notice line. */
    public static class Notice {
        public String image;
        public String title;
        public String text;
    }

    /** The home's ranking block settings. */
    public static class Rank {
        public String title;
        public String navigateTo;
        public int size;
    }

    /** A launch ad, shown from startDate until expireDate (yyyy-MM-dd HH:mm:ss). */
    public static class LaunchAd {
        public String image;
        public String href;
        public String startDate;
        public String expireDate;
    }

    /** A province, city or district of the delivery area tree; value is its area code. */
    public static class Region {
        public String text;
        public String value;
        public List<Region> children = new ArrayList<>();
    }

    /** A web page the app opens (help, agreement, about...): its address, title and text. */
    public static class Page {
        public String url;
        public String title;
        public String text;
    }

    /** A published app release. */
    public static class Release {
        public String appid;
        public String platform;
        public String version;
        public String description;
        public String downloadUrl;
        /** Clients older than this must update (Enforce). */
        public String minVersion;
    }

    public List<Account> accounts = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public Notice notice;
    public Rank rank;
    public List<LaunchAd> launchAds = new ArrayList<>();
    public List<Release> releases = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<GiftCard> giftCards = new ArrayList<>();
    /** Customer-service contacts the Chat reply gives (Tel, VIPChatQr, WeChatID, MeiQiaNative, MeiQiaH5Url). */
    public Map<String, Object> kefu = new java.util.LinkedHashMap<>();
    /** Online messages (questions, complaints) and feedback the users sent, as the fields they sent. */
    public List<Map<String, String>> messages = new ArrayList<>();
    /** The delivery area tree (provinces, cities, districts): the area picker's data and where goods are sent. */
    public List<Region> regions = new ArrayList<>();
    /** The web pages served. */
    public List<Page> pages = new ArrayList<>();
    /** Uploaded pictures by address (host and path, lower case), served as they were sent. */
    public Map<String, Call.Upload> pictures = new ConcurrentHashMap<>();
    /** The last id handed out; ids of seeded records stay below it. Order numbers come from it, nine digits at least. */
    public int lastId = 100001000;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public static Store load() {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try {
            return JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not readable: " + file, e);
        }
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    /** The account of a login name, mobile or email, or null. */
    public Account account(String login) {
        for (Account a : accounts) {
            if (login != null && !a.closed && (login.equals(a.name) || login.equals(a.mobile) || login.equalsIgnoreCase(String.valueOf(a.email)))) {
                return a;
            }
        }
        return null;
    }

    public Product product(String code) {
        for (Product p : products) {
            if (p.code.equals(code)) {
                return p;
            }
        }
        return null;
    }

    public Category category(String code) {
        for (Category c : categories) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** The page at this host and path (its query aside), or null. */
    public Page page(String host, String path) {
        for (Page p : pages) {
            java.net.URI uri = java.net.URI.create(p.url);
            if (uri.getHost().equalsIgnoreCase(host) && Backend.key(uri.getPath()).equals(Backend.key(path))) {
                return p;
            }
        }
        return null;
    }

    /** Keeps an uploaded picture to be served at its address; returns the address. */
    public String keep(String url, Call.Upload upload) {
        pictures.put(url.substring(url.indexOf("//") + 2).toLowerCase(java.util.Locale.ROOT), upload);
        return url;
    }

    /** A session by id (tests read the app's session through the id the app saved). */
    public Session session(String id) {
        return sessions.get(id);
    }

    /** Now as the server's date-time text, yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Parses yyyy-MM-dd HH:mm:ss (or yyyy-MM-dd) to epoch ms; -1 when blank or malformed. */
    public static long time(String text) {
        if (text == null || text.trim().isEmpty()) {
            return -1;
        }
        try {
            String t = text.trim();
            return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t).getTime();
        } catch (Exception e) {
            return -1;
        }
    }
}
