// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// Area: login, registration, password reset, captcha and SMS codes, third-party sign-in, logout.
package backend;

public class AccountApi {

    /** Adds this area's routes (b.route(path, handler), or b.route(host, path, handler)). */
    public static void register(Backend b) {
    }
}
