// Stand-in for Google Mobile Ads internals (com.google.android.gms.internal.ads short names): the loaders, results,
// reporters and subtitle parts that app/ads/AdLoadHandler.kt names, as plain holders and calls.
package com.google.android.gms.internal.ads

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import com.google.android.gms.ads.internal.client.zze
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor

/** A feature flag with its value: a (the value, read by zzbd.d.c.a) and c(). */
class D1_2(@JvmField val a: Any) {
    fun c(): Any = a
}

/** Feature flags of the ad loaders: all off. */
object zzbci {
    @JvmField val a8 = D1_2(false)
    @JvmField val B5 = D1_2(false)
    @JvmField val Z7 = D1_2(false)
    @JvmField val u7 = D1_2(false)
    @JvmField val A7 = D1_2(false)
}

/** Reporting flags: off. */
object zzbeb {
    @JvmField val c = D1_2(false)
    @JvmField val e = D1_2(false)
}

/** Runs a loader's callback tasks at once. */
private val direct = Executor { it.run() }

/** Receives a load error. */
open class zzews {
    var lastError: zze? = null
    fun h0(error: zze) {
        lastError = error
    }
}

/** The rewarded listener. */
class zzezx : zzews() {
    fun I1() {}
    fun a() {}
}

open class zzejr

/** A loaded ad's configuration: its listeners. */
class zzczm {
    @JvmField var b: zzejr? = null
    @JvmField var d: zzews? = null
    @JvmField var e: Any? = null
}

class zzczj {
    @JvmField val a = zzczm()
}

/** A load result: g.a its configuration, a.b its ad unit, f.a its response. */
open class zzcqg {
    @JvmField val g = Config()
    @JvmField val a = Info()
    @JvmField val f = Info()

    class Config {
        @JvmField val a = zzczj()
    }

    class Info {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
    }
}

open class zzdea : zzcqg()
open class zzdni : zzcqg()

/** The event of one load, as reported. */
class zzfgg(@JvmField val success: Boolean, @JvmField val error: Throwable?)

/** Tracks one load: its outcome and error. */
class zzfgc {
    private var success = false
    private var error: Throwable? = null
    fun f(success: Boolean) {
        this.success = success
    }
    fun e(adUnit: Any?) {}
    fun s(response: Any?) {}
    fun c(error: Throwable) {
        this.error = error
    }
    fun o(error: zze) {}
    fun h(message: String) {}
    fun D1(): zzfgg = zzfgg(success, error)
}

/** Receives tracked load events. */
class zzfgq {
    @JvmField val events = ArrayList<zzfgg>()
    fun b(event: zzfgg) {
        events.add(event)
    }
}

/** A tracker the events go to when tracking is on. */
class zzfgn {
    fun g(adUnit: Any?) {}
    fun e(response: Any?) {}
    fun c(error: zze) {}
    fun a(tracking: zzfgc) {}
    fun h() {}
}

/** An ad's server data (l) and its destroy hook (f). */
class zzfbo {
    @JvmField val l: Any? = null
    @JvmField val f = zzfbp()
}

class zzfbp {
    fun A1(): Any? = null
}

class zzfcf {
    fun P(): Any? = null
}

/** Owner of a load: gets the result (f) or the failure (L). */
interface zzekg {
    fun f(result: zzcqg)
    fun L()
}

interface q5 {
    fun f(result: zzcqg)
    fun L()
}

class C5_2
class H5_2

interface o3_2 {
    fun M(): zzfbo
}

class f3_2 {
    fun d(): o3_2 = object : o3_2 {
        override fun M() = zzfbo()
    }
}

class zzcnj {
    fun M(): zzfbo = zzfbo()
    fun zzc(): zzews = zzews()
}

class zzdfe {
    fun a(): zzfbo = zzfbo()
    fun b(): zzews = zzews()
}

class zzdga {
    fun a(): zzfbo = zzfbo()
    fun b(): zzews = zzews()
}

class zzdnn {
    fun a(): zzews = zzews()
}

/** The interstitial (and native) ad loader. */
class zzeyx {
    @JvmField var i: Any? = null
    @JvmField val d = zzejr()
    @JvmField val e: Any? = null
    @JvmField val b: Executor = direct
    @JvmField val g = zzfgq()
}

/** The app-open ad loader. */
class zzewc {
    @JvmField val e = zzfcf()
    @JvmField var j: Any? = null
    @JvmField val b: Executor = direct
    @JvmField val d = zzews()
    @JvmField val h = zzfgq()
    fun c(request: C5_2): zzfbp = zzfbp()
}

/** The native ad loader. */
class zzeko {
    @JvmField val d = Listeners()
    @JvmField val b = Executors()
    @JvmField val e = zzfgq()

    class Listeners {
        @JvmField val b = zzejr()
    }

    class Executors {
        fun a(): Executor = direct
    }
}

/** The rewarded ad loader. */
class zzfah {
    @JvmField val d = zzezx()
    @JvmField val b: Executor = direct
    @JvmField val g = zzfgq()
    @JvmField val e = zzfcf()
    fun b(request: H5_2): Any = f3_2()
}

/** Callback tasks a loader runs after a load. */
class zzeyu(private val handler: Any) : Runnable { override fun run() {} }
class zzeyv(private val handler: Any) : Runnable { override fun run() {} }
class zzekl(private val handler: Any) : Runnable { override fun run() {} }
class zzeys(private val handler: Any, private val error: zze) : Runnable { override fun run() {} }
class zzeyt(private val handler: Any, private val error: zze) : Runnable { override fun run() {} }
class zzekm(private val handler: Any, private val error: zze) : Runnable { override fun run() {} }
class zzevy(private val handler: Any, private val error: zze) : Runnable { override fun run() {} }
class zzfac(private val handler: Any, private val error: zze) : Runnable { override fun run() {} }

/** Turns a load failure into an ad error. */
object zzfcq {
    @JvmStatic
    fun b(error: Throwable, serverData: Any?): zze = zze(0, error.message ?: "", "com.google.android.gms.ads")
}

/** Logs an ad error. */
object zzfcm {
    @JvmStatic
    fun b(code: Int, where: String, error: Throwable) {
        android.util.Log.w("Ads", "$where: code $code", error)
    }
}

/** A future's callback: c on success, s on failure. */
interface zzgbo {
    fun c(value: Any?)
    fun s(error: Throwable)
}

/** The signal request's owner and its QueryInfo callback. */
class zzbym
interface zzbyf {
    fun i(message: String?)
    fun u2(signal: String?, request: String?, extras: Bundle?)
}

/** An ad unit, its module, a component and its builder. */
class zzfau
class zzfbg
class W9(@JvmField val kind: Int, @JvmField val value: Any?)
class o5_2(@JvmField val a: W9, @JvmField val b: Any?)
class zzcqw(@JvmField val a: zzfbg, @JvmField val b: zzfau, @JvmField val c: Any?)
class l3_2 {
    fun d(): zzdea = zzdea()
}
class zzeif {
    fun c(adModule: zzcqw, module: o5_2): l3_2 = l3_2()
}
class zzeih {
    @JvmField val a = zzeif()
}
class zzehy {
    @JvmField val d = zzeih()
}
class zzeid {
    @JvmField var a: W9? = null
}
interface zzbzp {
    fun b(ad: zzdea)
}

/** Subtitles: a parsed document gives its event times (L_5, g) and its cues at a time (j). */
interface zzajv {
    fun L_5(): Int
    fun g(index: Int): Long
    fun j(time: Long): java.util.ArrayList<*>
}

/** A cue builder. */
class zzcs {
    @JvmField var a: CharSequence? = null
    @JvmField var b: Bitmap? = null
    @JvmField var e = 0f
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var h = 0f
    @JvmField var i = 0
    @JvmField var j = 0
    @JvmField var k = 0f
    @JvmField var l = 0f
    @JvmField var m = 0f
    @JvmField var n = 0
    fun a(): Any = Cue(a, b, e, h, l)

    class Cue(val text: CharSequence?, val bitmap: Bitmap?, val line: Float, val position: Float, val size: Float)
}

/** A subtitle region. */
class u0_2 {
    @JvmField var b = 0f
    @JvmField var c = 0f
    @JvmField var d = 0
    @JvmField var e = 0
    @JvmField var f = 0f
    @JvmField var g = 0f
    @JvmField var h = 0
    @JvmField var i = 0f
    @JvmField var j = 0
}

/** A span whose text is dropped from cues. */
class r0_2

/** A parsed subtitle node. */
class t0_2 {
    @JvmField val h: Any? = null
    fun g(times: TreeSet<Any?>, includeChildren: Boolean) {}
    fun h(time: Long, tag: Any?, images: java.util.ArrayList<Pair<*, *>>) {}
    fun j(time: Long, descendsPNode: Boolean, tag: Any?, cues: TreeMap<Any?, Any?>) {}
    fun i(time: Long, styles: Map<*, *>, regions: java.util.HashMap<*, *>, tag: Any?, cues: TreeMap<Any?, Any?>) {}
}

/** A pair holder (b, c) made for one use (kind). */
class q9(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null

    /** Sets the padding of the view held in c (a card's shadow padding). */
    fun C(left: Int, top: Int, right: Int, bottom: Int) = (c as android.view.View).setPadding(left, top, right, bottom)
}

/** The ads debug log. */
object zzdx {
    @JvmStatic
    fun f(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

/** Protocol-buffer sizes: c gives the bytes a varint of value takes. */
object zzgxa {
    @JvmStatic
    fun c(value: Int): Int {
        var bytes = 1
        var rest = value ushr 7
        while (rest != 0) {
            bytes++
            rest = rest ushr 7
        }
        return bytes
    }
}

/** One queued codec input: index a, size b, crypto info c, time d (us), flags e. */
class pb {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField val c = android.media.MediaCodec.CryptoInfo()
    @JvmField var d = 0L
    @JvmField var e = 0
}

/**
 * Queues a codec's input buffers from its own thread: a the codec, d the first error met, e the gate a flush
 * waits on; g the shared pool of queued entries and h the lock of secure queueing.
 */
class qb(@JvmField val a: android.media.MediaCodec) {
    @JvmField val d = java.util.concurrent.atomic.AtomicReference<RuntimeException?>()
    @JvmField val e = Gate()

    class Gate {
        private val condition = android.os.ConditionVariable()
        fun d() = condition.open()
    }

    companion object {
        @JvmField val g = java.util.ArrayDeque<pb>()
        @JvmField val h = Any()
    }
}

/** Keeps the first error of a codec thread for its owner to rethrow. */
object zzsh {
    @JvmStatic
    fun a(pending: java.util.concurrent.atomic.AtomicReference<RuntimeException?>, error: RuntimeException) {
        pending.compareAndSet(null, error)
    }
}
