// Stand-in for the pull-to-refresh setup helper (in.srain.cube.views.ptr.util.PtrInitHelper); the
// served ultra-ptr 1.0.11 lacks it. Gives the frame ultra-ptr's own classic header (arrow, text and
// last-update time), kept in view while the refresh runs.
package in.srain.cube.views.ptr.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        header.setLastUpdateTimeRelateObject(context);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.disableWhenHorizontalMove(true);
    }
}
