// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// One session, found by the ASP.NET_SessionId cookie.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    public final String id;
    /** The logged-in account, or null. */
    public Account user;
    /** The guest cart, used while nobody is logged in. */
    public List<CartLine> cart = new ArrayList<>();
    /** Per-session values of multi-step flows (captcha and SMS codes, the order being filled in...). */
    public Map<String, Object> values = new HashMap<>();

    public Session(String id) {
        this.id = id;
    }

    /** Logs the account in; the guest cart's lines move into the account's cart. */
    public void login(Account account) {
        user = account;
        for (CartLine line : cart) {
            CartLine.add(account.cart, line.itemCode, line.skuCode, line.quantity);
        }
        cart.clear();
    }

    public void logout() {
        user = null;
    }

    /** The cart this session sees: the account's when logged in, else the guest cart. */
    public List<CartLine> cart() {
        return user != null ? user.cart : cart;
    }
}
