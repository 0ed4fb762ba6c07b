package tasks

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.renviria.metalscanner.ui.detector.MetalDetectorActivity
import com.renviria.metalscanner.ui.graph.GraphActivity
import java.util.concurrent.BlockingQueue

/**
 * Runs on a screen's worker thread: takes each reading the screen queued and hands it to handler
 * (on the main looper) as the message's "ACCELERATION_VALUE", until the worker is interrupted.
 */
class SensorReadingTask(private val activity: Activity, private val handler: Handler) : Runnable {
    override fun run() {
        val queue: BlockingQueue<Double> = when (activity) {
            is MetalDetectorActivity -> activity.readings
            else -> (activity as GraphActivity).magnitudeQueue
        }
        try {
            while (true) {
                val value = queue.take()
                val message = handler.obtainMessage()
                message.data = Bundle().apply { putString("ACCELERATION_VALUE", value.toString()) }
                handler.sendMessage(message)
            }
        } catch (e: InterruptedException) {
            // the screen is gone
        }
    }
}
