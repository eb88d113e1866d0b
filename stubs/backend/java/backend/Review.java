// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A buyer's review of a product of an order.
package backend;

import java.util.ArrayList;
import java.util.List;

public class Review {
    public int id;
    public int orderId;
    public String itemCode;
    public String user;
    public int score;
    /** The score's label the buyer saw, e.g. "非常满意". */
    public String title;
    public String content;
    public List<String> images = new ArrayList<>();
    public String time;
    public String reply;
}
