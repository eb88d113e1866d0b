// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A gift coupon held by an account.
package backend;

public class Coupon {
    public int id;
    public String code;
    public String name;
    /** Amount taken off the order. */
    public double amount;
    /** Lowest order amount the coupon applies to. */
    public double minAmount;
    public String startDate;
    /** yyyy-MM-dd; the coupon is expired after that day. */
    public String expireDate;
    public String description;
    /** The order it was used on, or 0. */
    public int usedOrderId;
}
