// Stand-in for Google Play services measurement (Firebase Analytics' engine): a local measurement session, its builder and client.
package com.google.android.gms.measurement.internal

import android.os.SystemClock

/** A measurement session: f() starts it, k() marks it active. */
class zzmp {
    var startedAt = 0L
    var active = false

    fun f() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun k() {
        active = true
    }
}

/** Builds measurement sessions. */
class zzim {
    fun n(): zzmp = zzmp()
}

/** The measurement client: E1() is its current session, h0() drops it. */
class zzpk {
    private var session: zzmp? = null

    fun E1(): zzmp = session ?: zzmp().also { session = it }

    fun h0() {
        session = null
    }
}
