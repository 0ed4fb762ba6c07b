/*
 * Builds each of the two screens directly from an intent. GoldPriceActivity is given a local HTML
 * page as its Url_Link; the test checks that its WebView loads it and that the loading bar follows
 * the page callbacks. FeedBackActivity gets typed text; the test checks that Send hands that text
 * to a chooser wrapping a mailto intent.
 */
package com.renviria.metalscanner.ui.setting

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.renviria.metalscanner.R
import com.renviria.metalscanner.ui.GoldPriceActivity
import com.renviria.metalscanner.ui.feed.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens Settings' rows open: the web page (privacy) and the feedback form. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * A new temporary folder for each test holds the HTML page, and JUnit deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun webPageScreenLoadsTheLinkWithItsLoadingBar() {
        val page = folder.newFile("privacy.html").apply { writeText("<html><body>Privacy</body></html>") }
        val link = page.toURI().toString()
        // The component is set by package and class name, and the link is the page's file URI.
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.renviria.metalscanner", GoldPriceActivity::class.java.name).putExtra("Url_Link", link)
        val activity = Robolectric.buildActivity(GoldPriceActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)!!
        val progress = activity.findViewById<View>(R.id.ad_progress)!!
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads nothing, so the client's page callbacks are called by hand:
        // the bar must show on start and hide on finish.
        shadowOf(webView).webViewClient.onPageStarted(webView, link, null)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(webView).webViewClient.onPageFinished(webView, link)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun feedbackSendHandsTheTextToAnEmailApp() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.txtFeedback)!!.setText("The compass is great")
        activity.findViewById<View>(R.id.txtSendFeedback)!!.performClick()
        // The chooser wraps the real intent in EXTRA_INTENT, so the SENDTO action, the mailto
        // scheme and the body text are read from that inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("The compass is great", email.getStringExtra(Intent.EXTRA_TEXT))
    }
}
