// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: cart list, add to cart, cart operations.
package backend;

public class CartApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
    }
}
