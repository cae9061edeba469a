/*
 * Edits one alarm's time, repeat days, label, sound and snooze state. The values are loaded from
 * ClockDao when the intent carries a positive alarm id, and start from defaults otherwise.
 * onCreate reads the record into fields, finds the views, attaches listeners and then copies the
 * fields into the views, so loadAlarm must run before bindValues, and initViews before both
 * bindListeners and bindValues. Results for request codes 1, 2 and 3 update the repeat, label and
 * sound fields and their rows. The time lives on the wheels until saveTime copies the wheel
 * positions into the fields, and the static accessors at the end expose this state to other
 * classes.
 */
package com.lorvirio.clock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.bigkoo.pickerview.lib.WheelView;
import com.galvevex.EditAlarmHourVibrateCallback;
import com.galvevex.EditAlarmToggleListener;
import com.galvevex.EditAlarmMinuteVibrateCallback;
import com.galvevex.EditAlarmAmPmVibrateCallback;
import com.galvevex.EditAlarmDeleteListener;
import com.galvevex.EditAlarmCloseListener;
import com.galvevex.EditAlarmConfirmListener;
import com.galvevex.RepeatOpenListener;
import com.galvevex.LabelOpenListener;
import com.galvevex.SoundOpenListener;
import com.galvevex.ImmersiveActivity;
import com.galvevex.SettingsRecord;
import com.galvevex.AlarmKeys;
import com.galvevex.ClockDao;
import com.galvevex.AlarmFlags;
import com.galvevex.RingtoneUtils;
import com.galvevex.DeviceUtils;
import com.galvevex.WeekdayUtils;
import com.galvevex.ListWheelAdapter;
import com.galvevex.NumberWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditAlarmActivity extends ImmersiveActivity {
    private RelativeLayout titleBar;
    private ImageView backIcon;
    private TextView saveText;
    private RelativeLayout repeatLayout;
    private TextView repeatText;
    private RelativeLayout labelLayout;
    private TextView labelText;
    private RelativeLayout soundLayout;
    private TextView soundText;
    private RelativeLayout snoozeLayout;
    private ImageView snoozeIcon;
    private TextView deleteButton;
    /**
     * 0 means the screen started without a positive id, which bindValues treats as a new alarm;
     * setAlarmId can change it later.
     */
    private int alarmId;
    private String repeatDays;
    private int hour;
    private int minute;
    /**
     * Index into the AM/PM wheel: 0 for AM and 1 for PM, matching the order the items are added in
     * setupWheels.
     */
    private int amPm;
    private String label;
    /**
     * vibrate and soundOn are stored as 0 or 1 ints; readSoundResult converts the returned
     * booleans this way.
     */
    private int vibrate;
    private int soundOn;
    private String ringtoneUri;
    private int enabled;
    private int snooze;
    private WheelView hourWheel;
    private WheelView amPmWheel;
    private WheelView minuteWheel;

    /**
     * Fetched in initViews and handed out only through getVibrator.
     */
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);
        this.loadAlarm();
        this.initViews();
        this.bindListeners();
        this.bindValues();
    }

    private void loadAlarm() {
        if (this.getIntent() == null) {
            this.finish();
            return;
        }

        // A missing extra yields 0, so the fields below keep their Java defaults (0 for the ints,
        // null for the strings) until bindValues fills in snooze and possibly the ringtone.
        int alarmId = this.getIntent().getIntExtra(AlarmKeys.editorAlarmId, 0);
        this.alarmId = alarmId;
        if (alarmId > 0) {
            SettingsRecord alarm = ClockDao.getInstance().getAlarm(alarmId);
            // The id is taken back from the stored record rather than kept from the intent.
            this.alarmId = alarm.getId();
            this.repeatDays = alarm.getRepeatDays();
            this.hour = alarm.getHour();
            this.minute = alarm.getMinute();
            this.amPm = alarm.getAmPm();
            this.label = alarm.getLabel();
            this.vibrate = alarm.getVibration();
            this.soundOn = alarm.getSound();
            this.ringtoneUri = alarm.getSoundUri();
            this.enabled = alarm.getEnabled();
            this.snooze = alarm.getSnooze();
        }
    }

    private void initViews() {
        this.titleBar = this.findViewById(R.id.cs);
        // Pushes the title bar down by the status bar height; the cast assumes the bar sits in a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.titleBar.getLayoutParams();
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        this.titleBar.setLayoutParams(layoutParams);

        // Wheels are configured before the remaining lookups; their starting item 0 is overwritten
        // later in bindValues.
        this.setupWheels();
        this.vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        this.backIcon = this.findViewById(R.id.ct);
        this.saveText = this.findViewById(R.id.e6);
        this.repeatLayout = this.findViewById(R.id.eb);
        this.repeatText = this.findViewById(R.id.ec);
        this.labelLayout = this.findViewById(R.id.ed);
        this.labelText = this.findViewById(R.id.ee);
        this.soundLayout = this.findViewById(R.id.ef);
        this.soundText = this.findViewById(R.id.eg);
        this.snoozeLayout = this.findViewById(R.id.eh);
        this.snoozeIcon = this.findViewById(R.id.ei);
        this.deleteButton = this.findViewById(R.id.ej);
    }

    private void setupWheels() {
        this.hourWheel = this.findViewById(R.id.e8);
        this.minuteWheel = this.findViewById(R.id.e9);
        this.amPmWheel = this.findViewById(R.id.e_);
        // All three wheels share the divider color, 14 sp text and white text. Hour and minute are
        // cyclic, so scrolling past the last item wraps to the first; the two-item AM/PM wheel
        // does not wrap.
        this.hourWheel.setScroolListener(new EditAlarmHourVibrateCallback(this));
        this.hourWheel.setCyclic(true);
        // Only the index travels between field and wheel: bindValues selects item hour and
        // saveTime reads getCurrentItem back into hour, so the stored hour is a wheel position.
        NumberWheelAdapter hourAdapter = new NumberWheelAdapter(0, 11);
        this.hourWheel.setAdapter(hourAdapter);
        this.hourWheel.setCurrentItem(0);
        this.hourWheel.setDividerColor(Color.parseColor("#303030"));
        this.hourWheel.setTextSize(14.0f);
        this.hourWheel.setTextColorCenter(Color.WHITE);
        this.hourWheel.setTextColorOut(Color.WHITE);
        this.hourWheel.setGravity(Gravity.CENTER);
        this.minuteWheel.setScroolListener(new EditAlarmMinuteVibrateCallback(this));
        this.minuteWheel.setCyclic(true);
        // Minute likewise equals the selected index of this adapter.
        NumberWheelAdapter minuteAdapter = new NumberWheelAdapter(0, 59);
        this.minuteWheel.setAdapter(minuteAdapter);
        this.minuteWheel.setCurrentItem(0);
        this.minuteWheel.setDividerColor(Color.parseColor("#303030"));
        this.minuteWheel.setTextSize(14.0f);
        this.minuteWheel.setTextColorCenter(Color.WHITE);
        this.minuteWheel.setTextColorOut(Color.WHITE);
        this.minuteWheel.setGravity(Gravity.CENTER);
        this.amPmWheel.setScroolListener(new EditAlarmAmPmVibrateCallback(this));
        this.amPmWheel.setCyclic(false);
        List<String> amPmItems = new ArrayList<>();
        amPmItems.add("AM");
        amPmItems.add("PM");
        // The second argument is the item count, 2.
        ListWheelAdapter<String> amPmAdapter = new ListWheelAdapter<>(amPmItems, amPmItems.size());
        this.amPmWheel.setAdapter(amPmAdapter);
        this.amPmWheel.setCurrentItem(0);
        this.amPmWheel.setDividerColor(Color.parseColor("#303030"));
        this.amPmWheel.setTextSize(14.0f);
        this.amPmWheel.setTextColorCenter(Color.WHITE);
        this.amPmWheel.setTextColorOut(Color.WHITE);
        this.amPmWheel.setGravity(Gravity.CENTER);
    }

    private void bindListeners() {
        // Each listener is built with this activity and can reach its private state only through
        // the static accessors below.
        this.deleteButton.setOnClickListener(new EditAlarmDeleteListener(this));
        this.backIcon.setOnClickListener(new EditAlarmCloseListener(this));
        this.saveText.setOnClickListener(new EditAlarmConfirmListener(this));
        this.repeatLayout.setOnClickListener(new RepeatOpenListener(this));
        this.labelLayout.setOnClickListener(new LabelOpenListener(this));
        this.soundLayout.setOnClickListener(new SoundOpenListener(this));
        this.snoozeLayout.setOnClickListener(new EditAlarmToggleListener(this));
    }

    private void bindValues() {
        // Any hour of 0 or less selects item 0; otherwise the item equal to hour is selected, so
        // hour 7 selects the eighth row.
        if (this.hour > 0) {
            this.hourWheel.setCurrentItem(this.hour);
        } else {
            this.hourWheel.setCurrentItem(0);
        }

        // minute and amPm are used directly as indices, and are 0 for a new alarm.
        this.minuteWheel.setCurrentItem(this.minute);
        this.amPmWheel.setCurrentItem(this.amPm);
        // repeatDays is null for a new alarm and is passed on as it is.
        this.repeatText.setText(WeekdayUtils.getRepeatDescription(this.repeatDays));
        this.labelText.setText(this.label);
        // Looked up for every alarm but shown only in the existing-alarm branch.
        String ringtone = RingtoneUtils.getTitleFromPath(this.ringtoneUri);
        // For an existing alarm, snooze 0 shows icon ja and any other value shows jb. An empty
        // ringtone title falls back to string e7.
        if (this.alarmId > 0) {
            if (this.snooze == 0) {
                this.snoozeIcon.setImageResource(R.drawable.ja);
            } else {
                this.snoozeIcon.setImageResource(R.drawable.jb);
            }
            if (TextUtils.isEmpty(ringtone)) {
                this.soundText.setText(this.getString(R.string.e7));
            } else {
                this.soundText.setText(ringtone);
            }
        } else {
            // A new alarm defaults to snooze on. The default ringtone is adopted only when both
            // its title and its path are non-empty; only then is sound set to 1. Otherwise
            // ringtoneUri and soundOn keep their defaults.
            this.snooze = 1;
            this.snoozeIcon.setImageResource(R.drawable.jb);
            String defaultRingtone = RingtoneUtils.getDefaultRingtonePath();
            String ringtoneTitle = RingtoneUtils.getTitleFromPath(defaultRingtone);
            if (TextUtils.isEmpty(ringtoneTitle)) {
                this.soundText.setText(this.getString(R.string.e7));
            } else {
                this.soundText.setText(ringtoneTitle);
                if (!TextUtils.isEmpty(defaultRingtone)) {
                    this.ringtoneUri = defaultRingtone;
                    this.soundOn = 1;
                }
            }
        }
    }

    /**
     * Joins the returned day strings with commas and no trailing comma: ["1", "3", "5"] becomes
     * "1,3,5", and a one-element list gives just that element. An empty list yields "", whose
     * description is shown. A null list also clears repeatDays but shows string e4 instead.
     * Without the extra, nothing changes.
     */
    private void readRepeatResult(Intent data) {
        if (data.hasExtra(AlarmKeys.repeatScreenSelectedDays)) {
            // The unchecked cast assumes the extra was put as an ArrayList of strings.
            ArrayList<String> repeatWeeks = (ArrayList<String>) data.getSerializableExtra(AlarmKeys.repeatScreenSelectedDays);
            if (repeatWeeks != null) {
                String repeat = "";

                for (int i = 0; i < repeatWeeks.size(); ++i) {
                    if (i == repeatWeeks.size() - 1) {
                        repeat = repeat + repeatWeeks.get(i);
                    } else {
                        repeat = repeat + repeatWeeks.get(i) + ",";
                    }
                }

                this.repeatDays = repeat;
                String repeatDescription = WeekdayUtils.getRepeatDescription(repeat);
                this.repeatText.setText(repeatDescription);
            } else {
                this.repeatDays = "";
                this.repeatText.setText(this.getString(R.string.e4));
            }
        }
    }

    private void readLabelResult(Intent data) {
        if (data.hasExtra(AlarmKeys.labelScreenEditedLabel)) {
            // Replaces the label only when the extra exists, taking its value as it is, including
            // null.
            this.label = data.getStringExtra(AlarmKeys.labelScreenEditedLabel);
            this.labelText.setText(this.label);
        }
    }

    private void readSoundResult(Intent data) {
        if (data.hasExtra(AlarmKeys.soundScreenSoundOn)) {
            // Vibrate and URI are read only when the sound-on extra is present; a missing vibrate
            // extra counts as false and is stored as 0.
            boolean soundOn = data.getBooleanExtra(AlarmKeys.soundScreenSoundOn, false);
            boolean vibrate = data.getBooleanExtra(AlarmKeys.soundScreenVibrate, false);
            String ringtoneUri = data.getStringExtra(AlarmKeys.soundScreenUri);
            this.soundOn = soundOn ? 1 : 0;
            this.vibrate = vibrate ? 1 : 0;
            this.ringtoneUri = ringtoneUri;
            String ringtone = RingtoneUtils.getTitleFromPath(ringtoneUri);
            this.soundText.setText(ringtone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 route to the repeat, label and sound readers. resultCode is not
        // checked, and a null data leaves every field unchanged.
        if (requestCode == 1 && data != null) {
            this.readRepeatResult(data);
        }

        if (requestCode == 2 && data != null) {
            this.readLabelResult(data);
        }

        if (requestCode == 3 && data != null) {
            this.readSoundResult(data);
        }

    }

    private void saveTime() {
        // Until this runs, hour, minute and amPm still hold the loaded values. Callers must invoke
        // saveTimeOf before reading the time accessors whenever the wheels may have moved.
        this.hour = this.hourWheel.getCurrentItem();
        this.minute = this.minuteWheel.getCurrentItem();
        this.amPm = this.amPmWheel.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MainActivity.onResume checks this flag, shows an ad for adPositionEditorReturn, and then
        // clears it.
        AlarmFlags.editorShown = true;
    }

    /**
     * The static accessors give other classes access to private fields; each getter returns the
     * field as it stands.
     */
    public static int getAlarmId(EditAlarmActivity activity) {
        return activity.alarmId;
    }

    public static String getRepeatDays(EditAlarmActivity activity) {
        return activity.repeatDays;
    }

    public static int getHour(EditAlarmActivity activity) {
        return activity.hour;
    }

    public static int getMinute(EditAlarmActivity activity) {
        return activity.minute;
    }

    public static int getAmPm(EditAlarmActivity activity) {
        return activity.amPm;
    }

    public static Vibrator getVibrator(EditAlarmActivity activity) {
        return activity.vibrator;
    }

    public static int getSnooze(EditAlarmActivity activity) {
        return activity.snooze;
    }

    public static ImageView getSnoozeIcon(EditAlarmActivity activity) {
        return activity.snoozeIcon;
    }

    /**
     * Each setter stores the value and returns it, so a call can be used as an expression.
     */
    public static int setSnooze(EditAlarmActivity activity, int snooze) {
        activity.snooze = snooze;
        return activity.snooze;
    }

    public static int setAlarmId(EditAlarmActivity activity, int alarmId) {
        activity.alarmId = alarmId;
        return activity.alarmId;
    }

    public static int setEnabled(EditAlarmActivity activity, int enabled) {
        activity.enabled = enabled;
        return activity.enabled;
    }

    public static String getLabel(EditAlarmActivity activity) {
        return activity.label;
    }

    public static int getVibrate(EditAlarmActivity activity) {
        return activity.vibrate;
    }

    public static int getSoundOn(EditAlarmActivity activity) {
        return activity.soundOn;
    }

    public static String getRingtoneUri(EditAlarmActivity activity) {
        return activity.ringtoneUri;
    }

    public static int getEnabled(EditAlarmActivity activity) {
        return activity.enabled;
    }

    /**
     * Copies the current wheel positions into hour, minute and amPm via saveTime.
     */
    public static void saveTimeOf(EditAlarmActivity activity) {
        activity.saveTime();
    }
}
