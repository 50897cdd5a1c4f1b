/*
 * Stand-in for the Baidu location SDK's LocationClientOption (library com.baidu.location, not
 * served here): the options of a LocationClient. The stand-in client reads openGps (use the GPS
 * provider besides the network one) and isNeedAddress (look up province and city); it takes one
 * fix per start() and gives Android's coordinates as they are.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS and network together. */
        Hight_Accuracy
    }

    LocationMode locationMode;
    String coorType;
    boolean openGps;
    boolean isNeedAddress;
    int scanSpan;
    boolean isNeedLocationDescribe;
    boolean needDeviceDirect;
    boolean ignoreKillProcess;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }
}
