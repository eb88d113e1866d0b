// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// One line of a cart: a product (and SKU) and its quantity.
package backend;

import java.util.List;
import java.util.Objects;

public class CartLine {
    public String itemCode;
    /** The chosen SKU's code, or null for a product's default. */
    public String skuCode;
    public int quantity;
    /** Ticked for checkout. */
    public boolean selected = true;

    /** Adds quantity to the cart's line of this product and SKU, or a new line; returns the line. */
    public static CartLine add(List<CartLine> cart, String itemCode, String skuCode, int quantity) {
        for (CartLine line : cart) {
            if (line.itemCode.equals(itemCode) && Objects.equals(line.skuCode, skuCode)) {
                line.quantity += quantity;
                return line;
            }
        }
        CartLine line = new CartLine();
        line.itemCode = itemCode;
        line.skuCode = skuCode;
        line.quantity = quantity;
        cart.add(line);
        return line;
    }

    /** The number of pieces in a cart (what the badge shows). */
    public static int count(List<CartLine> cart) {
        int n = 0;
        for (CartLine line : cart) {
            n += line.quantity;
        }
        return n;
    }
}
