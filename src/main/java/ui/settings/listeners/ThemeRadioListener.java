/*
 * Applies the theme picked in the theme dialog. It maps the checked radio id to a theme name and
 * passes that name to ThemeHelper.setTheme, then refreshes the settings screen and closes the
 * dialog.
 */
package ui.settings.listeners;

import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.renviria.metalscanner.R;
import com.renviria.metalscanner.ui.setting.SettingActivity;

import theme.ThemeHelper;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingActivity activity;
    public final AlertDialog dialog;

    public ThemeRadioListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingActivity settingActivity = activity;
        // An id that matches none of the three buttons skips setTheme, but the screen is still
        // refreshed and the dialog still closed.
        switch (checkedId) {
            case R.id.rbDark:
                ThemeHelper.setTheme(settingActivity, "dark");
                break;
            case R.id.rbLight:
                ThemeHelper.setTheme(settingActivity, "light");
                break;
            case R.id.rbSystem:
                ThemeHelper.setTheme(settingActivity, "system");
                break;
        }
        // The refresh runs after setTheme so the screen reflects the theme that was just chosen.
        settingActivity.refreshTheme();
        dialog.dismiss();
    }
}
