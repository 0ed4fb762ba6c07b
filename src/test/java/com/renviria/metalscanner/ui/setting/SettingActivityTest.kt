/*
 * Checks the settings screen with Robolectric. Each row is clicked, the main looper idled, and the
 * started intent or shown dialog inspected. The theme, switches and subscription are read back
 * through shared preferences and MyPref. Several tests open a new activity for each check, so what
 * they read comes from stored state rather than from views already in memory. One test carries the
 * switch changes into the metal detector screen and feeds it a magnetometer reading to show that
 * no sound plays and no vibration starts. Process-wide state such as the default night mode is
 * reset by hand wherever a test changes it.
 */
package com.renviria.metalscanner.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.GoldPriceActivity
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.feed.FeedBackActivity
import com.renviria.metalscanner.ui.language.LanguageActivity
import com.renviria.metalscanner.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import util.MyPref

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Returns null when the click started nothing, which is why callers add !! where a screen is
     * expected.
     */
    private fun SettingActivity.click(id: Int): Intent? {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    private fun SettingActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun themeDialogSavesAppliesAndLabelsTheTheme() {
        val settings = open()
        // mSettingFlash shows the theme label and mSignName opens the theme dialog. With nothing
        // stored, the label reads System default and the dialog starts on rbSystem.
        assertEquals("System default", settings.text(R.id.mSettingFlash))
        settings.click(R.id.mSignName)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<RadioButton>(R.id.rbSystem)!!.isChecked)
        // A single click on the radio button must do everything checked next: store dark under
        // selected_theme in app_theme_pref, switch AppCompat to MODE_NIGHT_YES, dismiss the dialog
        // and relabel the row.
        dialog.findViewById<RadioButton>(R.id.rbDark)!!.performClick()
        assertEquals("dark", app.getSharedPreferences("app_theme_pref", 0).getString("selected_theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(dialog.isShowing)
        assertEquals("Dark", settings.text(R.id.mSettingFlash))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // static: the next tests' default
    }

    @Test
    fun rowsOpenTheirScreens() {
        // Each row gets a fresh activity, and each intent is taken by one click call. The privacy
        // row must also pass its address as Url_Link to GoldPriceActivity and finish settings.
        assertEquals(ComponentName(app, LanguageActivity::class.java), open().click(R.id.lytFlash)!!.component)
        assertEquals(ComponentName(app, FeedBackActivity::class.java), open().click(R.id.txtEnableNotify)!!.component)
        assertEquals(ComponentName(app, PremiumActivity::class.java), open().click(R.id.btnRate)!!.component)
        val settings = open()
        val privacy = settings.click(R.id.txtRate)!!
        assertEquals(ComponentName(app, GoldPriceActivity::class.java), privacy.component)
        assertEquals("https://policy.example/privacy", privacy.getStringExtra("Url_Link"))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun toolbarArrowClosesTheScreen() {
        val settings = open()
        val toolbar = settings.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aboutShowsItsDialog() {
        open().click(R.id.ad_headline)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.about_tapdetector), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun rateUsOpensTheStoreOrElseTheBrowser() {
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded. That makes the resolve info registered below decide which of the two
        // intents can start.
        shadowOf(app).checkActivities(true)
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(browser, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // Only the browser intent resolves at this point, so rating must fall back to it.
        assertEquals(browser.data, open().click(R.id.txtShare)!!.data)
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        // Once the market intent also resolves, it is the one started.
        assertEquals(store.data, open().click(R.id.txtShare)!!.data)
    }

    @Test
    fun switchesPersistAndSilenceTheDetector() {
        val settings = open()
        // Clicking each switch once toggles it from its default. The reopened screen must read
        // false, true, false for vibrate, flash and mVirtualDeviceMessage.
        for (id in listOf(R.id.btnVibrate, R.id.btnFlash, R.id.mVirtualDeviceMessage)) settings.findViewById<View>(id)!!.performClick()
        val again = open()
        assertEquals(listOf(false, true, false), listOf(R.id.btnVibrate, R.id.btnFlash, R.id.mVirtualDeviceMessage).map { again.findViewById<CompoundButton>(it)!!.isChecked })
        val players = ArrayList<MediaPlayer>()
        // Every MediaPlayer created from here on is collected, and the info provider gives each a
        // 300 ms duration with no preparation delay so it could play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        // The magnetometer has to be registered with the shadow sensor manager so the detector has
        // a sensor to listen to.
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        val landing = Bundle().apply { putInt("IsType", 1); putInt("isTypePosition", 0) }
        // These extras match what the landing screen sends for its first row in metal mode: IsType
        // 1, isTypePosition 0.
        Robolectric.buildActivity(MetalDetectorActivity::class.java, Intent(app, MetalDetectorActivity::class.java).putExtra("fromLandingScreen", landing)).setup()
        // The reading has magnitude sqrt(60² + 80² + 0²) = 100 microtesla. With the switches set
        // above, it must neither play a sound nor vibrate.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(60f, 80f, 0f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(players.any { it.isPlaying })
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun subscribedUsersDoNotSeeThePremiumButton() {
        assertEquals(View.VISIBLE, open().findViewById<View>(R.id.btnRate)!!.visibility)
        // Visibility is checked on a new activity, opened after the flag is set.
        MyPref(app).setSubscribed(true)
        assertEquals(View.GONE, open().findViewById<View>(R.id.btnRate)!!.visibility)
    }
}
