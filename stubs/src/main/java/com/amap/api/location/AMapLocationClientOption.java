// Stand-in for the map vendor's location settings (com.amap.api.location.AMapLocationClientOption),
// which no registry serves. AMapLocationClient reports once per startLocation, as the app asks here.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
