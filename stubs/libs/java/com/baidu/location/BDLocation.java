// Stand-in for the Baidu location SDK (not served here; location is not rebuilt): one location fix.
package com.baidu.location;

public class BDLocation {

    private final Address address;

    public BDLocation(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
