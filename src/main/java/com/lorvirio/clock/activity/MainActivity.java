/*
 * Hosts three pages in a ViewPager (alarms at index 0, stopwatch at 1, timer at 2) with three tab
 * labels and an indicator whose x position follows the selected tab. selectTab restyles the
 * labels, switches the pager and moves the indicator. Tab clicks and page changes are handled by
 * listener classes built with this activity, which reach it through static accessors such as
 * selectTabOf. Ads are loaded through AdManager after launch, except on the first launch, and on
 * resume after the alarm editor has been shown. As SoundSettingsLauncher, it opens the sound
 * screen with the timer's sound preferences and writes the returned values back.
 */
package com.lorvirio.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.MainAdditionalSettingsListener;
import com.galvevex.MainTabZeroListener;
import com.galvevex.MainTabOneListener;
import com.galvevex.MainTabTwoListener;
import com.galvevex.MainPageChangeListener;
import com.galvevex.MainAsyncCallback;
import com.galvevex.MainPagerAdapter;
import com.galvevex.ImmersiveActivity;
import com.galvevex.AlarmKeys;
import com.galvevex.AlarmPreferences;
import com.galvevex.AlarmFlags;
import com.galvevex.DeviceUtils;
import com.galvevex.AlarmListView;
import com.galvevex.StopwatchView;
import com.galvevex.TimerView;
import com.galvevex.SoundSettingsLauncher;
import com.galvevex.AdManager;
import com.galvevex.AdRequest;
import com.galvevex.AdRequestBuilder;

import java.util.ArrayList;

public class MainActivity extends ImmersiveActivity implements SoundSettingsLauncher {
	private RelativeLayout titleBar;
	private ImageView settingsButton;
	private TextView tabFirst;
	private TextView tabSecond;
	private TextView tabThird;
	private View indicator;
	private ViewPager viewPager;

	// Tab indicator geometry: three tabs share the screen width minus 50dp
	private static final int contentWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(50f);
	/**
	 * Each tab gets a third of that width. With a 1080 px screen at 3 px per dp, contentWidth is
	 * 1080 - 150 = 930 and tabWidth is 310.
	 */
	private static final int tabWidth = contentWidth / 3;
	/**
	 * Left offset that centers a 68 dp span in a tab: (310 - 204) / 2 = 53 in the example. It goes
	 * negative if a tab is narrower than 68 dp.
	 */
	private static final int indicatorMargin = (tabWidth - DeviceUtils.dpToPx(68f)) / 2;

	/**
	 * Indicator x for the third tab: 2 * 310 + 53 = 673.
	 */
	private static final int thirdTabStart = tabWidth * 2 + indicatorMargin;
	/**
	 * Distance between neighbouring indicator positions: (673 - 53) / 2 = 310. The margin cancels
	 * out, so this always equals tabWidth. These static finals are computed once when the class
	 * loads, so later changes in screen width are not reflected.
	 */
	private static final int tabStep = (thirdTabStart - indicatorMargin) / (3 - 1);

	private ArrayList<View> pages;
	private MainPagerAdapter pagerAdapter;
	/**
	 * Index of the selected page, 0 to 2, set by selectTab and by setCurrentPage.
	 */
	private int currentPage;
	/**
	 * Hidden by showAd and by onKeyDown; getOverlay exposes it to other classes.
	 */
	private RelativeLayout overlay;

	private AlarmListView firstPage;
	private StopwatchView secondPage;
	private TimerView thirdPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac);
		initViews();
		bindListeners();
		// When isFirstMainLaunch() is true, only the setter is called and no ad is requested. Only
		// otherwise is an ad shown for adPositionLaunch.
		if (AlarmPreferences.getInstance().isFirstMainLaunch()) {
			AlarmPreferences.getInstance().clearFirstMainLaunch();
		} else {
			showAd(overlay, AlarmKeys.adPositionLaunch);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AlarmFlags.editorShown) {
			showAd(overlay, AlarmKeys.adPositionEditorReturn);
		}
		// Cleared whether or not an ad was requested, so each editor visit triggers at most one
		// such request. Alarms and timer are then refreshed on every resume, including the first.
		AlarmFlags.editorShown = false;
		firstPage.reloadAlarms();
		thirdPage.refresh();
	}

	private void bindListeners() {
		settingsButton.setOnClickListener(new MainAdditionalSettingsListener(this));
		tabFirst.setOnClickListener(new MainTabZeroListener(this));
		tabSecond.setOnClickListener(new MainTabOneListener(this));
		tabThird.setOnClickListener(new MainTabTwoListener(this));
		viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
	}

	private void initViews() {
		this.titleBar = this.findViewById(R.id.cs);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.titleBar.getLayoutParams();
		layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
		this.titleBar.setLayoutParams(layoutParams);

		this.overlay = this.findViewById(R.id.fe);
		this.settingsButton = this.findViewById(R.id.fc);
		this.tabFirst = this.findViewById(R.id.f9);
		this.tabSecond = this.findViewById(R.id.f_);
		this.tabThird = this.findViewById(R.id.fa);
		this.indicator = this.findViewById(R.id.fb);
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.indicator.getLayoutParams();
		layoutParams2.leftMargin = indicatorMargin;
		this.indicator.setLayoutParams(layoutParams2);
		this.viewPager = this.findViewById(R.id.fd);
		this.pagerAdapter = new MainPagerAdapter(this);
		this.pages = new ArrayList<>();
		this.firstPage = new AlarmListView();
		this.secondPage = new StopwatchView();
		this.thirdPage = new TimerView();
		// The order here defines the tab indices used by selectTab; only the timer view is created
		// with this activity.
		this.pages.add(this.firstPage.createView());
		this.pages.add(this.secondPage.createView());
		this.pages.add(this.thirdPage.createView(this));
		this.pagerAdapter.setPages(this.pages);
		this.viewPager.setAdapter(this.pagerAdapter);
		// Runs after the pages and adapter are in place, styling tab 0 as selected and placing the
		// indicator at indicatorMargin.
		this.selectTab(0);
	}

	private AdRequest createRequest(ViewGroup adContainer, String adPosition) {
		return new AdRequestBuilder(this, adPosition).build();
	}

	private void showAd(ViewGroup container, String position) {
		// The overlay is hidden before each load, and the callback is built with the same
		// position.
		overlay.setVisibility(View.GONE);
		AdManager.getInstance(this).load(this, createRequest(container, position), new MainAsyncCallback(this, position));
	}

	private void selectTab(int tabIndex) {
		// The selected tab gets 17 sp text in color ca with fake bold, and the other two get 13 sp
		// in color cb. Any index other than 0 or 1 selects the third tab.
		if (tabIndex == 0) {
			this.tabFirst.setTextSize(17f);
			this.tabFirst.setTextColor(ContextCompat.getColor(this, R.color.ca));
			this.tabFirst.getPaint().setFakeBoldText(true);
			this.tabSecond.setTextSize(13f);
			this.tabSecond.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabSecond.getPaint().setFakeBoldText(false);
			this.tabThird.setTextSize(13f);
			this.tabThird.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabThird.getPaint().setFakeBoldText(false);
		} else if (tabIndex == 1) {
			this.tabFirst.setTextSize(13f);
			this.tabFirst.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabFirst.getPaint().setFakeBoldText(false);
			this.tabSecond.setTextSize(17f);
			this.tabSecond.setTextColor(ContextCompat.getColor(this, R.color.ca));
			this.tabSecond.getPaint().setFakeBoldText(true);
			this.tabThird.setTextSize(13f);
			this.tabThird.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabThird.getPaint().setFakeBoldText(false);
		} else {
			this.tabFirst.setTextSize(13f);
			this.tabFirst.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabFirst.getPaint().setFakeBoldText(false);
			this.tabSecond.setTextSize(13f);
			this.tabSecond.setTextColor(ContextCompat.getColor(this, R.color.cb));
			this.tabSecond.getPaint().setFakeBoldText(false);
			this.tabThird.setTextSize(17f);
			this.tabThird.setTextColor(ContextCompat.getColor(this, R.color.ca));
			this.tabThird.getPaint().setFakeBoldText(true);
		}

		this.currentPage = tabIndex;
		this.viewPager.setCurrentItem(this.currentPage);
		// In the example, tab 2 gives 53 + 310 * 2 = 673, the third tab's start.
		int indicatorX = indicatorMargin + tabStep * tabIndex;
		this.indicator.setX(indicatorX);
	}

	@Override
	public void openSoundSettings() {
		// Uses request code 3 and the same three extra keys that EditAlarmActivity reads back in
		// its sound result.
		Intent intent = new Intent(this, SoundAvtivity.class);
		boolean timerSoundOn = AlarmPreferences.getInstance().isTimerSoundOn();
		boolean timerVibrate = AlarmPreferences.getInstance().isTimerVibrate();
		String ringtoneUri = AlarmPreferences.getInstance().getRingtoneUri();
		intent.putExtra(AlarmKeys.soundScreenSoundOn, timerSoundOn);
		intent.putExtra(AlarmKeys.soundScreenVibrate, timerVibrate);
		intent.putExtra(AlarmKeys.soundScreenUri, ringtoneUri);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Applied only when the result carries the soundScreenSoundOn extra. The same three extras
		// that were sent are written back to the preferences.
		if (requestCode == 3 && data != null && data.hasExtra(AlarmKeys.soundScreenSoundOn)) {
			boolean timerSoundOn = data.getBooleanExtra(AlarmKeys.soundScreenSoundOn, false);
			boolean timerVibrate = data.getBooleanExtra(AlarmKeys.soundScreenVibrate, false);
			String ringtoneUri = data.getStringExtra(AlarmKeys.soundScreenUri);
			AlarmPreferences.getInstance().setTimerSoundOn(timerSoundOn);
			AlarmPreferences.getInstance().setTimerVibrate(timerVibrate);
			AlarmPreferences.getInstance().setRingtoneUri(ringtoneUri);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer page's tick receiver when the activity is destroyed.
		thirdPage.unregisterTickReceiver();
	}

	/**
	 * The geometry getters return the static values computed at class load.
	 */
	public static int getIndicatorMargin() {
		return indicatorMargin;
	}

	/**
	 * Only records the index; unlike selectTab, it changes no view.
	 */
	public static int setCurrentPage(MainActivity activity, int pageIndex) {
		activity.currentPage = pageIndex;
		return activity.currentPage;
	}

	public static int getCurrentPage(MainActivity activity) {
		return activity.currentPage;
	}

	public static void selectTabOf(MainActivity activity, int tab) {
		activity.selectTab(tab);
	}

	public static AlarmListView getFirstPage(MainActivity activity) {
		return activity.firstPage;
	}

	public static RelativeLayout getOverlay(MainActivity activity) {
		return activity.overlay;
	}

	public static void showAdOf(MainActivity activity, ViewGroup container, String position) {
		activity.showAd(container, position);
	}

	public static int getTabStep() {
		return tabStep;
	}

	public static View getIndicator(MainActivity activity) {
		return activity.indicator;
	}

	public static TimerView getThirdPage(MainActivity activity) {
		return activity.thirdPage;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the overlay is visible, any key, not just back, only hides it and is consumed.
		if (this.overlay.getVisibility() == View.VISIBLE) {
			this.overlay.setVisibility(View.GONE);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
