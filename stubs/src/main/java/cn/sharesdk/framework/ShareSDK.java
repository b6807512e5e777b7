// Stand-in for the share SDK's entry point (cn.sharesdk.framework.ShareSDK), which no registry serves.
// Sharing goes through the platform's share chooser (see OnekeyShare), so there is nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
