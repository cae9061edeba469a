/*
 * Implementers decide what a tap opens; TimerSoundClickListener calls it.
 */
package com.galvevex;

/**
 * Receives a click on the timer's sound area, passed in through TimerView.createView.
 */
public interface SoundSettingsLauncher {

    void openSoundSettings();

}
