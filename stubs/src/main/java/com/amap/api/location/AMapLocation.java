// Stand-in for the map vendor's location fix (com.amap.api.location.AMapLocation), which no registry
// serves. A platform Location plus the address parts that AMapLocationClient looks up through the
// platform Geocoder; an error code other than LOCATION_SUCCESS means there is no fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    public static final int ERROR_CODE_NO_FIX = 13;

    private String address = "";
    private String city = "";
    private String district = "";
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
