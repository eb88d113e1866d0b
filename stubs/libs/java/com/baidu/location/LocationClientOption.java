// Stand-in for the Baidu location SDK (not served here; location is not rebuilt): the options of a
// LocationClient, kept as given (the stand-in always reports an address and has no GPS).
package com.baidu.location;

public class LocationClientOption {

    boolean isNeedAddress;
    boolean openGps;
    String coorType;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
