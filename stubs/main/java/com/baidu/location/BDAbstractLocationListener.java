/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (library com.baidu.location,
 * not served here): receives the fixes of a LocationClient on the main thread.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
