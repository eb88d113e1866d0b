// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A product of the shop with its SKUs.
package backend;

import java.util.ArrayList;
import java.util.List;

public class Product {
    public static class Sku {
        public String code;
        public String name;
        public double price;
        public int stock;
    }

    public String code;
    public String name;
    /** Price of the product's default choice. */
    public double price;
    public double marketPrice;
    /** Material and packing text. */
    public String stuff;
    public String sellingPoint;
    public String description;
    /** Picture URLs (on the image hosts); the first is the cover. */
    public List<String> images = new ArrayList<>();
    public int saleCount;
    public int stock;
    /** "gift", "flower" or "cake". */
    public String itemType = "gift";
    /** Codes of the categories (Store.categories) it belongs to. */
    public List<String> typeCodes = new ArrayList<>();
    /** Tags shown on recommend rows. */
    public List<String> labels = new ArrayList<>();
    /** Shown in the home's recommend module. */
    public boolean recommend;
    public boolean isNew;
    public boolean isHot;
    /** A virtual good (recharge), ordered without delivery. */
    public boolean virtual;
    public boolean onSale = true;
    public String addTime;
    public List<Sku> skus = new ArrayList<>();

    public String cover() {
        return images.isEmpty() ? null : images.get(0);
    }

    public Sku sku(String skuCode) {
        for (Sku sku : skus) {
            if (sku.code.equals(skuCode)) {
                return sku;
            }
        }
        return null;
    }
}
