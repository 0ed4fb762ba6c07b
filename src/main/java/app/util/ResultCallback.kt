package app.util

import java.io.Serializable

/** Told a result: its code and value. */
interface ResultCallback {
    fun a(code: Int, value: Serializable?)
}
