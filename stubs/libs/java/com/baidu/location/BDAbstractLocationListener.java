// Stand-in for the Baidu location SDK (not served here; location is not rebuilt): receives the fixes
// of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
