/*
 * Checks the shared screen base through TestScreen, a bare subclass started with Robolectric's
 * full create, start and resume setup. The tests cover its start-up theme and language, the
 * singletons it gets from the generated components, back handling and the missing-magnetometer
 * dialog. Saved theme and language are checked by writing the preferences, then building a second
 * MyApplication on the first one's base context, so that it starts from the same stored values.
 * Night mode and the default Locale are process-wide, so both are reset after every test.
 */
package app.base

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.di.provider.ActivityComponentBuilder
import app.di.provider.AppComponentImpl
import com.renviria.metalscanner.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import util.MyPref
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    private fun startScreen(): TestScreen = Robolectric.buildActivity(TestScreen::class.java).setup().get()

    @After
    fun resetNightModeAndLocale() {
        // Both are static settings that outlive a test; without this reset a dark mode or French
        // locale set by one test would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(Locale.US)
    }

    /** Starts the application again as the system does, on the preferences stored so far. */
    private fun restartApp(): MyApplication {
        // Application.attach is hidden from apps, so it is called by reflection with the running
        // app's base context; the new instance then reads the SharedPreferences the test has just
        // written.
        val restarted = MyApplication()
        ReflectionHelpers.callInstanceMethod<Any>(
            restarted, "attach", ReflectionHelpers.ClassParameter.from(Context::class.java, app.baseContext)
        )
        restarted.onCreate()
        return restarted
    }

    @Test
    fun appStartsWithNothingSavedInSystemThemeAndEnglish() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertEquals("en", startScreen().resources.configuration.locales[0].language)
    }

    @Test
    fun appStartsWithTheSavedDarkThemeAndLanguage() {
        // The value "dark" under selected_theme in app_theme_pref is expected to become
        // MODE_NIGHT_YES once the app is started again.
        app.getSharedPreferences("app_theme_pref", Context.MODE_PRIVATE).edit().putString("selected_theme", "dark").commit()
        MyPref(app).setLanguage("fr")

        val restarted = restartApp()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("fr", restarted.resources.configuration.locales[0].language)
        val screen = startScreen()
        assertEquals("fr", screen.resources.configuration.locales[0].language)
        // Only the night bits of uiMode are masked out, so other uiMode flags don't affect the
        // comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun screensGetTheSameSingletonsFromTheComponent() {
        val component = app.generatedComponent() as AppComponentImpl
        val first = startScreen()
        val second = startScreen()
        // The app component's providers hand each screen the instances they hold, so two screens
        // share one preference object, one network controller and one interstitial controller.
        assertSame(component.myPrefProvider.get(), first.mMyPref)
        assertSame(first.mMyPref, second.mMyPref)
        assertSame(component.appExecutorsProvider.get(), first.internetController)
        assertSame(first.internetController, second.internetController)
        assertSame(component.nativeAdLoaderProvider.get(), first.nativeAdController)
        assertSame(first.interstitialController, second.interstitialController)
        // a screen's own binding (the exit dialog's views) is made once for that screen only
        val firstScreen = first.generatedComponent() as ActivityComponentBuilder
        assertSame(firstScreen.exitDialogBindingProvider.get(), firstScreen.exitDialogBindingProvider.get())
        assertNotSame(firstScreen.exitDialogBindingProvider.get(), (second.generatedComponent() as ActivityComponentBuilder).exitDialogBindingProvider.get())
    }

    @Test
    fun backReachesTheScreensHandler() {
        val screen = startScreen()
        // Dispatching back reaches TestScreen's handleBack override exactly once, and the base
        // does not finish the screen by itself.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, screen.backPresses)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun noMagnetometerDialogExitClosesTheApp() {
        val screen = startScreen()
        screen.showSensorNotAvailable()
        // The dialog is shown through main-looper work, so the looper is idled before the dialog
        // is fetched; it is idled again after the click before the finishing check.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }
}
