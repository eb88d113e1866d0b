// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: my page, personal info, addresses, coupons, bindings, feedback, account cancellation, uploads.
package backend;

public class MineApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
    }
}
