package com.galvevex;

import android.view.View;

class TimerDoneClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The callback is optional; with none set, the click does nothing.
        if (owner.callback != null) {
        	owner.callback.onFinish();
        }
    }

	final TimerView owner;
	
	TimerDoneClickListener(TimerView owner) {
        this.owner = owner;
    }

}
