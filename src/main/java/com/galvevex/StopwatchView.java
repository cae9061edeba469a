/*
 * Builds and runs the stopwatch screen. createView inflates the layout, wires six digit views, two
 * buttons and a lap list, and binds the click listeners, which then move state among 1, 2 and 3.
 * startTimer records startTime and hands a TickRunnable to BackgroundExecutor. That loop reads
 * state, pauseTime and startTime and posts updates back through uiHandler. setDigits writes
 * elapsed time as MM SS cc across the digits, formatElapsed gives the same as text for lap rows,
 * and reset zeroes the display and empties the lap list.
 */
package com.galvevex;

import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

public class StopwatchView {

    private View rootView;

    private TextView digit1;
    private TextView digit2;
    private TextView digit3;
    private TextView digit4;
    private TextView digit5;
    private TextView digit6;

    ImageView lapResetButton;
    ImageView startStopButton;

    private RecyclerView lapList;
    private LinearLayoutManager layoutManager;
    LapAdapter lapAdapter;

    /**
     * Created with the object, so it is bound to the Looper of the thread that constructs
     * StopwatchView; every tick update runs there.
     */
    Handler uiHandler = new Handler();

    /**
     * volatile because TickRunnable reads it on the background thread while the click listeners
     * write it.
     */
    volatile int state = 1; // 1: reset 2: running 3: paused

    /**
     * Wall-clock ms when the current run began, moved forward on resume so that now minus
     * startTime excludes pauses.
     */
    long startTime;
    /**
     * 0 while running; a non-zero value is the time a pause began and halts tick updates.
     */
    volatile long pauseTime;

    /**
     * Newest lap first; lapAdapter shares this same list object.
     */
    ArrayList<NamedTimestamp> laps = new ArrayList<>();

    /**
     * Set by StopAtLimitRunnable; once it is true, TickRunnable's outer loop exits.
     */
    volatile boolean stopped;

    /**
     * lapResetButton adds laps or resets, while startStopButton starts, pauses and resumes.
     */
    private void bindClickListeners() {
        lapResetButton.setOnClickListener(new LapResetClickListener(this));
        startStopButton.setOnClickListener(new StartStopClickListener(this));
    }

    /**
     * Splits elapsed ms into minutes, seconds and hundredths, two digits each, for digit1 to
     * digit6. Each part pads a one-digit value with a leading 0 and otherwise takes the first two
     * characters of the number. For example, 83450 ms gives 1 min, 23 s and 45 hundredths, shown
     * as 01 23 45.
     */
    final void setDigits(long millis) {
        String minuteTens;
        String minuteOnes;
        String secondTens;
        String secondOnes;
        String centiTens;
        String centiOnes;
        // Under one second only the hundredths vary; 470 ms gives 47.
        if(millis < 1000){
            long centis = (millis / 10);
            if(centis < 10){
                minuteTens = "0";
                minuteOnes = "0";
                secondTens = "0";
                secondOnes = "0";
                centiTens = "0";
                centiOnes = centis+"";
            }else{
                minuteTens = "0";
                minuteOnes = "0";
                secondTens = "0";
                secondOnes = "0";
                centiTens = String.valueOf(String.valueOf(centis).charAt(0));
                centiOnes = String.valueOf(String.valueOf(centis).charAt(1));
            }
        }else if(millis < 60000){
            long endSec = millis / 1000;
            long remainMills = (millis)%1000;
            long centis = remainMills/10;
            if(endSec <10){
                minuteTens = "0";
                minuteOnes = "0";
                secondTens = "0";
                secondOnes = endSec+"";
            }else{
                minuteTens = "0";
                minuteOnes = "0";
                secondTens = String.valueOf(String.valueOf(endSec).charAt(0));
                secondOnes = String.valueOf(String.valueOf(endSec).charAt(1));
            }
            if(centis<10){
                centiTens = "0";
                centiOnes = centis+"";
            }else{
                centiTens = String.valueOf(String.valueOf(centis).charAt(0));
                centiOnes = String.valueOf(String.valueOf(centis).charAt(1));
            }
        }else{
            // endMin counts whole minutes in the total, while remainSec and remainMills keep only
            // the part inside the current minute and second.
            long endMin = millis/1000/60;
            long remainSec = (millis)%60000;
            long endSec = remainSec/1000;

            long remainMills = (millis)%1000;
            long centis = remainMills/10;
            if(endMin < 10){
                minuteTens = "0";
                minuteOnes = endMin+"";
            }else{
                minuteTens = String.valueOf(String.valueOf(endMin).charAt(0));
                minuteOnes = String.valueOf(String.valueOf(endMin).charAt(1));
            }
            if(endSec <10){
                secondTens = "0";
                secondOnes = endSec+"";
            }else{
                secondTens = String.valueOf(String.valueOf(endSec).charAt(0));
                secondOnes = String.valueOf(String.valueOf(endSec).charAt(1));
            }
            if(centis<10){
                centiTens = "0";
                centiOnes = centis+"";
            }else{
                centiTens = String.valueOf(String.valueOf(centis).charAt(0));
                centiOnes = String.valueOf(String.valueOf(centis).charAt(1));
            }
        }

        digit1.setText(minuteTens);
        digit2.setText(minuteOnes);
        digit3.setText(secondTens);
        digit4.setText(secondOnes);
        digit5.setText(centiTens);
        digit6.setText(centiOnes);
    }

    /**
     * Uses the same split as setDigits but returns one MM:SS:cc string for lap rows, writing
     * minutes of 10 or more in full. For example, 65030 ms gives 01:05:03.
     */
    final String formatElapsed(long millis) {
        String result;
        if(millis < 1000){
            long centis = (millis / 10);
            // For example, 90 ms gives 9 hundredths, so the result is 00:00:09.
            result = centis < 10 ? "00:00:0" + centis : "00:00:" + centis;
        }else if(millis < 60000){
            long endSec = millis / 1000;
            long remainMills = (millis)%1000;
            long centis = remainMills/10;
            String secPart;
            if(endSec <10){
                secPart = "00:0" + endSec;
            }else{
                secPart = "00:" + endSec;
            }
            result = centis < 10 ? secPart + ":0" + centis : secPart + ":" + centis;
        }else{
            long endMin = millis/1000/60;
            long remainSec = (millis)%60000;
            long endSec = remainSec/1000;

            long remainMills = (millis)%1000;
            long centis = remainMills/10;
            String minPart;
            if(endMin < 10){
                minPart = "0" + endMin;
            }else{
                minPart = "" + endMin;
            }
            String secPart;
            if(endSec <10){
                secPart = minPart + ":0" + endSec;
            }else{
                secPart = minPart + ":" + endSec;
            }
            result = centis < 10 ? secPart + ":0" + centis : secPart + ":" + centis;
        }
        return result;
    }

    /**
     * Callers set state to 2 first, as StartStopClickListener does; the new TickRunnable posts
     * nothing until state is 2 and pauseTime is 0.
     */
    final void startTimer() {
        startTime = System.currentTimeMillis();
        digit1.setText("0");
        digit2.setText("0");
        digit3.setText("0");
        digit4.setText("0");
        digit5.setText("0");
        digit6.setText("0");
        // Runs the tick loop off this thread; every display change it causes comes back through
        // uiHandler.
        BackgroundExecutor.execute(new TickRunnable(this));
    }

    /**
     * Resets the display, the state and the lap list.
     */
    final void reset() {
        digit1.setText("0");
        digit2.setText("0");
        digit3.setText("0");
        digit4.setText("0");
        digit5.setText("0");
        digit6.setText("0");
        // State 1 makes the next start/stop click begin a fresh run through startTimer.
        state = 1;
        pauseTime = 0;
        startStopButton.setImageResource(R.drawable.hs);
        lapResetButton.setImageResource(R.drawable.hd);
        laps.clear();
        // Passes the same list object, now empty; notifyDataSetChanged makes the RecyclerView drop
        // every row.
        lapAdapter.setLaps(laps);
        lapAdapter.notifyDataSetChanged();
    }

    /**
     * Must run before any other method, because it assigns every view field and lapAdapter; the
     * returned root has no parent.
     */
    public View createView() {
        rootView = View.inflate(AppContext.getContext(), R.layout.c0, null);
        // 加载字体
        Typeface tf = Typeface.createFromAsset(AppContext.getContext().getAssets(),"FZLTCXHJW.TTF");
        // All six digits share one typeface, loaded from assets once.
        digit1 = rootView.findViewById(R.id.lc);
        digit1.setTypeface(tf);
        digit2 = rootView.findViewById(R.id.ld);
        digit2.setTypeface(tf);
        digit3 = rootView.findViewById(R.id.le);
        digit3.setTypeface(tf);
        digit4 = rootView.findViewById(R.id.lf);
        digit4.setTypeface(tf);
        digit5 = rootView.findViewById(R.id.lg);
        digit5.setTypeface(tf);
        digit6 = rootView.findViewById(R.id.lh);
        digit6.setTypeface(tf);

        lapResetButton = rootView.findViewById(R.id.li);
        startStopButton = rootView.findViewById(R.id.lj);

        lapList = rootView.findViewById(R.id.el);
        // Vertical and not reversed, so row 0, the newest lap, sits at the top.
        layoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false);

        lapAdapter = new LapAdapter(this);

        lapList.setLayoutManager(layoutManager);
        lapList.setAdapter(lapAdapter);

        // Bound last, once both buttons and lapAdapter exist, because the listeners use them on
        // click.
        bindClickListeners();
        return rootView;
    }
}
