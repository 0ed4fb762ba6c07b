package callbacks

import android.content.Context
import com.applovin.impl.sdk.ad.g_2
import common.NamedImpl
import components.Component

/** A component factory for a library's name whose version is read from the context. */
class NativeAdLoadListener(private val kind: Int, private val name: String, private val extractor: g_2) : Component.ComponentFactory {
    override fun create(container: Any?): Any? = NamedImpl(name, extractor.a(container as Context))
}
