package ads

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ui.AdManager
import com.renviria.metalscanner.MyApplication
import com.renviria.metalscanner.compass.CompassActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The app-open ad: shown when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private lateinit var screen: ActivityController<CompassActivity>

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun openEvents() = ShadowLog.getLogsForTag("AnalyticsLogger").map { it.msg }.filter { it.startsWith("Open_") }

    @Before
    fun startProcessLifecycle() {
        // On a device the platform creates the manifest's lifecycle-process provider; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    @After
    fun leaveTheApp() {
        screen.pause().stop().destroy()
        // the process lifecycle's delayed stop, so the next test's app starts from the background
        idleFor(2)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(app.appOpenAdManager)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBack() {
        // Home registers the app-open manager on the process lifecycle.
        val manager = app.appOpenAdManager
        manager.application = app
        ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
        // The app is in front (the ad loads), goes to the background, and comes back: the ad shows, then closes
        // and the next one loads.
        screen = Robolectric.buildActivity(CompassActivity::class.java).setup()
        idleFor(2)
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        screen.pause().stop()
        idleFor(2)
        screen.start().resume()
        idleFor(2)
        assertTrue(openEvents().containsAll(listOf("Open_Other_Show", "Open_Other_Close")))
        assertNotSame(loaded, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }

    @Test
    fun aSuppressedReturnShowsNothingAndAnExpiredAdIsReplaced() {
        val manager = app.appOpenAdManager
        manager.application = app
        screen = Robolectric.buildActivity(CompassActivity::class.java).setup()
        manager.loadAd()
        idleFor(2)
        val loaded = manager.appOpenAd
        assertNotNull(loaded)
        // The app comes back to the foreground (the process lifecycle's start) with the next ad suppressed: the ad stays unshown.
        AdManager.suppressed = true
        manager.onStart(ProcessLifecycleOwner.get())
        idleFor(2)
        assertSame(loaded, manager.appOpenAd)
        // An ad loaded five hours ago is not shown either; a new one is requested in its place.
        manager.loadTimeMillis -= 5 * 3600000L
        manager.onStart(ProcessLifecycleOwner.get())
        idleFor(2)
        assertNotSame(loaded, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }
}
