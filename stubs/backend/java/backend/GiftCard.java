// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A gift card (礼品卡): its number and password, and what is left on it.
package backend;

public class GiftCard {
    public String code;
    public String password;
    /** What is left to spend. */
    public double balance;
    /** yyyy-MM-dd; the card is expired after that day. */
    public String expireDate;
}
