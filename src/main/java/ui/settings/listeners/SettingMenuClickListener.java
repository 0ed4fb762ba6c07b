/*
 * One click handler serves every row of the settings menu, choosing its action by the kind number
 * given at construction. Kind 0 inflates a theme sheet, checks the radio button for the stored
 * theme and passes later choices to ThemeRadioListener. Kinds 1, 2, 4 and 5 open another screen,
 * and kinds 2 and 4 also finish the settings screen. Kind 3 releases the native ad, kind 6 shows
 * an about dialog, and any other kind opens the app's store listing. Kinds 1, 2, 5, 6 and the
 * default branch log an analytics event first.
 */
package ui.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.renviria.metalscanner.R;
import com.renviria.metalscanner.ui.GoldPriceActivity;
import com.renviria.metalscanner.ui.feed.FeedBackActivity;
import com.renviria.metalscanner.ui.language.LanguageActivity;
import com.renviria.metalscanner.ui.premium.PremiumActivity;
import com.renviria.metalscanner.ui.setting.SettingActivity;

import analytics.AnalyticsLogger;
import dialog.DialogBuilder;
import util.TopicsResponseMapper;

public final class SettingMenuClickListener implements View.OnClickListener {

    /**
     * Values 0 through 6 each have their own case in onClick; any other value falls through to the
     * rate-us branch.
     */
    public final int kind;
    public final SettingActivity activity;

    public SettingMenuClickListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = activity;
        switch (kind) {
            case 0:
                // theme picker dialog
                View themeView = settingActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_theme, null, false);
                // Tracks which lookup is in progress, so a null result names the right view in the
                // exception. For example, if rbDark is found but rgTheme is null, missingId is
                // left at rgTheme.
                int missingId = R.id.rbDark;
                MaterialRadioButton rbDark = (MaterialRadioButton) TopicsResponseMapper.findChildViewById(R.id.rbDark, themeView);
                if (rbDark != null) {
                    missingId = R.id.rgTheme;
                    RadioGroup rgTheme = (RadioGroup) TopicsResponseMapper.findChildViewById(R.id.rgTheme, themeView);
                    if (rgTheme != null) {
                        missingId = R.id.rbLight;
                        MaterialRadioButton rbLight = (MaterialRadioButton) TopicsResponseMapper.findChildViewById(R.id.rbLight, themeView);
                        if (rbLight != null) {
                            missingId = R.id.rbSystem;
                            MaterialRadioButton rbSystem = (MaterialRadioButton) TopicsResponseMapper.findChildViewById(R.id.rbSystem, themeView);
                            if (rbSystem != null) {
                                missingId = R.id.tvThemeChange;
                                MaterialTextView tvThemeChange = (MaterialTextView) TopicsResponseMapper.findChildViewById(R.id.tvThemeChange, themeView);
                                if (tvThemeChange != null) {
                                    // The inflated root, cast to ConstraintLayout, is put into the
                                    // builder's params before create(), so the cast assumes the
                                    // sheet's root is a ConstraintLayout.
                                    DialogBuilder themeDialogBuilder = new DialogBuilder(settingActivity);
                                    themeDialogBuilder.params.p = (ConstraintLayout) themeView;
                                    AlertDialog dialog = themeDialogBuilder.create();
                                    // Showing a dialog on a finishing or destroyed activity can
                                    // throw WindowManager.BadTokenException. The radio state and
                                    // listener below are still set up even when the dialog is not
                                    // shown.
                                    if (!settingActivity.isFinishing() && !settingActivity.isDestroyed()) {
                                        dialog.show();
                                    }
                                    // Falls back to "system" when nothing is stored, and the null
                                    // check covers a stored null.
                                    String selectedTheme = settingActivity.getSharedPreferences("app_theme_pref", Context.MODE_PRIVATE)
                                            .getString("selected_theme", "system");
                                    if (selectedTheme == null) {
                                        selectedTheme = "system";
                                    }
                                    // Each hash case is paired with an equals check on the theme
                                    // name, so only an exact match checks a button. Any value
                                    // other than system, dark or light leaves all three buttons
                                    // unchecked.
                                    switch (selectedTheme.hashCode()) {
                                        case -887328209:
                                            if (selectedTheme.equals("system")) {
                                                rbSystem.setChecked(true);
                                                break;
                                            }
                                            break;
                                        case 3075958:
                                            if (selectedTheme.equals("dark")) {
                                                rbDark.setChecked(true);
                                                break;
                                            }
                                            break;
                                        case 102970646:
                                            if (selectedTheme.equals("light")) {
                                                rbLight.setChecked(true);
                                                break;
                                            }
                                            break;
                                    }
                                    // The listener is attached only after the initial setChecked,
                                    // so restoring the saved theme does not trigger a theme change
                                    // or close the dialog.
                                    rgTheme.setOnCheckedChangeListener(new ThemeRadioListener(settingActivity, dialog));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the remembered
                // id into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(themeView.getResources().getResourceName(missingId)));
            case 1:
                AnalyticsLogger.logEvent("Setting_Premium_btn_click");
                // The premium screen opens on top, and the settings screen stays in the back
                // stack.
                settingActivity.startActivity(new Intent(settingActivity.getActivity(), PremiumActivity.class));
                return;
            case 2:
                AnalyticsLogger.logEvent("Setting_Privacy_click");
                // The privacy page opens in GoldPriceActivity with its address in the "Url_Link"
                // extra. The settings screen is then finished, so going back skips it.
                settingActivity.startActivity(new Intent(settingActivity.getActivity(), GoldPriceActivity.class).putExtra("Url_Link", "https://policy.example/privacy"));
                settingActivity.finish();
                return;
            case 3:
                // This kind releases the native ad; the screen's onAdsReleased() then closes it.
                settingActivity.destroyNativeAd();
                return;
            case 4:
                // The language screen replaces settings, because settings is finished right after
                // the start call.
                settingActivity.startActivity(new Intent(settingActivity.getActivity(), LanguageActivity.class));
                settingActivity.finish();
                return;
            case 5:
                AnalyticsLogger.logEvent("Setting_Feedback_click");
                settingActivity.startActivity(new Intent(settingActivity.getActivity(), FeedBackActivity.class));
                return;
            case 6:
                AnalyticsLogger.logEvent("Setting_About_click");
                // The about dialog is built from the activity's context. Its message text and a
                // flag are written straight into the builder's params, and the OK button closes it
                // through DismissDialogListener.
                DialogBuilder aboutBuilder = new DialogBuilder(settingActivity.getActivity());
                String aboutText = settingActivity.getActivity().getString(R.string.about_tapdetector);
                androidx.appcompat.app.b_2 aboutParams = aboutBuilder.params;
                aboutParams.g = aboutText;
                aboutBuilder.setPositiveButton(settingActivity.getString(R.string.ok), new DismissDialogListener());
                aboutParams.l = false;
                aboutBuilder.show();
                return;
            default:
                AnalyticsLogger.logEvent("Setting_RateUs_click");
                Uri storeUri = Uri.parse("market://details?id=" + settingActivity.getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
                // NO_HISTORY keeps the store page out of the back stack, while NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    settingActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // no store app installed, open the store page in a browser
                    settingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + settingActivity.getActivity().getPackageName())));
                    return;
                }
        }
    }
}
