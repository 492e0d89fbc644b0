/*
 * Hosts the Cocos2d-x game in a fullscreen, always-on activity and adds AdMob ads, either a banner
 * or an interstitial depending on m_isUseBanner. onCreate stores the activity in the static field
 * me and builds the ad objects. The static methods use me to post their work to the UI thread, so
 * they need onCreate to have run first. For the interstitial, showIntertial(true) sets
 * m_allowShowInterstitial and starts a load, and the load listener then calls displayInterstitial,
 * which checks that flag.
 */
package com.evlerel.Boom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Boom extends Cocos2dxActivity{

	static int BUILD_DEBUG = 0;
	static int BUILD_RELEASE = 1;
	/**
	 * BUILD_DEBUG adds test devices and debug toasts; BUILD_RELEASE builds plain ad requests with
	 * no toasts.
	 */
	static int BUILD = BUILD_RELEASE;
	final String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";
	
	static String TestDevice = "YOUR_TEST_DEVICE_ID";
	static InterstitialAd interstitial = null;
	static AdRequest adRequest = null;
	static AdView adView = null;
	static Activity me =null;
	static Boolean m_allowShowInterstitial = false;
	static Boolean m_isUseBanner = true;
	static long timeGoToRate = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// The window flags are set before super.onCreate, so they are in place when the base
		// activity sets up its view.
		this.getWindow().setFlags(
		    WindowManager.LayoutParams.FLAG_FULLSCREEN,
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onCreate(savedInstanceState);  
		me=this;
		if(m_isUseBanner)
		{
			adView = new AdView(this);
			// Full display width, and twice the display height minus 74; for a 1280-pixel-high
			// display the height is 2486.
			LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth() ,
					getWindowManager().getDefaultDisplay().getHeight() + getWindowManager().getDefaultDisplay().getHeight() - 74 );
			adView.setAdUnitId(ADMOB_ID);
			adView.setAdSize(AdSize.SMART_BANNER);
			this.addContentView(adView, adParams);
		}
		
		// Debug requests register the emulator and TestDevice as test devices.
		if(BUILD==BUILD_DEBUG)adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(TestDevice).build();
		else adRequest = new AdRequest.Builder().build();
		
		if(m_isUseBanner){
			adView.loadAd(adRequest);
			// The banner is loaded at once but stays hidden until showBanner(true).
			adView.setVisibility(View.INVISIBLE);
		}
		else{
			interstitial = new InterstitialAd(me);
			interstitial.setAdUnitId(ADMOB_ID);
			// Only created when the banner is off; once a load finishes, the ad is shown if
			// displayInterstitial's checks pass.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() { 
					displayInterstitial();
				}
			});
		}
		
		
	}  
	/**
	 * Loads the native game library when the class loads, before any activity code runs.
	 */
	static
	{
	    System.loadLibrary("cocos2dcpp");
	}
	
	/**
	 * Passing false clears the flag, so a load that completes later is not shown.
	 */
	static void showIntertial(final boolean visible)
	{
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(visible)
				{	
					m_allowShowInterstitial = true;
					interstitial.loadAd(adRequest);
					if(BUILD==BUILD_DEBUG)Toast.makeText(me, "loadFullAds()", Toast.LENGTH_LONG).show();
				}
				else
				{
					m_allowShowInterstitial = false;
					if(BUILD==BUILD_DEBUG)Toast.makeText(me, "hideFullAds()", Toast.LENGTH_LONG).show();
				}
			}
		});
				
	}
	
	/**
	 * Shows the ad only if it is loaded and still allowed; otherwise only a debug toast appears.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			if(m_allowShowInterstitial)
			{
				interstitial.show();
				if(BUILD==BUILD_DEBUG)Toast.makeText(me, "showFullAds()", Toast.LENGTH_LONG).show();
			}
			else
			{

				if(BUILD==BUILD_DEBUG)Toast.makeText(me, "showFullAds() timeloading > 4s", Toast.LENGTH_LONG).show();
			}
		}
		else
		{

			if(BUILD==BUILD_DEBUG)Toast.makeText(me, "showFullAds() isLoaded = false", Toast.LENGTH_LONG).show();
		}
	}
	
	
	
	static void showBanner(final boolean visible)
	{
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(visible)
				{
					adView.setVisibility(View.VISIBLE);
					if(BUILD==BUILD_DEBUG)Toast.makeText(me, "showBanner()", Toast.LENGTH_LONG).show();
				}
				else
				{
					if(BUILD==BUILD_DEBUG)Toast.makeText(me, "hidenBanner()", Toast.LENGTH_LONG).show();
					adView.setVisibility(View.INVISIBLE);
				}
				// The background is reset to transparent on every call, whether showing or hiding.
				adView.setBackgroundColor(Color.TRANSPARENT);
			}
		});
				
	}
	static void openRate()
	{
		// The time is recorded on the calling thread, before the store intent is posted.
		timeGoToRate = System.currentTimeMillis();
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		        String appPackageNameCurrent = me.getApplicationInfo().packageName;
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageNameCurrent));
		        me.startActivity(browserIntent);
			}
		});				
	}
	
	@Override
	   public Cocos2dxGLSurfaceView onCreateView() {
	      Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	      // Red, green and blue use 5, 6 and 5 bits, with no alpha, a 16-bit depth buffer and an
	      // 8-bit stencil buffer.
	      glSurfaceView.setEGLConfigChooser(5,6, 5, 0, 16, 8);
	      return glSurfaceView;
	   }

	@Override
	protected void onPause() {
		super.onPause();
		// The ad view exists only in banner mode, so pause, resume and destroy are forwarded only
		// then.
		if(m_isUseBanner)adView.pause();
	}


	@Override
	protected void onResume() {
		super.onResume();
		if(m_isUseBanner)adView.resume();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(m_isUseBanner)adView.destroy();
	}

}
