// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: order filling, submit, pay, order list and detail, cancel, logistics, reviews.
package backend;

public class OrderApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
    }
}
