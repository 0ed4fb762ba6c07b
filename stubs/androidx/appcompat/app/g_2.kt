package androidx.appcompat.app

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.base.BaseActivity

/** The listener that injects a screen's dependencies once its context is available. */
class g_2(private val activity: BaseActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.injectDependencies()
    }
}
