/*
 * Tests how SplashAty routes the user. Moving the looper clock 7 seconds lets the countdown start
 * LoginAty, or MainActivity when a login is saved, and finish the splash. A splash destroyed
 * before its countdown ends starts nothing. Tapping `tv_time` opens the main tabs at once.
 */
package com.rensarex.ppnmerchants.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.rensarex.ppnmerchants.AppTest;
import com.rensarex.ppnmerchants.ui.index.IndexFgt;
import com.rensarex.ppnmerchants.ui.logorreg.LoginAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: the splash screen goes on to the login screen, or with a saved login to the main tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashGoesToLoginWhenNobodyIsLoggedIn() throws Exception {
        SplashAty splash = show(SplashAty.class, null);
        // `idleFor` advances the main looper's clock by 7000 ms, so the countdown's delayed posts
        // run without waiting in real time.
        idleFor(7000);
        next(splash, LoginAty.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashCountdownWithSavedLoginGoesToMainAndCloses() throws Exception {
        loggedIn();
        SplashAty splash = show(SplashAty.class, null);
        idleFor(7000);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeItsCountdownEndsOpensNothingLater() throws Exception {
        // Built with `setup` rather than `show`, so the test can walk it through pause, stop and
        // destroy by itself.
        ActivityController<SplashAty> splash = Robolectric.buildActivity(SplashAty.class).setup();
        splash.pause().stop().destroy();  // the user leaves with Back
        idleFor(7000);
        // A null here means nothing the countdown left queued started an activity after the splash
        // was destroyed.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void splashGoesToMainTabsWithSavedLogin() throws Exception {
        loggedIn();
        SplashAty splash = show(SplashAty.class, null);
        // No clock time passes before `next`, so the start of MainActivity can only come from this
        // tap.
        tap(splash.findViewById(com.rensarex.ppnmerchants.R.id.tv_time));
        MainActivity main = next(splash, MainActivity.class);
        // Fragments are added only after the looper runs, so the test waits for at least one
        // before checking which is visible.
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        boolean homeShown = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFgt && f.isVisible()) homeShown = true;
        }
        assertTrue(homeShown);
        printScreen(main);
    }
}
