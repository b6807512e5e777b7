package com.rensarex.ppnmerchants.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix. Creating it starts the lookup; the listener then gets sussessLocation or error
 * once.
 */
public class MyLocationUtil {
    private MyLocationListener listener;
    private AMapLocationClient locationClient;
    private AMapLocation location;
    private String address = "";
    private String area = "";

    public MyLocationUtil(Context context, MyLocationListener listener) {
        this.listener = listener;
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                onLocation(aMapLocation);
            }
        });
        // The client reports through the main looper after startLocation returns, so callers
        // have stored this object before the listener runs.
        locationClient.startLocation();
    }

    private void onLocation(AMapLocation aMapLocation) {
        locationClient.onDestroy();
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
            listener.sussessLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation);
        } else {
            listener.error();
        }
    }

    /**
     * Takes the address and the district of the last fix, for getAddress and getArea.
     */
    public void Getcoordinatr() {
        if (location != null) {
            address = location.getAddress();
            area = location.getDistrict();
        }
    }

    public String getAddress() {
        return address;
    }

    /**
     * The district of the fix.
     */
    public String getArea() {
        return area;
    }

    public interface MyLocationListener {
        void sussessLocation(double lat, double lon, AMapLocation location);

        void error();
    }
}
