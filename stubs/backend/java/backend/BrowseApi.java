// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: product list, product detail, reviews list, photo posts (晒单) and likes, city and delivery range.
package backend;

public class BrowseApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
    }
}
