/*
 * Handles the countdown's start button. If no timer is started yet, it hides the picker and reads
 * hours, minutes and seconds from the three wheels. If their total is above zero, it saves that
 * total, marks the timer started and running, and asks TimerService to start.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.free.easy.R;
import com.lorvirio.clock.service.TimerService;

class TimerStartClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // On a started timer, the click only toggles getTimerRunning between 0 and 1 and swaps
        // the icon.
        if (AlarmPreferences.getInstance().isTimerStarted()) {
            if (AlarmPreferences.getInstance().getTimerRunning() == 0) {
                AlarmPreferences.getInstance().setTimerRunning(1);
                owner.startButton.setImageResource(R.drawable.h_);
            } else {
                AlarmPreferences.getInstance().setTimerRunning(0);
                owner.startButton.setImageResource(R.drawable.hf);
            }
        } else {
            owner.pickerPanel.setVisibility(View.GONE);
            owner.runningPanel.setVisibility(View.VISIBLE);
            // 获取滚轮设置的时长
            int hour = owner.hoursWheel.getCurrentItem();
            int minute = owner.minutesWheel.getCurrentItem();
            int second = owner.secondsWheel.getCurrentItem();
            // Treats each wheel's current index as its value: 1 h, 2 min and 5 s give 3600 + 120 +
            // 5 = 3725.
            int inputTime = (hour*3600) + (minute*60) + second;
            // A zero total saves nothing and starts no service.
            if (inputTime > 0) {
                // Preferences are written before startService, so they are already set when the
                // service is asked to start.
                AlarmPreferences.getInstance().setTimerRunning(1);
                owner.startButton.setImageResource(R.drawable.h_);
                AlarmPreferences.getInstance().setTimerSeconds(inputTime);
                AlarmPreferences.getInstance().setTimerStarted(true);
                /**启动服务*/
                AppContext.getContext().startService(new Intent(AppContext.getContext(), TimerService.class));
            }
        }
    }

	final TimerView owner;
	
	TimerStartClickListener(TimerView owner) {
        this.owner = owner;
    }

}
