/*
 * Drives the Boom activity under Robolectric and checks its window flags, view order, banner and
 * full-screen ad handling, and store link. The checks read the public fields that the ad classes
 * fill as they are called. Boom keeps its ads, request and settings in static fields shared across
 * tests, so each test that changes BUILD or m_isUseBanner does so before launch(), and
 * restoreSettings puts them back afterwards. A full-screen ad load finishes only when endLoad()
 * runs the main looper's queued tasks, so tests can check state both before and after a load.
 */
package com.evlerel.Boom;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoomTest {
	/**
	 * Runs after every test because BUILD and m_isUseBanner are static and would otherwise carry
	 * into the next test's launch.
	 */
	@After
	public void restoreSettings() {
		Boom.BUILD = Boom.BUILD_RELEASE;
		Boom.m_isUseBanner = true;
	}

	/**
	 * setup() runs create, start and resume in that order, so the activity is resumed and its
	 * views are built when this returns.
	 */
	static ActivityController<Boom> launch() {
		return Robolectric.buildActivity(Boom.class).setup();
	}

	/**
	 * InterstitialAd.loadAd posts its completion to the main looper, and idling runs that task,
	 * which sets loaded and calls the listener.
	 */
	static void endLoad() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launch_showsEngineViewAndLoadsHiddenBanner() {
		Boom boom = launch().get();
		int flags = boom.getWindow().getAttributes().flags;
		// Masks out every other flag so only these two are compared.
		assertEquals(FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, flags & (FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON));
		ViewGroup content = boom.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(Boom.adView, content.getChildAt(1));
		Display display = boom.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), Boom.adView.getLayoutParams().width);
		assertEquals(2 * display.getHeight() - 74, Boom.adView.getLayoutParams().height);
		assertEquals("YOUR_ADMOB_AD_UNIT_ID", Boom.adView.adUnitId);
		assertSame(AdSize.SMART_BANNER, Boom.adView.adSize);
		assertSame(Boom.adRequest, Boom.adView.request);
		// The banner is loaded at launch but stays hidden until showBanner(true).
		assertEquals(View.INVISIBLE, Boom.adView.getVisibility());
	}

	@Test
	public void lifecycle_pausesResumesAndDestroysBanner() {
		ActivityController<Boom> controller = launch().pause();
		assertTrue(Boom.adView.paused);
		controller.resume();
		assertFalse(Boom.adView.paused);
		controller.pause().stop().destroy();
		assertTrue(Boom.adView.destroyed);
	}

	@Test
	public void showBanner_showsAndHidesTransparentBanner() {
		launch();
		Boom.showBanner(true);
		assertEquals(View.VISIBLE, Boom.adView.getVisibility());
		assertEquals(0, ((ColorDrawable) Boom.adView.getBackground()).getColor());
		Boom.showBanner(false);
		assertEquals(View.INVISIBLE, Boom.adView.getVisibility());
	}

	@Test
	public void showIntertial_showsAdWhenLoaded() {
		// Set before launch, since the value must already be in place when the activity is
		// created.
		Boom.m_isUseBanner = false;
		launch();
		assertEquals("YOUR_ADMOB_AD_UNIT_ID", Boom.interstitial.adUnitId);
		assertNotNull(Boom.interstitial.listener);
		Boom.showIntertial(true);
		// The load is only queued here, so loaded stays false until the looper runs.
		assertFalse(Boom.interstitial.loaded);
		endLoad();
		assertTrue(Boom.interstitial.shown);
	}

	@Test
	public void showIntertial_withdrawnBeforeLoadEnds_doesNotShow() {
		Boom.m_isUseBanner = false;
		launch();
		Boom.showIntertial(true);
		// Withdrawn before the queued load runs, so the listener later sees loaded set but the ad
		// is not shown.
		Boom.showIntertial(false);
		endLoad();
		assertTrue(Boom.interstitial.loaded);
		assertFalse(Boom.interstitial.shown);
	}

	@Test
	public void openRate_opensStorePageOfThisApp() {
		Boom boom = launch().get();
		// Zeroed first so that the assertion below proves openRate stored a new value.
		Boom.timeGoToRate = 0;
		Boom.openRate();
		assertNotEquals(0, Boom.timeGoToRate);
		Intent intent = shadowOf(boom).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.evlerel.Boom", intent.getDataString());
	}

	@Test
	public void debugBuild_namesTestDevicesAndToastsEachCall() {
		Boom.BUILD = Boom.BUILD_DEBUG;
		launch();
		// The list equality also checks order: the emulator id comes first, then the one device
		// id.
		assertEquals(java.util.List.of(AdRequest.DEVICE_ID_EMULATOR, "YOUR_TEST_DEVICE_ID"), Boom.adRequest.testDevices);
		Boom.showBanner(true);
		assertTrue(ShadowToast.showedToast("showBanner()"));
		Boom.showBanner(false);
		assertTrue(ShadowToast.showedToast("hidenBanner()"));
		Boom.m_isUseBanner = false;
		// Relaunches with the banner turned off so that the full-screen path runs under the debug
		// build.
		launch();
		Boom.showIntertial(true);
		assertTrue(ShadowToast.showedToast("loadFullAds()"));
		endLoad();
		assertTrue(ShadowToast.showedToast("showFullAds()"));
		Boom.showIntertial(false);
		assertTrue(ShadowToast.showedToast("hideFullAds()"));
	}
}
