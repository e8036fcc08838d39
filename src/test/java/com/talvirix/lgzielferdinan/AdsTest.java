/*
 * Robolectric tests of the screen's ad flow, built on ScreenTest's launch(), controller, screen
 * and idleFor. They check the static state of InterstitialHelper and RemoteConfig. A shown
 * interstitial is observed as a toast, and the banner's lifecycle through AdView.state.
 */
package com.talvirix.lgzielferdinan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import adhelper.InterstitialHelper;

import com.google.android.gms.ads.AdView;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import config.RemoteConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends ScreenTest {
    @Test
    public void admobStartInitialisesBothListeners() {
        launch();
        assertFalse(ShadowLog.getLogsForTag("AdsInitListener").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("MobileAdsInitListener").isEmpty());
    }

    @Test
    public void clickModeLoadsAtTheIntervalAndShowsOnTheNextCall() {
        launch();
        // The interval is set explicitly so the load happens on the third call.
        RemoteConfig.clickInterval = 3;
        screen.showAd();
        screen.showAd();
        // idleFor(0) runs the main-looper work already posted, which lets a requested load
        // deliver; after only two calls no load was requested, so isLoaded stays false.
        idleFor(0);
        assertFalse(InterstitialHelper.isLoaded);
        // The third call reaches clickInterval 3 and requests a load, which the next idle
        // delivers.
        screen.showAd();
        idleFor(0);
        assertTrue(InterstitialHelper.isLoaded);
        // A fourth call with an ad ready shows it; the asserts below see the toast, the cleared
        // click count and the blocked loading that show() sets.
        screen.showAd();
        assertEquals("Ad " + RemoteConfig.interstitialId, ShadowToast.getTextOfLatestToast());
        assertFalse(InterstitialHelper.isLoaded);
        assertEquals(0, InterstitialHelper.clickCount);
        assertFalse(InterstitialHelper.loadAllowed);
    }

    @Test
    public void withoutClickModeThePreloadIsShownAndReloaded() {
        // Set before launch, so the screen preloads an ad at start-up instead of counting clicks.
        RemoteConfig.clickMode = false;
        launch();
        idleFor(0);
        screen.showAd();
        assertEquals("Ad " + RemoteConfig.interstitialId, ShadowToast.getTextOfLatestToast());
        assertFalse(InterstitialHelper.isLoaded);
        // Advancing by interstitialDelay runs the posted re-enabling of loads and, by then, the
        // reload that show() scheduled.
        idleFor(RemoteConfig.interstitialDelay);
        assertTrue(InterstitialHelper.isLoaded);
        assertTrue(InterstitialHelper.loadAllowed);
    }

    @Test
    public void restartShowsTheBannerWhichFollowsTheLifecycle() {
        launch();
        // The banner is looked up after a restart, and from there its state follows each lifecycle
        // call made on the controller.
        controller.pause().stop().restart().start().resume();
        LinearLayout bottom = screen.findViewById(R.id.ad_view_container_online);
        AdView banner = (AdView) bottom.getChildAt(0);
        assertEquals("resumed", banner.state);
        controller.pause();
        assertEquals("paused", banner.state);
        controller.stop().destroy();
        assertEquals("destroyed", banner.state);
        // Changing the position before a fresh launch moves the banner to the top container, and a
        // count of exactly one child shows that it was replaced rather than stacked.
        RemoteConfig.bannerPosition = "top";
        launch();
        controller.pause().stop().restart();
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.top_ad_view_container_online)).getChildCount());
    }
}
