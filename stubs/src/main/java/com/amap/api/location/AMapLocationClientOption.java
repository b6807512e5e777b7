// Stand-in for the map vendor's location settings (com.amap.api.location.AMapLocationClientOption),
// which no registry serves. Read by AMapLocationClient.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;
    private long interval = 2000;

    /**
     * True: one report per startLocation. False: a report every interval until stopLocation.
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * Whether the fix is given an address through the platform Geocoder.
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    /**
     * In milliseconds.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
