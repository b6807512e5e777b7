/*
 * Tests MainActivity after `loggedIn` has saved a login for a new merchant, and each test opens
 * the screen through `show`, which waits for its opening requests. Tab switching is judged by
 * which fragment is visible. The update offer is tested by lowering the installed version code in
 * Robolectric's package manager, then checking the install hand-off, the ignore choice and the
 * silence on the next opening. Leaving is tested with two back presses in a row.
 */
package com.rensarex.ppnmerchants.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.index.IndexFgt;
import com.rensarex.ppnmerchants.ui.mine.MineFgt;
import com.rensarex.ppnmerchants.ui.record.RecordOrderFgt;
import com.rensarex.ppnmerchants.utils.UserManger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main tabs, the update check and leaving with two backs. */
public class MainActivityTest extends AppTest {

    /**
     * Scans every fragment the support manager holds and returns the class of the one that is
     * visible. Asserting null before each assignment fails the test if two tabs are visible at
     * once. It returns null while none is visible yet, so `waitUntil` keeps polling.
     */
    private static Class<?> shownTab(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchBetweenHomeRecordsAndMine() throws Exception {
        loggedIn();
        MainActivity main = show(MainActivity.class, null);
        // The first tab appears only after the looper has run the fragment transaction, so each
        // check polls instead of reading once.
        waitUntil(() -> shownTab(main) == IndexFgt.class);
        tap(main.findViewById(R.id.radiobtn_record_order));
        waitUntil(() -> shownTab(main) == RecordOrderFgt.class);
        tap(main.findViewById(R.id.radiobtn_mine));
        waitUntil(() -> shownTab(main) == MineFgt.class);
        tap(main.findViewById(R.id.radiobtn_index));
        waitUntil(() -> shownTab(main) == IndexFgt.class);
    }

    /**
     * Polls until any alert has been shown, then checks its title so that some other alert cannot
     * pass as the update offer. `ShadowAlertDialog` keeps the latest alert across openings, which
     * is why the test resets it before each new `show`.
     */
    private static AlertDialog waitForUpdateDialog() throws Exception {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void newerVersionOffersUpdateAndCanBeIgnored() throws Exception {
        loggedIn();
        // The installed app is older than the server's version "1".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        MainActivity main = show(MainActivity.class, null);
        AlertDialog offer = waitForUpdateDialog();
        tap(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        // `idleFor(0)` runs what the tap posted without moving the looper's clock forward.
        idleFor(0);
        // Keeps the last `ProgressDialog` in shown order. If none was shown, `download` stays null
        // and the title check fails.
        ProgressDialog download = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) download = (ProgressDialog) d;
        }
        assertEquals("正在更新", shadowOf(download).getTitle().toString());
        // the package is downloaded and handed to the installer
        waitStarted(main);
        // The started intent carries the Android package MIME type, which is how the downloaded
        // file reaches the installer.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());

        // Without this reset, `waitForUpdateDialog` would return at once with the first opening's
        // alert.
        ShadowAlertDialog.reset();
        show(MainActivity.class, null);
        tap(waitForUpdateDialog().getButton(AlertDialog.BUTTON_NEUTRAL));
        idleFor(0);
        // The neutral button stores the offered version, "1", as the ignored one.
        assertEquals("1", UserManger.getIgnoreVersion());

        ShadowAlertDialog.reset();
        show(MainActivity.class, null);
        // Waits 1.5 real seconds while the looper keeps running, long enough for the version check
        // to answer. The assertion then expects no alert for a version already ignored.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void twoBacksWithinThreeSecondsLeave() throws Exception {
        loggedIn();
        MainActivity main = show(MainActivity.class, null);
        // Both presses come with no looper time between them, so the second one falls inside the
        // three-second window. Only the second press finishes the activity.
        main.onBackPressed();
        assertEquals("连按两次退出app", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
