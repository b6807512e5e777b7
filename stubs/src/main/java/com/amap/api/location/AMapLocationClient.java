// Stand-in for the map vendor's location client (com.amap.api.location.AMapLocationClient), which no
// registry serves. startLocation reads the platform LocationManager's newest last known fix (GPS,
// network or passive) on the main thread, adds the address from the platform Geocoder, and reports it
// to the listener; with no location permission or no fix the report carries an error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private Context context;
    private AMapLocationListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            started = false;
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The first report arrives through the main looper, after this call returns.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(AMapLocation.ERROR_CODE_NO_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
            for (String provider : providers) {
                Location fix;
                try {
                    fix = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    fix = null;
                }
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_NO_FIX);
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setCity(text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()));
                    location.setDistrict(text(address.getSubLocality()));
                    location.setAddress(text(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
                }
            } catch (IOException | IllegalArgumentException e) {
                // The fix is reported without an address.
            }
        }
        return location;
    }

    private static AMapLocation error(int code) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        return location;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
