/*
 * Bundles several unrelated behaviours into one class, chosen by kind and by the constructor that
 * built the instance: ad-load success and failure handling, signal generation, a guard over a
 * dependency container, a lazy view-model holder, timed cue building, a stored string queue, a
 * state map with flows, a component registry, a location request call and event sending. Every
 * behaviour keeps its inputs in the same five untyped slots, owner, extra, callback, store and
 * delegate, and each method casts those slots to the types it expects. The callbacks c and s
 * dispatch on kind. Most ad handlers lock the loader held in delegate, record the outcome, and
 * then report tracking either through an optional tracker in extra or through a reporter on the
 * loader. The dedicated constructors set kinds 3, 4, 10, 11, 12 and 14, and the two general
 * constructors take kind as an argument.
 */
package app.ads

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.RemoteException
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0
import androidx.lifecycle.r0_2
import androidx.lifecycle.ViewModelStore

import binding.AdViewBinding
import callbacks.UpdateRequestCallback
import components.BlockedPublisher
import components.ComponentSpec
import components.DeferredValue
import components.DependencyContainer
import components.DependencySpec
import components.QualifiedType
import core.LazyValue
import core.ValuePair
import errors.MissingDependencyException
import events.EventPublisher
import fetch.FetcherFactory
import flow.ValueFlow
import flow.ValueFlowImpl
import functions.Producer
import inject.ValueProvider
import location.TaskResultCallback
import location.UpdateListener
import mapping.Mapper
import registry.Components
import scheduling.EventScheduler
import scheduling.ScheduleTask
import signals.SignalRequestInfo
import state.StateSaver
import tasks.SyncTask
import transport.Encoding
import transport.Event
import transport.ScheduleCallback
import transport.Transformer
import util.ListUtils
import util.MapUtils
import viewmodel.ModelExtras

import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.C5_2
import com.google.android.gms.internal.ads.D1_2
import com.google.android.gms.internal.ads.H5_2
import com.google.android.gms.internal.ads.W9
import com.google.android.gms.internal.ads.f3_2
import com.google.android.gms.internal.ads.l3_2
import com.google.android.gms.internal.ads.o3_2
import com.google.android.gms.internal.ads.o5_2
import com.google.android.gms.internal.ads.q5
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.zzajv
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbeb
import com.google.android.gms.internal.ads.zzbyf
import com.google.android.gms.internal.ads.zzbym
import com.google.android.gms.internal.ads.zzbzp
import com.google.android.gms.internal.ads.zzcnj
import com.google.android.gms.internal.ads.zzcqg
import com.google.android.gms.internal.ads.zzcqw
import com.google.android.gms.internal.ads.zzcs
import com.google.android.gms.internal.ads.zzczj
import com.google.android.gms.internal.ads.zzczm
import com.google.android.gms.internal.ads.zzdea
import com.google.android.gms.internal.ads.zzdfe
import com.google.android.gms.internal.ads.zzdga
import com.google.android.gms.internal.ads.zzdni
import com.google.android.gms.internal.ads.zzdnn
import com.google.android.gms.internal.ads.zzehy
import com.google.android.gms.internal.ads.zzeid
import com.google.android.gms.internal.ads.zzeih
import com.google.android.gms.internal.ads.zzejr
import com.google.android.gms.internal.ads.zzekg
import com.google.android.gms.internal.ads.zzekl
import com.google.android.gms.internal.ads.zzekm
import com.google.android.gms.internal.ads.zzeko
import com.google.android.gms.internal.ads.zzevy
import com.google.android.gms.internal.ads.zzewc
import com.google.android.gms.internal.ads.zzews
import com.google.android.gms.internal.ads.zzeys
import com.google.android.gms.internal.ads.zzeyt
import com.google.android.gms.internal.ads.zzeyu
import com.google.android.gms.internal.ads.zzeyv
import com.google.android.gms.internal.ads.zzeyx
import com.google.android.gms.internal.ads.zzezx
import com.google.android.gms.internal.ads.zzfac
import com.google.android.gms.internal.ads.zzfah
import com.google.android.gms.internal.ads.zzfau
import com.google.android.gms.internal.ads.zzfbg
import com.google.android.gms.internal.ads.zzfcm
import com.google.android.gms.internal.ads.zzfcq
import com.google.android.gms.internal.ads.zzfgc
import com.google.android.gms.internal.ads.zzfgg
import com.google.android.gms.internal.ads.zzfgn
import com.google.android.gms.internal.ads.zzfgq
import com.google.android.gms.internal.ads.zzgbo
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.measurement.internal.u0_2
import com.google.android.gms.tasks.TaskCompletionSource

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements many interfaces at once, but only the members that match the instance's kind are
 * meaningful. Calling a member on an instance built for another behaviour typically throws
 * ClassCastException at its first slot cast.
 */
class AdLoadHandler : AdViewBinding, zzgbo, LazyValue, zzajv, zzg, DependencyContainer,
    RemoteCall<Api.AnyClient, Void> {
    // Selects which of the merged behaviours this instance serves.
    val kind: Int
    /**
     * These five slots change meaning with kind. For example, kind 12 keeps the declared direct,
     * provider, deferred and set types in owner, extra, callback and store, and the container in
     * delegate. Kind 10 keeps the preferences, storage key, separator, deque and executor in
     * owner, extra, callback, store and delegate.
     */
    val store: Any?
    val owner: Any?
    val extra: Any?
    val callback: Any?
    var delegate: Any?
    // The event types a component spec publishes (dependency-spec constructor only).
    private var publishedEvents: Set<Class<*>> = emptySet()

    /**
     * General constructor for caller-chosen kinds. It stores the arguments unchanged, and its
     * parameter order differs from the seven-argument constructor, so the position of each
     * argument decides its slot.
     */
    constructor(owner: Any?, extra: Any?, callback: Any?, store: Any?, delegate: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
        this.callback = callback
        this.store = store
        this.delegate = delegate
    }

    /**
     * Success path that c uses for kind 8, on a zzeyx loader with a zzekg owner. Under the
     * loader's lock it clears the loader's i field. When flag a8 is on, it puts the loader's d and
     * e on the result's listener holder before the owner receives the result, so the owner sees it
     * already wired.
     */
    private fun onAdLoaded(value: Any?) {
        val result: zzcqg = value as zzdea
        val loader = delegate as zzeyx
        synchronized(loader) {
            loader.i = null
            val flag: D1_2 = zzbci.a8
            val config = zzbd.d
            if (config.c.a(flag) as Boolean) {
                val adConfig: zzczj = result.g.a
                val listener: zzejr = loader.d
                val adListeners: zzczm = adConfig.a
                adListeners.b = listener
                adListeners.e = loader.e
            }
            (owner as zzekg).f(result)
            // The flag is read again after the owner has the result, and it gates the two
            // runnables built from zzeyu and zzeyv, which are passed to loader.b.execute.
            if (config.c.a(flag) as Boolean) {
                loader.b.execute(zzeyu(this))
                loader.b.execute(zzeyv(this))
            }
            var tracker: zzfgn? = null
            // Short-circuit evaluation means the run block assigns extra to tracker only after the
            // zzbeb.c flag is true. With the flag off or no tracker, the else branch fills the
            // tracking object itself and sends its D1() result to the loader's reporter.
            if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                tracker!!.g(result.a.b)
                tracker!!.e(result.f.a)
                val tracking = callback as zzfgc
                tracking.f(true)
                tracker!!.a(tracking)
                tracker!!.h()
            } else {
                val reporter: zzfgq = loader.g
                val tracking = callback as zzfgc
                tracking.e(result.a.b)
                tracking.s(result.f.a)
                tracking.f(true)
                reporter.b(tracking.D1())
            }
        }
    }

    /**
     * Failure path that s uses for kind 7, on a zzewc loader. The error is converted by zzfcq.b
     * before the lock is taken, using the pending ad's M().l when loader.e.P() returns an ad and
     * null otherwise.
     */
    private fun onAppOpenFailure(error: Throwable) {
        val logFlag: D1_2 = zzbci.B5
        val config = zzbd.d
        if (config.c.a(logFlag) as Boolean) {
            zze.l("App open ad failed to load", error)
        }
        val loader = delegate as zzewc
        val ad = loader.e.P() as zzcnj?
        val adError: com.google.android.gms.ads.internal.client.zze =
            if (ad == null) zzfcq.b(error, null)
            else zzfcq.b(error, ad.M().l)
        // Inside the lock, j is cleared first. With a pending ad, the error goes to that ad's
        // zzc() and, when flag Z7 is on, also to a zzevy runnable. Without one, it goes to
        // loader.d, and M().f.A1() is called on the component that loader.c builds from store.
        synchronized(loader) {
            loader.j = null
            if (ad != null) {
                ad.zzc().h0(adError)
                val callbackFlag: D1_2 = zzbci.Z7
                if (config.c.a(callbackFlag) as Boolean) {
                    loader.b.execute(zzevy(this, adError))
                }
            } else {
                loader.d.h0(adError)
                (loader.c(store as C5_2).A1() as zzcnj).M().f.A1()
            }
            // zzfcm.b and owner.L() run on both branches before the outcome is reported. The
            // failure report mirrors the success report but adds the converted error: through c on
            // the tracker, or through o on the tracking object.
            zzfcm.b(adError.a, "AppOpenAdLoader.onFailure", error)
            (owner as zzekg).L()
            var tracker: zzfgn? = null
            if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                tracker!!.c(adError)
                val tracking = callback as zzfgc
                tracking.c(error)
                tracking.f(false)
                tracker!!.a(tracking)
                tracker!!.h()
            } else {
                val reporter: zzfgq = loader.h
                val tracking = callback as zzfgc
                tracking.o(adError)
                tracking.c(error)
                tracking.f(false)
                reporter.b(tracking.D1())
            }
        }
    }

    /**
     * Failure path that s uses for kind 8, on the zzeyx loader type that onAdLoaded uses for
     * success. The error is converted with the l of the zzdfe in store, so there is no null-ad
     * branch here.
     */
    private fun onInterstitialFailure(error: Throwable) {
        val logFlag: D1_2 = zzbci.B5
        val config = zzbd.d
        if (config.c.a(logFlag) as Boolean) {
            zze.l("Interstitial ad failed to load", error)
        }
        val interstitial = store as zzdfe
        val adError = zzfcq.b(error, interstitial.a().l)
        val loader = delegate as zzeyx
        // Follows the same order as the other locked failure paths: clear i, deliver the error to
        // the zzdfe's b(), queue two runnables when flag a8 is on, then call zzfcm.b and owner.L()
        // and report tracking.
        synchronized(loader) {
            loader.i = null
            interstitial.b().h0(adError)
            val callbackFlag: D1_2 = zzbci.a8
            if (config.c.a(callbackFlag) as Boolean) {
                loader.b.execute(zzeys(this, adError))
                loader.b.execute(zzeyt(this, adError))
            }
            zzfcm.b(adError.a, "InterstitialAdLoader.onFailure", error)
            (owner as zzekg).L()
            var tracker: zzfgn? = null
            if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                tracker!!.c(adError)
                val tracking = callback as zzfgc
                tracking.c(error)
                tracking.f(false)
                tracker!!.a(tracking)
                tracker!!.h()
            } else {
                val reporter: zzfgq = loader.g
                val tracking = callback as zzfgc
                tracking.o(adError)
                tracking.c(error)
                tracking.f(false)
                reporter.b(tracking.D1())
            }
        }
    }

    /**
     * Success path that c uses for kind 6, on a zzeko loader with a q5 owner. It sets the listener
     * without a flag check, and after the owner has the result it always queues a zzekl runnable
     * through loader.b.a().
     */
    private fun onInterstitialLoaded(value: Any?) {
        val loader = delegate as zzeko
        val result = value as zzcqg
        synchronized(loader) {
            val adConfig: zzczj = result.g.a
            val listener: zzejr = loader.d.b
            adConfig.a.b = listener
            (owner as q5).f(result)
            loader.b.a().execute(zzekl(this))
            var tracker: zzfgn? = null
            if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                tracker!!.g(result.a.b)
                tracker!!.e(result.f.a)
                val tracking = callback as zzfgc
                tracking.f(true)
                tracker!!.a(tracking)
                tracker!!.h()
            } else {
                val reporter: zzfgq = loader.e
                val tracking = callback as zzfgc
                tracking.e(result.a.b)
                tracking.s(result.f.a)
                tracking.f(true)
                reporter.b(tracking.D1())
            }
        }
    }

    /**
     * Success path that c uses for kind 7, on the zzewc loader type that onAppOpenFailure also
     * uses. The listener d is attached only under flag Z7, and no runnable is queued.
     */
    private fun onRewardedLoaded(value: Any?) {
        val result = value as zzcqg
        val loader = delegate as zzewc
        synchronized(loader) {
            loader.j = null
            val flag: D1_2 = zzbci.Z7
            if (zzbd.d.c.a(flag) as Boolean) {
                val adConfig: zzczj = result.g.a
                val listener: zzews = loader.d
                adConfig.a.d = listener
            }
            (owner as zzekg).f(result)
            var tracker: zzfgn? = null
            if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                tracker!!.g(result.a.b)
                tracker!!.e(result.f.a)
                val tracking = callback as zzfgc
                tracking.f(true)
                tracker!!.a(tracking)
                tracker!!.h()
            } else {
                val reporter: zzfgq = loader.h
                val tracking = callback as zzfgc
                tracking.e(result.a.b)
                tracking.s(result.f.a)
                tracking.f(true)
                reporter.b(tracking.D1())
            }
        }
    }

    /**
     * For kind 4, returns the number of distinct event times gathered by the timed-cue
     * constructor; valid indexes for g run from 0 to this count minus one.
     */
    override fun L_5(): Int {
        return (extra as LongArray).size
    }

    override fun M() {}

    /**
     * Guard for kind 12: the class is wrapped with QualifiedType.of and must be among the declared
     * direct types in owner. Otherwise MissingDependencyException is thrown before the container
     * is asked.
     */
    override fun getComponent(type: Class<*>): Any? {
        val qualified = QualifiedType.of(type)
        if (!(owner as Set<*>).contains(qualified)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency $type.")
        }
        val component = (delegate as DependencyContainer).getComponent(type)
        // Only EventPublisher gets special handling. A request for it returns a BlockedPublisher
        // that hands the spec's published event types on to the container's instance.
        if (type != EventPublisher::class.java) {
            return component
        }
        val publisher = component as EventPublisher
        return BlockedPublisher(publishedEvents, publisher)
    }

    /**
     * Set requests are checked against store, which the constructor fills from dependencies with
     * injection 0 and type 2.
     */
    override fun getDependencySet(qualified: QualifiedType): Set<*> {
        if (!(store as Set<*>).contains(qualified)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (delegate as DependencyContainer).getDependencySet(qualified)
    }

    /**
     * Success callback, dispatched on kind. The else branch serves every kind other than 2, 6, 7
     * and 8, and it expects a zzfah loader in delegate and a zzdni result.
     */
    override fun c(value: Any?) {
        when (kind) {
            2 -> handleSignals(value)
            6 -> onInterstitialLoaded(value)
            7 -> onRewardedLoaded(value)
            8 -> onAdLoaded(value)
            else -> {
                val loader = delegate as zzfah
                val result: zzcqg = value as zzdni
                synchronized(loader) {
                    val adConfig: zzczj = result.g.a
                    val listener: zzezx = loader.d
                    adConfig.a.e = listener
                    (owner as zzekg).f(result)
                    // Inside the lock, d is attached to the result and the owner gets the result.
                    // Then d's I1 is passed to loader.b.execute, and d.a() is called directly on
                    // the current thread.
                    loader.b.execute(loader.d::I1)
                    loader.d.a()
                    var tracker: zzfgn? = null
                    if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                        tracker!!.g(result.a.b)
                        tracker!!.e(result.f.a)
                        val tracking = callback as zzfgc
                        tracking.f(true)
                        tracker!!.a(tracking)
                        tracker!!.h()
                    } else {
                        val reporter: zzfgq = loader.g
                        val tracking = callback as zzfgc
                        tracking.e(result.a.b)
                        tracking.s(result.f.a)
                        tracking.f(true)
                        reporter.b(tracking.D1())
                    }
                }
            }
        }
    }

    /**
     * Kind 2 success path. j5 builds an optional generator from owner and extra, and C on the zzau
     * in delegate is set before any flag is read, so it is set even when generation is disabled.
     */
    private fun handleSignals(value: Any?) {
        val request = value as zzbk?
        val generator = zzau.j5(owner as SignalRequestInfo, extra as zzbym)
        val signalGenerator = delegate as zzau
        signalGenerator.C.set(true)
        val flag: D1_2 = zzbci.u7
        val enabled = zzbd.d.c.a(flag) as Boolean
        val tracking = store as zzfgc
        val callbackTarget = callback as zzbyf?
        if (!enabled) {
            if (callbackTarget != null) {
                try {
                    callbackTarget.i("QueryInfo generation has been disabled.")
                } catch (e: RemoteException) {
                    val message = "QueryInfo generation has been disabled.".plus(e.toString())
                    zzo.d(message)
                }
            }
            if (zzbeb.e.c() as Boolean && generator != null) {
                tracking.h("QueryInfo generation has been disabled.")
                tracking.f(false)
                generator.a(tracking)
                generator.h()
            }
            return
        }
        // The tracking event is reported on every path once generation is enabled.
        try {
            try {
                // A null request still counts as success: the callback receives u2 with three
                // nulls.
                if (request != null) {
                    val signalString: String
                    val json: JSONObject
                    try {
                        signalString = request.a
                        // Field c is preferred when it is non-empty, and b is the fallback. The
                        // same choice is made again below, so the parsed JSON and the string
                        // passed to u2 always come from the same field.
                        json = if (!TextUtils.isEmpty(request.c)) JSONObject(request.c)
                        else JSONObject(request.b)
                    } catch (e: JSONException) {
                        // Malformed JSON ends the call here. The finally block below still reports
                        // the tracking object, which now carries the exception and a failed state.
                        zzo.g("Failed to create JSON object from the request string.")
                        callbackTarget?.i("Internal error for request JSON: " + e.toString())
                        tracking.c(e)
                        tracking.f(false)
                        zzv.B.g.i("SignalGeneratorImpl.generateSignals.onSuccess", e)
                        return
                    }
                    // Because optString has an empty default, a missing request_id and an empty
                    // one take the same exit.
                    if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                        zzo.g("The request ID is empty in request JSON.")
                        callbackTarget?.i("Internal error: request ID is empty in request JSON.")
                        tracking.h("Request ID empty")
                        tracking.f(false)
                        return
                    }
                    val extras: Bundle? = request.f
                    val countEnabled = signalGenerator.q
                    val idKey = signalGenerator.r
                    val countKey = signalGenerator.s
                    // getInt returns the -1 default when the key is absent, so the value from t is
                    // written only into bundles with no int under key s. A caller's value other
                    // than -1 is kept.
                    if (countEnabled && extras != null && extras.getInt(countKey, -1) == -1) {
                        extras.putInt(countKey, signalGenerator.t.get())
                    }
                    // v is computed on first need through zzv.B.c.y and cached on the zzau, so
                    // later requests reuse it. The bundle entry under r is written only when it is
                    // empty.
                    if (signalGenerator.p && extras != null && TextUtils.isEmpty(extras.getString(idKey))) {
                        if (TextUtils.isEmpty(signalGenerator.v)) {
                            signalGenerator.v = zzv.B.c.y(signalGenerator.c, signalGenerator.u.a)
                        }
                        extras.putString(idKey, signalGenerator.v)
                    }
                    if (callbackTarget != null) {
                        if (!TextUtils.isEmpty(request.c)) {
                            callbackTarget.u2(signalString, request.c, extras)
                        } else {
                            callbackTarget.u2(signalString, request.b, extras)
                        }
                    }
                    tracking.f(true)
                } else {
                    callbackTarget?.u2(null, null, null)
                    tracking.f(true)
                }
            } catch (e: RemoteException) {
                // A RemoteException from any callback call above, including those in the JSON
                // error paths, lands here and marks the tracking object failed.
                tracking.c(e)
                tracking.f(false)
                zzo.e("", e)
                zzv.B.g.i("SignalGeneratorImpl.generateSignals.onSuccess", e)
            }
        } finally {
            if (zzbeb.e.c() as Boolean && generator != null) {
                generator.a(tracking)
                generator.h()
            }
        }
    }

    /**
     * Direct requests by qualified type are checked against owner, the same set that getComponent
     * uses.
     */
    override fun getDependency(qualified: QualifiedType): Any? {
        if (!(owner as Set<*>).contains(qualified)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (delegate as DependencyContainer).getDependency(qualified)
    }

    /**
     * Provider requests are checked against extra, which holds dependencies whose injection is
     * neither 0 nor 2 and whose type is not 2.
     */
    override fun getProvider(qualified: QualifiedType): ValueProvider {
        if (!(extra as Set<*>).contains(qualified)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (delegate as DependencyContainer).getProvider(qualified)
    }

    /**
     * Binding view: the ConstraintLayout held in owner.
     */
    override fun getView(): View {
        return owner as ConstraintLayout
    }

    /**
     * For kind 4, returns the event time at index in ascending order. An index outside 0 until
     * L_5() throws ArrayIndexOutOfBoundsException.
     */
    override fun g(index: Int): Long {
        return (extra as LongArray)[index]
    }

    /**
     * Lazy view model for kind 3. The first call that finds delegate null invokes the store,
     * factory and extras producers, builds the model for the class in owner through r0_2(...).a,
     * and caches it in delegate. Later calls return the cached model without invoking the
     * producers.
     */
    override fun getValue(): Any? {
        var model = delegate as o0_2?
        if (model == null) {
            val modelStore = (extra as Producer<*>).invoke() as ViewModelStore
            val factory = (callback as Producer<*>).invoke() as q0
            val extras = (store as Producer<*>).invoke() as ModelExtras
            model = r0_2(modelStore, factory, extras).a(owner as kotlin.jvm.internal.ClassReference) as o0_2
            this.delegate = model
        }
        return model
    }

    override fun getProviderFor(type: Class<*>): ValueProvider {
        return getProvider(QualifiedType.of(type))
    }

    /**
     * Location request call. It stamps request.j with the client's b, then registers the request,
     * the listener holder and a TaskResultCallback bound to source. Registration happens while
     * holding the zzaz client's H lock, so registrations on one client never overlap.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Void>) {
        val api: GoogleApi<*> = owner as FusedLocationProviderClient
        val listener = extra as UpdateListener
        val requestCallback = callback as UpdateRequestCallback
        val request = store as zzba
        val listenerHolder = delegate as ListenerHolder<*>
        val locationClient = client as zzaz
        val resultCallback = TaskResultCallback(source, u0_2(9, api, listener, requestCallback, false))
        request.j = api.b
        synchronized(locationClient.H) {
            locationClient.H.a(request, listenerHolder, resultCallback)
        }
    }

    /**
     * Cue builder for kind 4 at one time. The source fills the image pairs and a TreeMap of text
     * cues, then applies the styles from callback and the regions from store. Image cues come
     * first, in pair order, followed by text cues in ascending key order.
     */
    override fun j(time: Long): ArrayList<*> {
        val source = owner as t0_2
        val imagePairs = ArrayList<Pair<*, *>>()
        val tag = source.h
        source.h(time, tag, imagePairs)
        val textCues = TreeMap<Any?, Any?>()
        source.j(time, false, tag, textCues)
        val regions = store as HashMap<*, *>
        source.i(time, callback as Map<*, *>, regions, tag, textCues)
        val cues = ArrayList<Any?>()
        val size = imagePairs.size
        for (position in 0 until size) {
            val pair = imagePairs[position]
            val imageId = pair.second
            // Image pairs with no encoded entry in delegate are skipped. The entry is Base64 text,
            // and BitmapFactory returns null for bytes it cannot decode; that null is then stored
            // as the cue's bitmap.
            val encoded = (delegate as HashMap<*, *>)[imageId] as String?
            if (encoded != null) {
                val bytes = Base64.decode(encoded, Base64.DEFAULT)
                val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // Image cues copy the region fields with i and f fixed at 0. Text cues below
                // instead take f from region.d and also set j and k.
                val region = regions[pair.first] as com.google.android.gms.internal.ads.u0_2
                val cue = zzcs()
                cue.b = bitmap
                cue.h = region.b
                cue.i = 0
                cue.e = region.c
                cue.f = 0
                cue.g = region.e
                cue.l = region.f
                cue.m = region.g
                cue.n = region.j
                cues.add(cue.a())
            }
        }
        for (entry in textCues.entries) {
            val region = regions[entry.key] as com.google.android.gms.internal.ads.u0_2
            val cue = entry.value as zzcs
            val builder = cue.a as SpannableStringBuilder
            // Spans of the r0_2 type are removed together with the text they cover. The span array
            // is read once, but each span's current start and end are used, so each range reflects
            // earlier deletions.
            for (span in builder.getSpans(0, builder.length,
                com.google.android.gms.internal.ads.r0_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse repeated spaces and trim spaces around line breaks.
            var index = 0
            while (index < builder.length) {
                val next = index + 1
                // Example: in "a   b", the space at index 1 is followed by two more, so delete(1,
                // 3) leaves "a b"; the index then moves past the single remaining space.
                if (builder[index] == ' ') {
                    var end = next
                    while (end < builder.length && builder[end] == ' ') end++
                    val repeated = end - next
                    if (repeated > 0) {
                        builder.delete(index, repeated + index)
                    }
                }
                index = next
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // This pass and the next one delete only one character per match. That is enough
            // only because repeated spaces were already collapsed above, so keep this order.
            // Example: " a \n b " becomes "a \n b " after the leading trim, then "a \nb ", then "a
            // \nb", then "a\nb".
            var lineIndex = 0
            while (lineIndex < builder.length - 1) {
                val next = lineIndex + 1
                if (builder[lineIndex] == '\n' && builder[next] == ' ') {
                    builder.delete(next, lineIndex + 2)
                }
                lineIndex = next
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            var spaceIndex = 0
            while (spaceIndex < builder.length - 1) {
                val next = spaceIndex + 1
                if (builder[spaceIndex] == ' ' && builder[next] == '\n') {
                    builder.delete(spaceIndex, next)
                }
                spaceIndex = next
            }
            // Only one trailing newline is removed here, so "a\n\n" becomes "a\n".
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // The cleaned text cue takes every position and size field from its region before a()
            // builds it.
            cue.e = region.c
            cue.f = region.d
            cue.g = region.e
            cue.h = region.b
            cue.l = region.f
            cue.k = region.i
            cue.j = region.h
            cue.n = region.j
            cues.add(cue.a())
        }
        return cues
    }

    /**
     * Deferred requests are checked against callback, which holds every dependency with injection
     * 2, whatever its type.
     */
    override fun getDeferred(qualified: QualifiedType): DeferredValue {
        if (!(callback as Set<*>).contains(qualified)) {
            throw MissingDependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (delegate as DependencyContainer).getDeferred(qualified)
    }

    /**
     * For kind 11, appends a fetcher factory with its type to the list in store, keeping insertion
     * order.
     */
    fun addRegistration(factory: FetcherFactory, type: Class<*>) {
        (store as ArrayList<Any?>).add(ValuePair(factory, type))
    }

    /**
     * For kind 11, appends a mapper with its type to the list in extra.
     */
    fun addFactory(mapper: Mapper, type: Class<*>) {
        (extra as ArrayList<Any?>).add(ValuePair(mapper, type))
    }

    /**
     * Builds an ad component from the zzeih factory using the ad unit and the zzfbg in extra. It
     * publishes a W9 wrapper of that component into the holder under the holder's lock, and only
     * then takes the component's ad and passes it to the owner's b.
     */
    override fun o(view: View) {
        val factory: zzeih = (delegate as zzehy).d
        val adUnit: zzfau = callback as zzfau
        val module = o5_2(W9(27, adUnit), null)
        val adModule = zzcqw(extra as zzfbg, adUnit, null)
        val component: l3_2 = factory.a.c(adModule, module)
        val listener = W9(28, component)
        val holder = store as zzeid
        synchronized(holder) {
            holder.a = listener
        }
        val ad: zzdea = component.d()
        (owner as zzbzp).b(ad)
    }

    fun getDeferredFor(type: Class<*>): DeferredValue {
        return getDeferred(QualifiedType.of(type))
    }

    /**
     * For kind 10, returns the queue head, or null when the queue is empty. It reads under the
     * deque's own lock, the same lock that removeFromQueue and restoreQueue take.
     */
    fun peekQueue(): String? {
        synchronized(store as ArrayDeque<*>) {
            return (store as ArrayDeque<String>).peek()
        }
    }

    /**
     * Removes the first equal item under that lock. A SyncTask built with this handler goes to the
     * executor in delegate only when an item was actually removed, and it is queued while the lock
     * is still held.
     */
    fun removeFromQueue(item: Any?): Boolean {
        synchronized(store as ArrayDeque<*>) {
            val removed = (store as ArrayDeque<Any?>).remove(item)
            if (removed) {
                val task = SyncTask(19, this)
                (delegate as ScheduledThreadPoolExecutor).execute(task)
            }
            return removed
        }
    }

    /**
     * Failure callback, dispatched on kind in parallel with c. Kinds other than 2, 6, 7 and 8 use
     * the zzfah branch.
     */
    override fun s(error: Throwable) {
        when (kind) {
            2 -> {
                // For kind 2, the error is recorded through h when flag A7 is on and through i
                // otherwise. The tracking object is reported when flag zzbeb.e is on and a
                // generator exists, and then the callback is told.
                val message = error.message
                val flag: D1_2 = zzbci.A7
                if (zzbd.d.c.a(flag) as Boolean) {
                    zzv.B.g.h("SignalGeneratorImpl.generateSignals", error)
                } else {
                    zzv.B.g.i("SignalGeneratorImpl.generateSignals", error)
                }
                val generator = zzau.j5(owner as SignalRequestInfo, extra as zzbym)
                if (zzbeb.e.c() as Boolean && generator != null) {
                    val tracking = store as zzfgc
                    tracking.c(error)
                    tracking.f(false)
                    generator.a(tracking)
                    generator.h()
                }
                val callbackTarget = callback as zzbyf?
                if (callbackTarget != null) {
                    try {
                        // The message gets an "Internal error. " prefix unless it is exactly that
                        // text. For example, "timeout" becomes "Internal error. timeout", and a
                        // null message becomes "Internal error. null".
                        callbackTarget.i(if (!"Unknown format is no longer supported.".equals(message))
                            "Internal error. $message" else message)
                    } catch (e: RemoteException) {
                        zzo.e("", e)
                    }
                }
            }
            // Kind 6 failure on a zzeko loader with a q5 owner. Its runnable goes through
            // loader.b.a(), as in onInterstitialLoaded, and there is no synchronized block around
            // these steps.
            6 -> {
                val logFlag: D1_2 = zzbci.B5
                if (zzbd.d.c.a(logFlag) as Boolean) {
                    zze.l("Native ad failed to load", error)
                }
                val nativeAd = store as zzdga
                val adError = zzfcq.b(error, nativeAd.a().l)
                nativeAd.b().h0(adError)
                val loader = delegate as zzeko
                loader.b.a().execute(zzekm(this, adError))
                zzfcm.b(adError.a, "NativeAdLoader.onFailure", error)
                (owner as q5).L()
                val trackingEnabled = zzbeb.c.c() as Boolean
                val tracking = callback as zzfgc
                // The tracker path is taken only when flag zzbeb.c is on and extra holds a
                // tracker, and the early return skips the reporter. Otherwise loader.e receives
                // the D1() event.
                if (trackingEnabled) {
                    val tracker = extra as zzfgn?
                    if (tracker != null) {
                        tracker.c(adError)
                        tracking.c(error)
                        tracking.f(false)
                        tracker.a(tracking)
                        tracker.h()
                        return
                    }
                }
                tracking.o(adError)
                tracking.c(error)
                tracking.f(false)
                val event: zzfgg = tracking.D1()
                loader.e.b(event)
            }
            7 -> onAppOpenFailure(error)
            8 -> onInterstitialFailure(error)
            else -> {
                val logFlag: D1_2 = zzbci.B5
                if (zzbd.d.c.a(logFlag) as Boolean) {
                    zze.l("Rewarded ad failed to load", error)
                }
                val loader = delegate as zzfah
                val ad = loader.e.P() as zzdnn?
                val adError: com.google.android.gms.ads.internal.client.zze =
                    if (ad == null) zzfcq.b(error, null)
                    else zzfcq.b(error, (ad as o3_2).M().l)
                synchronized(loader) {
                    if (ad != null) {
                        ad.a().h0(adError)
                        loader.b.execute(zzfac(this, adError))
                    } else {
                        loader.d.h0(adError)
                        (loader.b(store as H5_2) as f3_2).d().M().f.A1()
                    }
                    zzfcm.b(adError.a, "RewardedAdLoader.onFailure", error)
                    (owner as zzekg).L()
                    var tracker: zzfgn? = null
                    if (zzbeb.c.c() as Boolean && run { tracker = extra as zzfgn?; tracker != null }) {
                        tracker!!.c(adError)
                        val tracking = callback as zzfgc
                        tracking.c(error)
                        tracking.f(false)
                        tracker!!.a(tracking)
                        tracker!!.h()
                    } else {
                        val reporter: zzfgq = loader.g
                        val tracking = callback as zzfgc
                        tracking.o(adError)
                        tracking.c(error)
                        tracking.f(false)
                        reporter.b(tracking.D1())
                    }
                }
            }
        }
    }

    /**
     * Builds one transport event and hands it to the engine's scheduler without waiting for the
     * result. The schedule callback travels inside the ScheduleTask.
     */
    fun send(event: Event, scheduleCallback: ScheduleCallback) {
        val target = owner as TransportTarget
        // transportName and transformer are required. If either is null, a NullPointerException
        // naming that field is thrown before anything is built.
        val transportName = extra as String? ?: throw NullPointerException("Null transportName")
        val transformer = store as Transformer? ?: throw NullPointerException("Null transformer")
        val encoding = callback as Encoding
        val engine = delegate as TransportEngine
        val prioritized = target.withPriority(event.priority)
        val builder = EventBuilder()
        builder.metadata = HashMap()
        // Both timestamps come from the engine's clocks at send time. The payload is the
        // transformer's output wrapped with the encoding, and productId is set only when the event
        // carries product data.
        builder.eventMillis = engine.eventClock.getTime()
        builder.uptimeMillis = engine.uptimeClock.getTime()
        builder.transportName = transportName
        builder.payload = EncodedEvent(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productData = event.productData
        if (productData != null) {
            builder.productId = productData.productId
        }
        val built: TransportEvent = builder.build()
        val scheduler = engine.scheduler as EventScheduler
        val task = ScheduleTask(scheduler, prioritized, scheduleCallback, built, 0)
        scheduler.executor.execute(task)
    }

    /**
     * For kind 14, stores value under key in owner, then pushes it to any flow registered under
     * that key in callback and then in store. A key may have a flow in both maps, in which case
     * both are updated; with neither, the value is only stored.
     */
    fun setValue(value: Any?, key: String) {
        (owner as LinkedHashMap<String, Any?>).put(key, value)
        val flow = (callback as LinkedHashMap<String, Any?>)[key] as ValueFlow?
        if (flow != null) {
            (flow as ValueFlowImpl).update(value)
        }
        val mutableFlow = (store as LinkedHashMap<String, Any?>)[key] as ValueFlow?
        if (mutableFlow != null) {
            (mutableFlow as ValueFlowImpl).update(value)
        }
    }

    fun getDependencySetFor(type: Class<*>): Set<*> {
        return getDependencySet(QualifiedType.of(type))
    }

    override fun zzc() {}

    /**
     * Stores the same slots as the first constructor, but takes delegate first in the argument
     * list.
     */
    constructor(delegate: Any?, owner: Any?, extra: Any?, callback: Any?, store: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
        this.callback = callback
        this.store = store
        this.delegate = delegate
    }

    /**
     * Kind 4 setup: source.g collects event times into a TreeSet, which sorts them and drops
     * duplicates, and they are copied into the LongArray in extra. Example: times 300, 100 and 300
     * give [100, 300], so L_5() returns 2 and g(1) returns 300.
     */
    constructor(source: t0_2, globalStyles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 4
        owner = source
        store = regions
        delegate = images
        // Styles are exposed read-only, so j cannot change them through callback.
        callback = Collections.unmodifiableMap(globalStyles)
        val times = TreeSet<Any?>()
        var position = 0
        source.g(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[position] = iterator.next() as Long
            position++
        }
        extra = eventTimes
    }

    /**
     * Kind 14 setup: owner holds the values from initialState through MapUtils.toMutableMap, the
     * other three maps start empty, and delegate is a StateSaver built with this handler.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 14
        owner = MapUtils.toMutableMap(initialState)
        extra = LinkedHashMap<String, Any?>()
        callback = LinkedHashMap<String, Any?>()
        store = LinkedHashMap<String, Any?>()
        delegate = StateSaver(3, this)
    }

    /**
     * Kind 3 setup: stores the model class and the three producers, and leaves delegate null so
     * that getValue creates the model on first use.
     */
    constructor(
        modelClass: kotlin.jvm.internal.ClassReference,
        storeProducer: Producer<*>,
        factoryProducer: Producer<*>,
        extrasProducer: Producer<*>
    ) {
        kind = 3
        owner = modelClass
        extra = storeProducer
        callback = factoryProducer
        store = extrasProducer
        delegate = null
    }

    /**
     * Kind 12 setup sorts each declared dependency into one of five sets. Injection 0 goes to
     * direct, or to set when type is 2. Injection 2 goes to deferred whatever its type. Any other
     * injection goes to provider, or to set provider when type is 2; for example, injection 1 with
     * type 2 lands in set provider.
     */
    constructor(spec: ComponentSpec, container: DependencyContainer) {
        kind = 12
        val directTypes = HashSet<Any?>()
        val providerTypes = HashSet<Any?>()
        val deferredTypes = HashSet<Any?>()
        val setTypes = HashSet<Any?>()
        val setProviderTypes = HashSet<Any?>()
        for (dependency in spec.dependencies as Set<DependencySpec>) {
            val injection = dependency.injection
            val isDirect = if (injection == 0) 1 else 0
            val type = dependency.type
            val target = dependency.target
            if (isDirect != 0) {
                if (type == 2) {
                    setTypes.add(target)
                    continue
                }
                directTypes.add(target)
                continue
            }
            if (injection == 2) {
                deferredTypes.add(target)
                continue
            }
            if (type == 2) {
                setProviderTypes.add(target)
                continue
            }
            providerTypes.add(target)
        }
        // Publishing any events adds EventPublisher to the direct types, so getComponent accepts
        // that request and wraps the result in BlockedPublisher.
        if (!spec.publishedEvents.isEmpty()) {
            directTypes.add(QualifiedType.of(EventPublisher::class.java))
        }
        owner = Collections.unmodifiableSet(directTypes)
        extra = Collections.unmodifiableSet(providerTypes)
        callback = Collections.unmodifiableSet(deferredTypes)
        store = Collections.unmodifiableSet(setTypes)
        Collections.unmodifiableSet(setProviderTypes)
        publishedEvents = spec.publishedEvents
        delegate = container
    }

    /**
     * Kind 10 setup: an empty deque in store, with the preferences, the storage key, the comma
     * separator and the executor in the other slots. restoreQueue is the path that fills the
     * deque.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 10
        store = ArrayDeque<String>()
        owner = preferences
        extra = "topic_operation_queue"
        callback = ","
        delegate = executor
    }

    /**
     * Kind 11 setup: each slot holds the list ListUtils produces for one category of the given
     * Components, namely interceptors, mappers, keyers, fetcher factories and decoder factories.
     */
    constructor(components: Components) {
        kind = 11
        owner = ListUtils.toMutableList(components.interceptors)
        extra = ListUtils.toMutableList(components.mappers)
        callback = ListUtils.toMutableList(components.keyers)
        store = ListUtils.toMutableList(components.fetcherFactories)
        delegate = ListUtils.toMutableList(components.decoderFactories)
    }

    companion object {
        @JvmStatic
        fun restoreQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): AdLoadHandler {
            // Reads the stored string under the deque's lock and clears the deque first, so
            // afterwards the deque holds only what the stored string yields.
            val handler = AdLoadHandler(preferences, executor)
            synchronized(handler.store as ArrayDeque<*>) {
                (handler.store as ArrayDeque<*>).clear()
                val stored = (handler.owner as SharedPreferences).getString(handler.extra as String, "")
                // The string is split only when it is non-empty and contains the separator.
                // Otherwise the handler is returned with an empty deque.
                if (TextUtils.isEmpty(stored) || !stored!!.contains(handler.callback as String)) {
                    return handler
                }
                // The separator is used as a regex, where a comma has no special meaning. Empty
                // pieces are skipped below, so "a,,b," yields a and b in that order.
                val items = stored.split((handler.callback as String).toRegex()).toTypedArray()
                if (items.isEmpty()) {
                    Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (handler.store as ArrayDeque<String>).add(item)
                    }
                }
            }
            return handler
        }
    }
}
