package app.base

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.di.provider.AppComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import util.MyPref

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreTestApp::class)
class BaseActivityTest {
    private val app = RuntimeEnvironment.getApplication() as CoreTestApp

    private fun startScreen(): TestScreen = Robolectric.buildActivity(TestScreen::class.java).setup().get()

    @Test
    fun screenShowsTheSavedLanguageOrEnglish() {
        assertEquals("en", startScreen().resources.configuration.locales[0].language)
        MyPref(app).setLanguage("fr")
        assertEquals("fr", startScreen().resources.configuration.locales[0].language)
    }

    @Test
    fun screensGetTheSameSingletonsFromTheComponent() {
        val component = app.generatedComponent() as AppComponentImpl
        val first = startScreen()
        val second = startScreen()
        assertSame(component.myPrefProvider.get(), first.mMyPref)
        assertSame(first.mMyPref, second.mMyPref)
        assertSame(component.appExecutorsProvider.get(), first.internetController)
        assertSame(first.internetController, second.internetController)
        assertSame(component.nativeAdLoaderProvider.get(), first.nativeAdController)
        assertSame(first.interstitialController, second.interstitialController)
    }

    @Test
    fun backReachesTheScreensHandler() {
        val screen = startScreen()
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, screen.backPresses)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun noMagnetometerDialogExitClosesTheApp() {
        val screen = startScreen()
        screen.showSensorNotAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
    }
}
