package com.renviria.metalscanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app from its manifest's launcher intent under Robolectric and walks it as a new user
 * would: each screen is run until it waits for the user, its name and visible texts are printed and
 * a PNG of it is written to target/screens; then the user's step for that screen is taken.
 * Not part of the test suite (its name matches no test pattern): README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStarter {
    /** What a new user does on each screen: the ids clicked in turn (a list's first row is "row"). */
    private val userSteps = mapOf(
        "LanguageActivity" to listOf("row", "btnLanguageDone"),
        "OnBoardingActivity" to List(7) { "next" },
        "PremiumActivity" to listOf("btnHome")
    )

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 12) {
            count++
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next = settle(activity)
            report(count, activity, dir)
            for (step in userSteps[type.simpleName].orEmpty()) {
                if (next != null) break
                click(activity, step)
                next = settle(activity)
            }
            intent = next
        }
        println("== stopped after $count screen(s)")
    }

    /** Runs the main looper, moving the clock on, until a screen is started or nothing more happens. */
    private fun settle(activity: Activity): Intent? {
        repeat(40) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun click(activity: Activity, step: String) {
        val root = activity.window.decorView
        if (step == "row") {
            val list = find(root) { it is RecyclerView } as RecyclerView? ?: return
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(1)?.performClick()
            return
        }
        val id = activity.resources.getIdentifier(step, "id", activity.packageName)
        root.findViewById<View>(id)?.performClick()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun report(number: Int, activity: Activity, dir: File) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collect(root, texts)
        println("== screen $number: ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        root.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(number, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: ${file.path})")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
