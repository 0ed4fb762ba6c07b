package tasks

import android.content.SharedPreferences
import app.ads.AdLoadHandler
import java.util.ArrayDeque

/**
 * Kind 19: writes a topic queue (AdLoadHandler kind 10) back to its preferences, joined by its separator.
 */
class SyncTask(private val kind: Int, private val handler: AdLoadHandler) : Runnable {
    override fun run() {
        val queue = handler.store as ArrayDeque<*>
        val joined = synchronized(queue) { queue.joinToString("") { "$it" + handler.callback } }
        (handler.owner as SharedPreferences).edit().putString(handler.extra as String, joined).apply()
    }
}
