// Stand-in for the Baidu location SDK (not served here; location is not rebuilt): the address part
// of a location fix.
package com.baidu.location;

public class Address {

    public final String province;
    public final String city;
    public final String district;
    public final String adcode;

    public Address(String province, String city, String district, String adcode) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adcode = adcode;
    }
}
