/*
 * Supplies the string constants used elsewhere in this package as preference keys, the database
 * name and intent extra keys. Each value is computed once, during class initialization, by
 * building a FieldDesc from a hex string, the byte 11, the short 0 and the CipherHolder instance,
 * then calling decode. These fields are static final but not compile-time constants. Reading any
 * one of them first runs every initializer in declaration order. If one decode call throws, the
 * class fails to initialize and every later use of AlarmKeys fails.
 */
package com.galvevex;

public class AlarmKeys {
	/**
	 * Preference keys are lookups into one store. If a key already in use gets a different value,
	 * data saved under the old key is orphaned, and the getters in AlarmPreferences and
	 * AlarmToggles fall back to their defaults.
	 */
	public static final String prefAppTheme = new FieldDesc("A720898E880FF2F8552E515A72FEA16A",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String adPositionLaunch = new FieldDesc("A3C216028D056F6C5310CC188E173709",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String adPositionPageChange = new FieldDesc("22D60A0E6BF7DFAF996D4FABA3FAEC1A",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String adPositionEditorReturn = new FieldDesc("7013E55F7837678CFDAE76C78AFBD65C",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String prefBrightness = new FieldDesc("CA7B49144C5AAAAC14EB6E493034BECF",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * AlarmPreferences only ever writes true here and reads it with a default of false.
	 */
	public static final String hasShownIntro = new FieldDesc("FA3E4F425D9F8A2C8E28280E88293DC29C7F2A747C62EAC82C42F3DC09F8A4B9",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String preferencesFileName = new FieldDesc("9C2D0A48171CAFDB259205CFE4CBBBE1",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * timerStarted, timerSeconds and timerRunning back the timer getters and setters in
	 * AlarmPreferences. timerRunning is stored as an int, the others as a boolean and an int.
	 */
	public static final String timerStarted = new FieldDesc("242B3E2171D9704CB7B6C9BC72507F7B",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String timerSeconds = new FieldDesc("059F2CC401BD688952748646F0869817",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String prefRatingCount = new FieldDesc("F4F3164C1C6715F9F70C18089874752E",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String timerRunning = new FieldDesc("BE68B87A95923C72277547254059B60F",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * soundEnabled through dailyEnabled, except databaseName's neighbours below, are the
	 * AlarmToggles switches, each read with a default of false.
	 */
	public static final String soundEnabled = new FieldDesc("EA0A6AC21B70F9EB3E170A21908AF7BE3305EA74B06C2330E4856B3D7656E1B9",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String vibrateEnabled = new FieldDesc("329971644680FC1540FEBFDEAE25B170B53DCFC2F9C6742CCE15B9BF8DDB2E9A",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String snoozeEnabled = new FieldDesc("96688B683D7DC116AE9298E32DF9FA16",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String showNotifyEnabled = new FieldDesc("8AE3994197FD5A32B9E8025DADD6CA124C55E0AE8AB8622E7A6A091915A361E5",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String repeatEnabled = new FieldDesc("B219861EB4E49E0B1406FEA384DA4034645C2F7A03F5968E6419C706BDD583E1",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String dailyEnabled = new FieldDesc("DD0BB9C4530221BC14330FEDE7334197",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * ClockDatabaseHelper copies this into its own static field and passes it to SQLiteOpenHelper
	 * as the database name. A different value opens a different database file, so alarm rows
	 * already stored are no longer found.
	 */
	public static final String databaseName = new FieldDesc("9964B6982E4BF382822D693CCFDA869E",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String editorAlarmId = new FieldDesc("FAC45B1D7B52613A091D327C4EEAF6C2",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String repeatScreenDays = new FieldDesc("5D4F3822C0B92C78C7EA1093B7F1BF4EEE79233721CC401D30B7BEA7D6C6A38D",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String labelScreenLabel = new FieldDesc("0276731BF40481A59D7055A18F3B572B4DA59B54847461BBA09BC49BB1C8350B",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String soundScreenVibrate = new FieldDesc("95E36D3E316E709E423B5F1BE3286970C4E1CF1697D65217F005CB91F14FFC24",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String soundScreenSoundOn = new FieldDesc("92232F9428390B911DEB33D75B6D770486EA9CDADFFF5F5AD745D1A1A72D175A",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String soundScreenUri = new FieldDesc("ED2A6211E33B990DCEB8241B391B626E6A7CCD187CEF817018784FB6B370AD40",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String repeatScreenSelectedDays = new FieldDesc("07806343ADD163DBE50D14DDCDDA851F83A1BBF3DE849FEAEFAA24AA8E7BA414",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String labelScreenEditedLabel = new FieldDesc("D6A5682ED252796C25C547F760D1C4A9E3380D7A77A818DD1129B877A099F156",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String timerTickAction = new FieldDesc("686EA7C2F0297001A7700B63E3D256CB",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * defaultAlarmsPending and firstMainLaunch both read as true until AlarmPreferences stores
	 * false under them.
	 */
	public static final String defaultAlarmsPending = new FieldDesc("6577814A4C2B7435EF5B80CA308D3B3436E533FCD10A8D3F72FE38E37748C035",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String firstMainLaunch = new FieldDesc("8674D866766D6D2EA8AC663E76E8B29D6A85623A5C48E7673A6FB662CEAB690F",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String prefLastSync = new FieldDesc("4A8B1BC1B027BAB32903C36E51955323",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String timerVibrate = new FieldDesc("808632712A5D98B9942CA38C16C96D12F9E9346887F985550770E86A36ADC2D9",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String timerSoundOn = new FieldDesc("63A3ECBCDD3B10E0E2E4D38D56D71E14",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * Read by AlarmPreferences with an empty-string default, so an unset ringtone is never null.
	 */
	public static final String ringtoneUri = new FieldDesc("15DB16C3125B8F207477A9EEA2F6D427",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * From here on the keys name intent extras. AlarmScheduler writes them into broadcast intents.
	 * AlarmReceiver reads them back under the same constants and copies most of them onto the
	 * ClockAlarmActivity intent. Writer and reader stay in step only as long as both use these
	 * fields.
	 */
	public static final String extraClockId = new FieldDesc("694C34ED2EF699F30506BFA3C19B104C8A664292EB727CCEB95B6D05160448E7",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String extraWeekDays = new FieldDesc("694C34ED2EF699F30506BFA3C19B104CCB3A12967878CA5F1D17B32BA33A6CA4",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * Carries a long: 0 for a one-time alarm and AlarmManager.INTERVAL_DAY for a repeating one, as
	 * set by scheduleAlarm.
	 */
	public static final String extraRepeatInterval = new FieldDesc("694C34ED2EF699F30506BFA3C19B104C3539E35E93EB70C7503B2C7509C424EFE901154B6AB74D808CFF9BB3EE984F0B",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String extraLabel = new FieldDesc("694C34ED2EF699F30506BFA3C19B104C9F8CBC572E071D2606466AF4CB4E3428",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String extraVibrate = new FieldDesc("694C34ED2EF699F30506BFA3C19B104CECB6E35DD5C8CF836CB02091639AFDAB3C131A6B16FE756760C44B03480A95E6",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String extraSound = new FieldDesc("694C34ED2EF699F30506BFA3C19B104C7BBC70CAC116084ABC7284DE2C169FC9",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	public static final String extraSongUrl = new FieldDesc("694C34ED2EF699F30506BFA3C19B104CAC32462B6B1827DFE10C57524B173F4C",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * false on main alarm intents and true on snooze intents. AlarmReceiver reads it with a
	 * default of true, so an intent missing this extra is not handled.
	 */
	public static final String extraIsSnooze = new FieldDesc("694C34ED2EF699F30506BFA3C19B104CD9A26CDC54A43787D832E88F25932711",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * scheduleSnooze always writes false here, while scheduleAlarm passes its canSnooze argument
	 * through.
	 */
	public static final String extraCanSnooze = new FieldDesc("694C34ED2EF699F30506BFA3C19B104C53266E02805B35A00B54644879E2598C766E8A5FCF6190BD0EC6FDCDB19C227D",(byte)11, (short)0,CipherHolder.getInstance()).decode();
	/**
	 * Written only by AlarmReceiver, onto the activity intent, as repeatInterval == 0.
	 */
	public static final String extraIsOneTime = new FieldDesc("694C34ED2EF699F30506BFA3C19B104CB9FB8773C5AE42F6EE2ED7904A9A1912048AA6514CAC21E314C282448610D869",(byte)11, (short)0,CipherHolder.getInstance()).decode();

}
