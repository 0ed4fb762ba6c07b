// Stand-in for Play In-App Updates (play-core app-update): the Play Store's update service answers "no update available".
package playcorelog

import android.util.Log

/** Play Core's log lines: "prefix : message" under the tag PlayCore. */
class PlayCoreLogger(val prefix: String) {
    fun log(format: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", format(prefix, format, *args))
    }

    companion object {
        @JvmStatic
        fun format(prefix: String, format: String, vararg args: Any?): String =
            "$prefix : ${String.format(format, *args)}"
    }
}
