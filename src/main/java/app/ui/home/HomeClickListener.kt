/*
 * Handles clicks on the home screen, with one listener instance per button and the action number
 * choosing the outcome. Actions 0 to 5 log an analytics event and open another screen. Action 6
 * closes the alert dialog and finishes the activity. The remaining path releases the home screen's
 * native ad, then either goes through the home's interstitial manager or only closes the dialog.
 * That choice depends on global AdConfig flags as they are at click time.
 */
package app.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.renviria.metalscanner.R
import com.renviria.metalscanner.compass.CompassActivity
import com.renviria.metalscanner.ui.LandingActivity
import com.renviria.metalscanner.ui.home.HomeActivity
import com.renviria.metalscanner.ui.premium.PremiumActivity
import com.renviria.metalscanner.ui.setting.SettingActivity
import ads.interstitial.DelayedInterstitialRunnable
import ads.interstitial.ExitAdCallback
import ads.interstitial.InterstitialContentCallback
import app.ads.AdConfig
import app.analytics.AnalyticsLogger

/**
 * action selects what a click does. Values 0 to 6 have fixed actions, and any other value runs the exit
 * path with an optional interstitial.
 */
class HomeClickListener(@JvmField val home : HomeActivity, @JvmField val action : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                AnalyticsLogger.logEvent("Home_Premium_btn_click")
                home.startActivity(Intent(home.activity, PremiumActivity::class.java))
            }
            1 -> {
                AnalyticsLogger.logEvent("Home_Setting_btn_click")
                home.startActivity(Intent(home.activity, SettingActivity::class.java))
            }
            2 -> {
                AnalyticsLogger.logEvent("Home_Gold_btn_click")
                // The three detector buttons differ only in the title string and the IsType number
                // (0 gold, 1 metal, 2 EMF), and both values travel together in one bundle under
                // the fromHomeScreen extra.
                val bundle = Bundle()
                bundle.putString("ToolBarAppName", home.activity.getString(R.string.gold_detector))
                bundle.putInt("IsType", 0)
                home.startActivity(Intent(home.activity, LandingActivity::class.java)
                    .putExtra("fromHomeScreen", bundle))
            }
            3 -> {
                AnalyticsLogger.logEvent("Home_Metal_btn_click")
                val bundle = Bundle()
                bundle.putString("ToolBarAppName", home.activity.getString(R.string.metal_detector))
                bundle.putInt("IsType", 1)
                home.startActivity(Intent(home.activity, LandingActivity::class.java)
                    .putExtra("fromHomeScreen", bundle))
            }
            4 -> {
                AnalyticsLogger.logEvent("Home_EMF_btn_click")
                val bundle = Bundle()
                bundle.putString("ToolBarAppName", home.activity.getString(R.string.emf_detector))
                bundle.putInt("IsType", 2)
                home.startActivity(Intent(home.activity, LandingActivity::class.java)
                    .putExtra("fromHomeScreen", bundle))
            }
            5 -> {
                AnalyticsLogger.logEvent("Home_Compass_btn_click")
                home.startActivity(Intent(home.activity, CompassActivity::class.java))
            }
            6 -> {
                home.mDialogAlert.dismiss()
                home.activity.finish()
            }
            else -> {
                // NativeAd.a() is called only when the field holds a NativeAd, but the field is
                // cleared in every case.
                val nativeAd = home.nativeAd
                if (nativeAd is NativeAd) {
                    nativeAd.a()
                }
                home.nativeAd = null
                // Shows an interstitial before leaving when one is loaded, otherwise just closes the dialog.
                if (AdConfig.interstitialEnabled && home.interstitialManager.interstitialAd != null) {
                    // The inner check also needs a non-premium user and no full-screen ad already
                    // showing. If any inner check fails, the code calls callback.onComplete()
                    // directly instead of showing the ad.
                    val manager = home.interstitialManager
                    val activity: Activity = home.activity
                    val enabled = AdConfig.interstitialEnabled
                    // This one callback is passed to the content callback, the delayed runnable
                    // and showAd, so every route ends at the same handler.
                    val callback = listeners.AdCallback(4, home)
                    if (!manager.premiumPrefs.isPremium() && enabled && !AdConfig.isFullScreenAdShowing) {
                        val interstitialAd: InterstitialAd? = manager.interstitialAd
                        if (interstitialAd != null) {
                            interstitialAd.c(InterstitialContentCallback(manager, callback, activity))
                            // With the loading dialog enabled, the ad is shown later through the
                            // manager's handler. For example, loadingDelaySeconds of 2 posts the
                            // runnable with a 2000 ms delay.
                            if (AdConfig.loadingDialogEnabled) {
                                try {
                                    manager.showLoadingDialog(activity)
                                    manager.handler.postDelayed(
                                        DelayedInterstitialRunnable(manager, activity, callback, 3),
                                        (AdConfig.loadingDelaySeconds * 1000).toLong()
                                    )
                                } catch (e: Exception) {
                                    // If showing the dialog or posting the runnable throws, the
                                    // dialog is requested again and the ad is shown at once,
                                    // without the delay.
                                    manager.showLoadingDialog(activity)
                                    manager.showAd(activity, callback)
                                }
                            } else {
                                manager.showAd(activity, callback)
                            }
                        } else {
                            callback.onComplete()
                        }
                    } else {
                        callback.onComplete()
                    }
                } else {
                    // When no interstitial is enabled and loaded, only the dialog is dismissed and
                    // the activity stays open, unlike action 6.
                    home.mDialogAlert.dismiss()
                }
            }
        }
    }

}
