/*
 * Runs the Android activity under Robolectric and checks how it answers tracking ids, through
 * logged lines, dialogs, toasts and saved preferences. The expected answers are: screen 1 when the
 * game is created, event 106 for a level ad, 105 for exit, and 107 for a rewarded video. Each test
 * gets a freshly set-up activity. The ad and video stubs post their work to the main looper, so
 * tests idle the looper to let delayed steps run, and the stub video completes after 30 seconds.
 */
package com.jaldevio.finalgokufight;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	private static final String TAG = "SuperPlatformerAndroid";
	/**
	 * Both ad strings match the line FullAds.show logs: the simple class name, " shows ", then the
	 * ad id.
	 */
	private static final String ENTRY_AD = "StartappAds shows STARTAPP_ID_PLACEHOLDER";
	private static final String LEVEL_AD = "AdmobAds shows ADMOB_INTERSTITIAL_ID_PLACEHOLDER";

	private ActivityController<SuperPlatformerAndroid> controller;
	private SuperPlatformerAndroid activity;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	private static void idle(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	private static int unlocked() {
		// Reads the same key that SuperPlatformer.onVideoCompleted increments, with the same
		// default of 1, so a fresh install reads 1.
		return Gdx.app.getPreferences("SuperPlatformer").getInteger("unlocked", 1);
	}

	@Test
	public void startsTheGame() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(((RelativeLayout) content.getChildAt(0)).getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity, Gdx.app);
		activity.getApplicationListener().create();
		assertTrue(logs(TAG).contains("trackScreen, id=1"));
	}

	@Test
	public void showsTheEntryAdOnceCached() {
		// The stub caches an ad as soon as it loads, so the entry ad has already been logged once
		// when setup returns.
		assertEquals(asList(ENTRY_AD), logs("FullAds"));
	}

	@Test
	public void showsTheLevelAdOnEach106() {
		activity.trackEvent(106);
		activity.trackEvent(106);
		// Idling with no delay runs what the two events posted to the main looper, so both level
		// ads are logged before the check.
		idle(0);
		assertEquals(asList(ENTRY_AD, LEVEL_AD, LEVEL_AD), logs("FullAds"));
	}

	@Test
	public void exitsOn105() {
		activity.trackEvent(105);
		idle(0);
		assertTrue(logs(TAG).contains("exit "));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onlyLogsTrackingIds() {
		for (int id : new int[] {1, 2, 3, 101, 102, 103, 104}) {
			activity.trackScreen(id);
			activity.trackEvent(id);
			assertTrue(logs(TAG).containsAll(asList("trackScreen, id=" + id, "trackEvent, id=" + id)));
		}
		// Thirty seconds covers the stub video's length, so any ad, dialog or exit these ids had
		// started would have appeared by now.
		idle(30);
		assertEquals(asList(ENTRY_AD), logs("FullAds"));
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rewardedVideoUnlocksALevel() {
		activity.trackEvent(107);
		// Running a single task shows the loading dialog before the stub's cache result, posted
		// with no delay, arrives and closes it during idle(0).
		ShadowLooper.runMainLooperOneTask();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("Loading", shadowOf(progress).getTitle());
		assertTrue(progress.isShowing());
		idle(0);
		assertFalse(progress.isShowing());
		// After the stub's 30-second video, completion raises the count from the default 1 to 2;
		// the second video then takes it to 3.
		idle(30);
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(2, unlocked());
		activity.trackEvent(107);
		idle(0);
		idle(30);
		assertEquals(3, unlocked());
	}

	@Test
	public void offlineVideoUnlocksNothing() {
		// With no active network, the stub's cache step reports INTERNET_UNAVAILABLE instead of
		// caching, so nothing plays and the count stays 1.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		activity.trackEvent(107);
		idle(30);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		assertEquals(1, unlocked());
	}

	@Test
	public void backClosesAPlayingVideoElseFinishes() {
		activity.trackEvent(107);
		idle(0);
		// The first back press clears the playing stub video, so its completion never fires and
		// the count stays 1; the second press finds no video, and the activity finishes.
		activity.onBackPressed();
		idle(30);
		assertFalse(activity.isFinishing());
		assertEquals(1, unlocked());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesChartboost() {
		controller.pause().stop().destroy();
		assertEquals(asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("Chartboost"));
	}
}
