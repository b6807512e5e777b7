// Stand-in for the photo library's host holder (com.jph.takephoto.model.TContextWrap), which no
// registry serves. Wraps the activity or fragment that starts the capture or pick.
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class TContextWrap {
    private Activity activity;
    private Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Null when an activity was wrapped.
     */
    public Fragment getFragment() {
        return fragment;
    }
}
