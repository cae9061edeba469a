/*
 * Shows seven day rows for choosing the weekdays an alarm repeats on, starting from a
 * comma-separated day string passed in the intent. onCreate reads that string, binds the views,
 * attaches a toggle listener to each row plus back and done listeners, and then marks the days
 * already chosen. The listener classes reach the private day icons and the selectedDays list only
 * through the static accessors at the bottom, so toggles and saving work on the same list that is
 * filled here.
 */
package com.lorvirio.clock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.AlarmKeys;
import com.galvevex.DeviceUtils;
import com.galvevex.ImmersiveActivity;
import com.galvevex.RepeatDay1ToggleListener;
import com.galvevex.RepeatDay2ToggleListener;
import com.galvevex.RepeatDay3ToggleListener;
import com.galvevex.RepeatDay4ToggleListener;
import com.galvevex.RepeatDay5ToggleListener;
import com.galvevex.RepeatDay6ToggleListener;
import com.galvevex.RepeatDay7ToggleListener;
import com.galvevex.RepeatBackListener;
import com.galvevex.RepeatSaveListener;

import java.util.ArrayList;

/**
 * Repeat screen that lets the user pick weekdays for an alarm.
 */
public class RepeatAvtivity extends ImmersiveActivity {

    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView doneText;

    private RelativeLayout optionOne;
    private RelativeLayout optionTwo;
    private RelativeLayout optionThree;
    private RelativeLayout optionFour;
    private RelativeLayout optionFive;
    private RelativeLayout optionSix;
    private RelativeLayout optionSeven;

    private ImageView dayIcon1;
    private ImageView dayIcon2;
    private ImageView dayIcon3;
    private ImageView dayIcon4;
    private ImageView dayIcon5;
    private ImageView dayIcon6;
    private ImageView dayIcon7;

    /**
     * Raw repeat value from the intent, such as "1,3,5" or "6"; it stays null when the extra is
     * absent.
     */
    private String repeatDaysText;

    /**
     * Icons in day order, so day number n maps to index n - 1.
     */
    private ArrayList<ImageView> dayIcons = new ArrayList<>();
    /**
     * Day numbers kept as strings, shared with the listeners through getSelectedDays.
     */
    private ArrayList<String> selectedDays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);
        // The steps run in this order because showSelectedDays needs both the intent text and the
        // filled dayIcons list, and bindListeners needs the views found by initViews.
        readIntentExtras();
        initViews();
        bindListeners();
        showSelectedDays();
    }

    /**
     * Reads the current repeat value passed in the intent.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            finish();
        } else {
            repeatDaysText = getIntent().getStringExtra(AlarmKeys.repeatScreenDays);
        }
    }

    /**
     * Binds view references and applies the status bar offset.
     */
    private void initViews() {
        topBar = findViewById(R.id.cs);
        // The cast assumes the top bar sits inside a RelativeLayout; its top margin becomes the
        // status bar height from DeviceUtils.
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topParams.topMargin = DeviceUtils.getStatusBarHeight();
        topBar.setLayoutParams(topParams);

        backButton = findViewById(R.id.ct);
        doneText = findViewById(R.id.e6);

        optionOne = findViewById(R.id.cv);
        optionTwo = findViewById(R.id.d0);
        optionThree = findViewById(R.id.d4);
        optionFour = findViewById(R.id.d8);
        optionFive = findViewById(R.id.da);
        optionSix = findViewById(R.id.de);
        optionSeven = findViewById(R.id.fs);

        dayIcon1 = findViewById(R.id.dv);
        dayIcon2 = findViewById(R.id.dy);
        dayIcon3 = findViewById(R.id.fo);
        dayIcon4 = findViewById(R.id.fp);
        dayIcon5 = findViewById(R.id.fq);
        dayIcon6 = findViewById(R.id.fr);
        dayIcon7 = findViewById(R.id.ft);

        // This insertion order is what ties day 1 to dayIcon1 and day 7 to dayIcon7; reordering
        // the adds would mark the wrong days.
        dayIcons.add(dayIcon1);
        dayIcons.add(dayIcon2);
        dayIcons.add(dayIcon3);
        dayIcons.add(dayIcon4);
        dayIcons.add(dayIcon5);
        dayIcons.add(dayIcon6);
        dayIcons.add(dayIcon7);
    }

    /**
     * Wires click listeners for each day and key actions.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new RepeatBackListener(this));
        doneText.setOnClickListener(new RepeatSaveListener(this));

        optionOne.setOnClickListener(new RepeatDay1ToggleListener(this));
        optionTwo.setOnClickListener(new RepeatDay2ToggleListener(this));
        optionThree.setOnClickListener(new RepeatDay3ToggleListener(this));
        optionFour.setOnClickListener(new RepeatDay4ToggleListener(this));
        optionFive.setOnClickListener(new RepeatDay5ToggleListener(this));
        optionSix.setOnClickListener(new RepeatDay6ToggleListener(this));
        optionSeven.setOnClickListener(new RepeatDay7ToggleListener(this));
    }

    /**
     * Applies selected state to the day icons from the incoming repeat text.
     */
    private void showSelectedDays() {
        // Null or empty input leaves every icon as laid out and selectedDays empty.
        if (TextUtils.isEmpty(repeatDaysText)) {
            return;
        }
        selectedDays.clear();
        // A comma-separated value is split into parts, so "1,3,5" becomes "1", "3" and "5"; a
        // single day such as "6" is added unchanged.
        if (repeatDaysText.contains(",")) {
            String[] days = repeatDaysText.split(",");
            for (String day : days) {
                selectedDays.add(day);
            }
        } else {
            selectedDays.add(repeatDaysText);
        }
        for (int i = 0; i < selectedDays.size(); i++) {
            // Each entry must be a whole number from 1 to 7. For example, "3" selects
            // dayIcons.get(2), which is dayIcon3. A non-numeric part throws NumberFormatException,
            // and a number outside that range throws IndexOutOfBoundsException.
            int index = Integer.parseInt(selectedDays.get(i));
            ImageView icon = dayIcons.get(index - 1);
            // Each listed day gets the g5 drawable, and unlisted days keep the layout's image.
            icon.setImageResource(R.drawable.g5);
        }
    }

    // Accessors used by the click listeners.

    public static ImageView getDayIcon1(RepeatAvtivity avtivity) {
        return avtivity.dayIcon1;
    }

    /**
     * Returns the activity's own list, not a copy, so additions and removals made by a listener
     * change this screen's state directly.
     */
    public static ArrayList getSelectedDays(RepeatAvtivity avtivity) {
        return avtivity.selectedDays;
    }

    public static ImageView getDayIcon2(RepeatAvtivity avtivity) {
        return avtivity.dayIcon2;
    }

    public static ImageView getDayIcon5(RepeatAvtivity avtivity) {
        return avtivity.dayIcon5;
    }

    public static ImageView getDayIcon4(RepeatAvtivity avtivity) {
        return avtivity.dayIcon4;
    }

    public static ImageView getDayIcon7(RepeatAvtivity avtivity) {
        return avtivity.dayIcon7;
    }

    public static ImageView getDayIcon6(RepeatAvtivity avtivity) {
        return avtivity.dayIcon6;
    }

    public static ImageView getDayIcon3(RepeatAvtivity avtivity) {
        return avtivity.dayIcon3;
    }
}
