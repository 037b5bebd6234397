/*
 * Hosts the game inside a full-screen Android activity, wires three ad services around it and
 * turns the game's tracking ids into actions. onCreate puts the game view into the layout, starts
 * an entry interstitial that shows itself once cached, prepares an auto-loading level interstitial
 * and starts the rewarded-video service with its delegate. The game reports ids through
 * trackScreen and trackEvent, and both post them to a handler that exits on 105, shows the level
 * ad on 106 and requests a rewarded video on 107. The rewarded-video delegate then closes the
 * progress dialog, plays the video and reports completion back to the game.
 */
package com.jaldevio.finalgokufight;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker{
	private static final String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID_PLACEHOLDER";
	private static final String CHARTBOOST_APP_ID = "CHARTBOOST_APP_ID_PLACEHOLDER";
	private static final String CHARTBOOST_APP_SIGNATURE = "CHARTBOOST_APP_SIGNATURE_PLACEHOLDER";
	private static final String STARTAPP_ID = "STARTAPP_ID_PLACEHOLDER";
	private static final String TAG = "SuperPlatformerAndroid";
	
    private RelativeLayout mainLayout;
    
    private Handler handler;
    
    private SuperPlatformer game;
    
    private FullAds enterAds,levelAds;
    
    private ProgressDialog progress;
        	
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView below, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); 
		
		// Created during onCreate on the UI thread, so ids posted from whatever thread the game
		// calls from are handled on the UI thread, where ads, dialogs and toasts may be touched.
		handler = new HandlerExtension();
		
        mainLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.main, null);
        setContentView(mainLayout);
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        // The game gets this activity as its GameTracker, which is how its ids reach trackScreen
        // and trackEvent.
        game = new SuperPlatformer(this);
        
        View gameView = initializeForView(game, cfg);
        
        mainLayout.addView(gameView);
        
        
        enterAds = new StartappAds(this,STARTAPP_ID);
		// The entry ad is shown as soon as it finishes caching; failure and closing are ignored,
		// so the game simply carries on without it.
		enterAds.setListener(new FullAds.Listener() {
			
			@Override
			public void onFailed() {
			}
			
			@Override
			public void onClosed() {
			}
			
			@Override
			public void onCached() {
				enterAds.show();
			}
		});
		
		enterAds.load();
		
		levelAds = new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		// Set to auto-load, so each later 106 message can call show without a load call from this
		// class.
		levelAds.setAutoLoad(true);
		
		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// Rewarded videos are fetched only on request through loadRewardedVideo, not cached in
		// advance.
		Chartboost.setAutoCacheAds(false);
		// cbDelegate is set by a field initializer, which runs before onCreate, so it is never
		// null here.
		Chartboost.setDelegate(cbDelegate);
		
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");  
		progress.setMessage("please wait .... ");
       }
    
    /**
     * Caching and the progress dialog start together; the delegate's cache or failure callback
     * dismisses the dialog, and a successful cache plays the video at once.
     */
    private void loadRewardedVideo(){
    	Chartboost.cacheRewardedVideo("Game Over");
    	progress.show();
    }
       
    private void showRewardedVideo(){
    	Chartboost.showRewardedVideo("Game Over");
    }
    
    /**
     * Called only from the delegate after a completed video; the game handles the reward.
     */
    private void videoCompleted(){
		game.onVideoCompleted();
	}
    
    public void exitApp(){
 		Gdx.app.log(TAG, "exit ");
 		Gdx.app.exit();
 	}
    
    //-------- GameTracker interface ------------

  	@Override
  	public void trackScreen(int screenId) {
  		Gdx.app.log(TAG, "trackScreen, id="+screenId);
  		handler.sendEmptyMessage(screenId);
  	}

  	@Override
  	public void trackEvent(int eventId) {
  		Gdx.app.log(TAG, "trackEvent, id="+eventId);
  		handler.sendEmptyMessage(eventId);
  	}

  	private final class HandlerExtension extends Handler {
		@Override
		public void handleMessage (Message msg) {
			// These ids are only logged by the tracking methods; any id not matched by any branch
			// is ignored as well.
			if (msg.what == 1 || msg.what == 2 || msg.what == 3 ||
				msg.what == 102 || msg.what == 101 || msg.what == 103 ||
				msg.what == 104){
				// tracking ids only, nothing to do
			}
			else if(msg.what == 105){
				exitApp();
			}
			else if(msg.what == 106){
				if(levelAds != null) levelAds.show();
			}
			else if(msg.what == 107){
				loadRewardedVideo();
			}
  		}
  	}
  	
  	@Override
  	public void onBackPressed() {
  		// The back press reaches the activity only when Chartboost reports it did not consume it.
  		if (!Chartboost.onBackPressed()){
        	super.onBackPressed();
  		}
  	}
  	
  	@Override
  	protected void onStart () { 
  		// Each lifecycle callback hands the event to Chartboost before the activity's own
  		// handling.
  		Chartboost.onStart(this);
  		super.onStart();
  	}
  	
  	@Override
  	protected void onResume () {
  		Chartboost.onResume(this);
  		super.onResume();
  	}
  	
  	@Override
  	protected void onPause () {
  		Chartboost.onPause(this);
  		super.onPause();
  	}
  		
  	@Override
  	protected void onStop () { 
  		Chartboost.onStop(this);
  		super.onStop();
  	}
  	
  	@Override
  	protected void onDestroy () {
  		Chartboost.onDestroy(this);
  		super.onDestroy();
  	}
  	
  	private ChartboostDelegate cbDelegate = new ChartboostDelegate() {
  		@Override
        public void didCacheRewardedVideo(String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached");
            // The dialog is closed before the video starts so it does not remain over the video.
            progress.dismiss();
            showRewardedVideo();
        }

        @Override
        public void didFailToLoadRewardedVideo(final String location,final CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location,error);
            Gdx.app.log(TAG,"Video failed : "+error);
            progress.dismiss();
            // The user sees only a toast; the game is not told, so no reward follows.
            Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();       
        }

        @Override
        public void didCompleteRewardedVideo(String location, final int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
            videoCompleted();
        }
  	};
}
