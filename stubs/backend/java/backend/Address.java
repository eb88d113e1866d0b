// Backend replacement: a stand-in for the shop's server, for the tests and the start command.
// A delivery address of an account.
package backend;

public class Address {
    public int id;
    public String toName;
    public String toMobile;
    public String toState;
    public String toCity;
    public String toArea;
    public String toAddress;
    public String areaCode;
    public boolean isDefault;
    /** A label such as "家" or "公司", or null. */
    public String tag;
}
