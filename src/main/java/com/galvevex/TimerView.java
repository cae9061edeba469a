/*
 * Builds the countdown screen and keeps it in step with the saved timer state. createView inflates
 * the layout, sets up six digit views and three cyclic number wheels, and binds the reset, start
 * and sound listeners. It then calls refresh and registers a TimerUpdateReceiver for the timer
 * tick broadcast. refresh chooses between the wheel picker and the running panel and shows the
 * remaining time and the ringtone title. The click listeners write the same saved values and flip
 * the same panels.
 */
package com.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.bigkoo.pickerview.lib.WheelView;

/**
 * Countdown screen whose shown state comes from AlarmPreferences: getTimerSeconds holds the
 * remaining seconds, isTimerStarted marks a started timer and getTimerRunning picks the start icon.
 */
public class TimerView {

	SoundSettingsLauncher callback;
    private View rootView;

    private TextView digit1;
    private TextView digit2;
    private TextView digit3;
    private TextView digit4;
    private TextView digit5;
    private TextView digit6;

    private RelativeLayout soundArea;
    LinearLayout runningPanel;
    RelativeLayout pickerPanel;

    private TextView soundText;
    private ImageView resetButton;

    ImageView startButton;

    WheelView hoursWheel;
    WheelView minutesWheel;
    WheelView secondsWheel;

    /**
     * Shared by the three wheel scroll listeners, each of which gives a 20 ms buzz.
     */
    Vibrator vibrator;

    /**
     * Looks up every view and configures the wheels, so rootView must already be inflated; the
     * typeface is read from assets once and applied to all six digits.
     */
    private void initViews() {

        vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE); // 震动

        runningPanel = rootView.findViewById(R.id.lm);
        pickerPanel = rootView.findViewById(R.id.e7);

        // TextView
        Typeface tf = Typeface.createFromAsset(AppContext.getContext().getAssets(),"FZLTCXHJW.TTF");
        digit1 = rootView.findViewById(R.id.ln);
        digit1.setTypeface(tf);
        digit2 = rootView.findViewById(R.id.lo);
        digit2.setTypeface(tf);
        digit3 = rootView.findViewById(R.id.lc);
        digit3.setTypeface(tf);
        digit4 = rootView.findViewById(R.id.ld);
        digit4.setTypeface(tf);
        digit5 = rootView.findViewById(R.id.le);
        digit5.setTypeface(tf);
        digit6 = rootView.findViewById(R.id.lf);
        digit6.setTypeface(tf);

        soundArea = rootView.findViewById(R.id.lp);
        soundText = rootView.findViewById(R.id.lq);
        resetButton = rootView.findViewById(R.id.lr);
        startButton = rootView.findViewById(R.id.ls);

        // 时
        hoursWheel = rootView.findViewById(R.id.e8);
        hoursWheel.setScroolListener(new HoursScrollListener(this));//滚动时震动
        hoursWheel.setCyclic(true); // 数字循环
        // Hours run 0 to 23 and minutes and seconds 0 to 59, so the wheels can total at most
        // 23*3600 + 59*60 + 59 = 86399 seconds.
        hoursWheel.setAdapter(new NumberWheelAdapter(0, 23)); // 设置数值范围
        hoursWheel.setCurrentItem(0); // 初始化时显示的数据
        hoursWheel.setDividerColor(Color.parseColor("#303030")); //设置分割线的颜色
        hoursWheel.setTextSize(14);
        hoursWheel.setLabel("hours");
        hoursWheel.setTextColorCenter(Color.WHITE);
        hoursWheel.setTextColorOut(Color.WHITE);
        hoursWheel.setGravity(Gravity.CENTER);

        // 分
        minutesWheel = rootView.findViewById(R.id.e9);
        minutesWheel.setScroolListener(new MinutesScrollListener(this));
        minutesWheel.setCyclic(true); // 数字循环
        minutesWheel.setAdapter(new NumberWheelAdapter(0, 59)); // 设置数值范围
        minutesWheel.setCurrentItem(0); // 初始化时显示的数据
        minutesWheel.setDividerColor(Color.parseColor("#303030")); //设置分割线的颜色
        minutesWheel.setTextSize(14);
        minutesWheel.setLabel("min");
        minutesWheel.setTextColorCenter(Color.WHITE);
        minutesWheel.setTextColorOut(Color.WHITE);
        minutesWheel.setGravity(Gravity.CENTER);

        // 秒
        secondsWheel = rootView.findViewById(R.id.lk);
        secondsWheel.setScroolListener(new SecondsScrollListener(this));
        secondsWheel.setCyclic(true); // 数字循环
        secondsWheel.setAdapter(new NumberWheelAdapter(0, 59)); // 设置数值范围
        secondsWheel.setCurrentItem(0); // 初始化时显示的数据
        secondsWheel.setDividerColor(Color.parseColor("#303030")); //设置分割线的颜色
        secondsWheel.setTextSize(14);
        secondsWheel.setLabel("sec");
        secondsWheel.setTextColorCenter(Color.WHITE);
        secondsWheel.setTextColorOut(Color.WHITE);
        secondsWheel.setGravity(Gravity.CENTER);
    }

    /**
     * Shows the saved remaining seconds as HH MM SS across the six digits, padding single-digit
     * parts with 0. For example, 3725 takes the last branch: 3725 / 3600 = 1 h, 3725 % 3600 / 60 =
     * 2 min and 3725 % 60 = 5 s, shown as 01 02 05.
     */
    final void showRemaining() {
        int remaining = AlarmPreferences.getInstance().getTimerSeconds();
        String hourTens;
        String hourOnes;
        String minuteTens;
        String minuteOnes;
        String secondTens;
        String secondOnes;
        // Below 10 s only the last digit varies; values from 10 to 59 are split into two
        // characters.
        if(remaining<10){
            hourTens = "0";
            hourOnes = "0";
            minuteTens = "0";
            minuteOnes = "0";
            secondTens = "0";
            secondOnes = remaining+"";
        }else if(remaining<60){
            hourTens = "0";
            hourOnes = "0";
            minuteTens = "0";
            minuteOnes = "0";
            secondTens = String.valueOf(String.valueOf(remaining).charAt(0));
            secondOnes = String.valueOf(String.valueOf(remaining).charAt(1));
        }else if(remaining < 60*60){
            int min = remaining/60;
            int sec = remaining%60;
            hourTens = "0";
            hourOnes = "0";
            if(min<10){
                minuteTens = "0";
                minuteOnes = min+"";
            }else{
                minuteTens = String.valueOf(String.valueOf(min).charAt(0));
                minuteOnes = String.valueOf(String.valueOf(min).charAt(1));
            }
            if(sec<10){
                secondTens = "0";
                secondOnes = sec+"";
            }else{
                secondTens = String.valueOf(String.valueOf(sec).charAt(0));
                secondOnes = String.valueOf(String.valueOf(sec).charAt(1));
            }
        }else{
            int hour = remaining/3600;
            int min = remaining%3600/60;
            int sec = remaining%60;
            if(hour<10){
                hourTens = "0";
                hourOnes = hour+"";
            }else{
                hourTens = String.valueOf(String.valueOf(hour).charAt(0));
                hourOnes = String.valueOf(String.valueOf(hour).charAt(1));
            }
            if(min<10){
                minuteTens = "0";
                minuteOnes = min+"";
            }else{
                minuteTens = String.valueOf(String.valueOf(min).charAt(0));
                minuteOnes = String.valueOf(String.valueOf(min).charAt(1));
            }
            if(sec<10){
                secondTens = "0";
                secondOnes = sec+"";
            }else{
                secondTens = String.valueOf(String.valueOf(sec).charAt(0));
                secondOnes = String.valueOf(String.valueOf(sec).charAt(1));
            }
        }
        digit1.setText(hourTens);
        digit2.setText(hourOnes);
        digit3.setText(minuteTens);
        digit4.setText(minuteOnes);
        digit5.setText(secondTens);
        digit6.setText(secondOnes);
    }

    /**
     * Zeroes the six digits only; the caller clears saved timer state separately, as
     * ResetTimerClickListener does.
     */
    final void clearDigits() {
        digit1.setText("0");
        digit2.setText("0");
        digit3.setText("0");
        digit4.setText("0");
        digit5.setText("0");
        digit6.setText("0");
    }

    /**
     * Each listener keeps this view so it can switch panels, icons and digits.
     */
    private void bindClickListeners() {
        resetButton.setOnClickListener(new ResetTimerClickListener(this));
        startButton.setOnClickListener(new TimerStartClickListener(this));
        soundArea.setOnClickListener(new TimerSoundClickListener(this));
    }

    /**
     * Refreshes the UI from the saved timer state.
     */
    public void refresh() {
        if (AlarmPreferences.getInstance().isTimerStarted()) {
            pickerPanel.setVisibility(View.GONE);
            runningPanel.setVisibility(View.VISIBLE);
            showRemaining();
            if (AlarmPreferences.getInstance().getTimerRunning() == 0) {
                startButton.setImageResource(R.drawable.hf);
            } else {
                startButton.setImageResource(R.drawable.h_);
            }
        } else {
            // A timer that is not started always shows the picker and the same idle icon that
            // ResetTimerClickListener sets.
            pickerPanel.setVisibility(View.VISIBLE);
            runningPanel.setVisibility(View.GONE);
            startButton.setImageResource(R.drawable.hs);
        }
        // Falls back to a string resource when the title is null or empty.
        String ringtoneTitle = RingtoneUtils.getTitleFromPath(AlarmPreferences.getInstance().getRingtoneUri());
        if (TextUtils.isEmpty(ringtoneTitle)) {
        	soundText.setText(AppContext.getContext().getString(R.string.e7));
        } else {
            soundText.setText(ringtoneTitle);
        }
    }

    /**
     * Order matters: views must exist before listeners bind, and refresh reads them. The receiver
     * registered here stays until unregisterTickReceiver.
     */
    public View createView(SoundSettingsLauncher launcher) {
    	callback = launcher;
        rootView = View.inflate(AppContext.getContext(), R.layout.c1, null);
        initViews();
        bindClickListeners();
        refresh();
        // Only the timer tick action is received; each such broadcast reaches TimerUpdateReceiver,
        // which holds this view.
        IntentFilter refreshFilter = new IntentFilter(AlarmKeys.timerTickAction);
		AppContext.getContext().registerReceiver(tickReceiver, refreshFilter);
        return rootView;
    }

    /**
     * Created with the object, before createView registers it, so unregisterTickReceiver removes
     * this same instance.
     */
    private BroadcastReceiver tickReceiver = new TimerUpdateReceiver(this);

    /**
     * Errors are swallowed, for example the IllegalArgumentException thrown when the receiver was
     * never registered or was already removed.
     */
    public void unregisterTickReceiver() {
    	try {
			AppContext.getContext().unregisterReceiver(tickReceiver);
		} catch (Throwable t) {
		}
    }

}
