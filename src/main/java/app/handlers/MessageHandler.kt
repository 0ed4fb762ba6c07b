/*
 * Routes each message posted to a looper to one of four behaviours, chosen by the type fixed at
 * construction: plotting acceleration samples on a detector or live graph, driving a codec's input
 * queue, or launching a session update. The target is stored as Any and cast in each branch to the
 * type that branch expects. A target that does not match its type fails with a ClassCastException
 * on the first message.
 */
package app.handlers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.graph.GraphPoint
import app.sessions.handleSessionUpdate
import com.google.android.gms.internal.ads.pb
import com.google.android.gms.internal.ads.qb
import com.google.android.gms.internal.ads.zzsh
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.graph.GraphActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageHandler : Handler {
    val type: Int
    val target: Any

    /**
     * The caller picks both the looper and the type, and must pass a target whose class matches
     * that type's cast.
     */
    constructor(target: Any, looper: Looper, type: Int) : super(looper) {
        this.type = type
        this.target = target
    }

    /**
     * Type 3 sends every message to the else branch, so this handler only runs session updates, on
     * the main thread.
     */
    constructor(target: CoroutineContext) : super(Looper.getMainLooper()) {
        this.type = 3
        this.target = target
    }

    override fun handleMessage(msg: Message) {
        // 0: metal detector graph, 1: live graph, 2: codec input queue, otherwise session updates
        when (this.type) {
            0 -> {
                super.handleMessage(msg)

                var data: Double = 0.0
                msg.data.getString("ACCELERATION_VALUE")?.let {
                    if (it != "null") data = it.toDouble()
                }

                (target as MetalDetectorActivity).apply {
                    // The point takes currentX before the increment, so x values run 0, 1, 2 and
                    // so on.
                    series.appendData(GraphPoint(currentX.toDouble(), data), false, 10)
                    currentX++
                    if (series !in binding.graphView.series) binding.graphView.addSeries(series)
                }
            }

            1 -> {
                super.handleMessage(msg)
                var data: Double = 0.0
                msg.data.getString("ACCELERATION_VALUE")?.let {
                    if (it != "null") data = it.toDouble()
                }
                (target as GraphActivity).apply {

                    liveSeries.appendData(GraphPoint(currentX, data), false, 100)
                    currentX++
                    binding.graphView.apply {
                        // The viewport always shows the last 10 x units. For example, once
                        // currentX reaches 25, the window is 15 to 25.
                        viewport.setMinX(currentX - 10)
                        viewport.setMaxX(currentX)
                    }

                    // Exceptions from adding the series are swallowed, so the sample and the
                    // viewport update still count.
                    try {
                        binding.graphView.apply {
                            if (liveSeries !in series) addSeries(liveSeries)
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            2 -> {
                val qbObj = this.target as qb
                var pbObj: pb? = null
                if (msg.what == 2) {
                    pbObj = msg.obj as pb
                    val index = pbObj.a
                    val cryptoInfo = pbObj.c
                    val presentationTimeUs = pbObj.d
                    val flags = pbObj.e
                    try {
                        // Secure queuing is serialized on a lock object shared across all
                        // instances of qb.
                        synchronized(qb.h) {
                            qbObj.a.queueSecureInputBuffer(
                                index, 0, cryptoInfo, presentationTimeUs, flags
                            )
                        }
                    } catch (e: RuntimeException) {
                        // Codec failures are passed to zzsh.a instead of thrown, so the looper
                        // thread keeps running.
                        zzsh.a(qbObj.d, e)
                    }
                } else if (msg.what == 1) {
                    pbObj = msg.obj as pb
                    val index = pbObj.a
                    val size = pbObj.b
                    val presentationTimeUs = pbObj.d
                    val flags = pbObj.e
                    try {
                        qbObj.a.queueInputBuffer(
                            index, 0, size, presentationTimeUs, flags
                        )
                    } catch (e: RuntimeException) {
                        zzsh.a(qbObj.d, e)
                    }
                } else if (msg.what == 3) {
                    qbObj.e.d()
                } else if (msg.what == 4) {
                    val bundleObj = msg.obj as Bundle
                    try {
                        qbObj.a.setParameters(bundleObj)
                    } catch (e: RuntimeException) {
                        zzsh.a(qbObj.d, e)
                    }
                } else {
                    // An unrecognised what code is reported as an IllegalStateException whose
                    // message is the code itself.
                    zzsh.a(
                        qbObj.d, IllegalStateException(
                            msg.what.toString()
                        )
                    )
                }
                // Return the queued entry to the shared pool
                if (pbObj != null) {
                    // Only what codes 1 and 2 set pbObj, so only their entries go back to the
                    // pool. The pool is shared through the class, hence the lock.
                    val pool = qb.g
                    synchronized(pool) {
                        pool.add(pbObj)
                    }
                }
            }
            else -> {
                if (msg.what == 3) {
                    // A missing bundle or extra gives an empty session name rather than skipping
                    // the update.
                    val sessionName = msg.data?.getString("SessionUpdateExtra") ?: ""

                    Log.d("SessionLifecycleClient", "Session update received.")
                    // Each update gets a fresh scope on the stored context, so updates are not
                    // awaited or ordered by this handler.
                    CoroutineScope(target as CoroutineContext).launch {
                        handleSessionUpdate(sessionName)
                    }
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: $msg")
                    super.handleMessage(msg)
                }
            }
        }
    }
}
