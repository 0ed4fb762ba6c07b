/*
 * Check-change handler shared by setting switches and chips, with behaviour chosen by the kind
 * number. For kinds 0 to 2 it casts the target to SettingActivity and saves the new state as a
 * boolean preference. For any other kind it casts the target to Chip and passes the event on to
 * the listener read from that chip, if there is one.
 */
package ui.settings.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.renviria.metalscanner.ui.setting.SettingActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0-2 store a setting switch of SettingActivity; any other kind forwards a Chip's check change
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both activities and views implement, so one field can hold
     * either. Pairing a kind with the wrong target type throws ClassCastException at the cast.
     */
    public final KeyEvent.Callback target;

    public SettingSwitchListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        SharedPreferences.Editor edit;
        switch (kind) {
            case 0:
                edit = ((SettingActivity) target).getMyPref().getSharedPrefs().edit();
                edit.putBoolean("isVibration", isChecked);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background without blocking the caller.
                edit.apply();
                break;
            case 1:
                edit = ((SettingActivity) target).getMyPref().getSharedPrefs().edit();
                edit.putBoolean("isSoundEffect", isChecked);
                edit.apply();
                break;
            case 2:
                edit = ((SettingActivity) target).getMyPref().getSharedPrefs().edit();
                edit.putBoolean("isBeepEnable", isChecked);
                edit.apply();
                break;
            default:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = com.google.android.material.chip.ChipFields.i(chip);
                // A null listener means the chip has none set, so the change is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(view, isChecked);
                    break;
                }
                break;
        }
    }
}
