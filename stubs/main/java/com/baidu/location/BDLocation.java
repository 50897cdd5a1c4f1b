/*
 * Stand-in for the Baidu location SDK's BDLocation (library com.baidu.location, not served
 * here): one position fix with the province and city found for it.
 */
package com.baidu.location;

import android.location.Address;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private String province;
    private String city;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    void setAddress(Address address) {
        province = address.getAdminArea();
        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Null when no address was found. */
    public String getProvince() {
        return province;
    }

    /** Null when no address was found. */
    public String getCity() {
        return city;
    }
}
