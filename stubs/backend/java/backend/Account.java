// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A member account, with what belongs to it (addresses, coupons, cart).
package backend;

import java.util.ArrayList;
import java.util.List;

public class Account {
    /** Login name. */
    public String name;
    public String password;
    public String mobile;
    public String email;
    /** Shown name (nick name). */
    public String showName;
    public String realName;
    public String sex;
    public String birthday;
    public String headImg;
    public String grade;
    public int points;
    public double balance;
    /** Pay password (6 digits), or null when none is set. */
    public String payPassword;
    /** Linked third-party users, "platform:id" (e.g. "weixin:<openid>", "qq:<openid>", "ali:<user id>"). */
    public List<String> thirdParty = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<CartLine> cart = new ArrayList<>();
    /** Closed by the account cancellation job. */
    public boolean closed;
    /** The reason given when it was closed. */
    public String closeReason;
    /** The email is given but not yet verified by a code. */
    public boolean emailUnverified;

    /** The head picture sent for this account: its own, or the default head that the image host serves. */
    public String head() {
        return headImg == null || headImg.isEmpty() ? "https://img.giftstore.example/head/default.png" : headImg;
    }
}
