// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// An order placed by an account.
package backend;

import java.util.ArrayList;
import java.util.List;

public class Order {
    public static class Line {
        public String itemCode;
        public String skuCode;
        public String name;
        public String skuName;
        public String pic;
        public double price;
        public int quantity;
        /** Reviewed by the buyer (Store.reviews holds the review). */
        public boolean reviewed;
    }

    public int id;
    /** Account name of the buyer. */
    public String user;
    /** "unpaid", "paid", "shipped", "received", "cancelled". */
    public String state;
    public List<Line> lines = new ArrayList<>();
    public String toName;
    public String toMobile;
    public String toState;
    public String toCity;
    public String toArea;
    public String toAddress;
    public String deliveryDate;
    public String deliveryTime;
    public String cardType;
    public String cardContent;
    public String remarks;
    public double itemAmount;
    /** The charge for delivery at a fixed time. */
    public double fixAmount;
    public double couponAmount;
    public double pointsAmount;
    public double balanceAmount;
    /** What is paid or left to pay in money (a gift card counts as money). */
    public double amount;
    /** The invoice asked for on the form ("个人" or "单位"; null: none), its head, tax number, mobile and email. */
    public String invoiceType, invoiceHead, invoiceTaxNo, invoiceTel, invoiceEmail;
    public String regTime;
    public String payTime;
    public String payType;
    /** Hidden (deleted) from the buyer's list. */
    public boolean hidden;
    public String cancelReason;
    /** Delivery: carrier, tracking number, and when it was sent off and received (blank before). */
    public String sentCompany;
    public String logisticCode;
    public String shipTime;
    public String receiveTime;
    /** The buyer's requests to hurry the delivery. */
    public List<Urge> urges = new ArrayList<>();

    public static class Urge {
        public String time;
        public String remark;
    }
}
