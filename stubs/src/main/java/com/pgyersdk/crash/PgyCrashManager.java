// Stand-in for the crash-report service's entry point (com.pgyersdk.crash.PgyCrashManager), which no
// registry serves. Registers nothing and sends nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }
}
