// Stand-in for the shortened helper class android.support.v4.media.session.f: the WebView glue lookup and a Deferred seen as a future.
package android.support.v4.media.session

import concurrent.futures.CompleterFinalizer
import concurrent.futures.CompleterFutureHandle
import concurrent.futures.FutureSetter
import kotlinx.coroutines.Deferred
import webview.compat.WebViewApi
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException

object f_2 {
    /** The installed WebView's support-library provider factory, looked up in its class loader. */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class, ClassNotFoundException::class, NoSuchMethodException::class)
    fun m(): InvocationHandler =
        Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebViewApi.getWebViewClassLoader())
            .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler

    /** A future completed with the deferred's result, failure or cancellation. */
    @JvmStatic
    fun b(deferred: Deferred<*>): CompleterFutureHandle {
        val completer = CompleterFinalizer()
        val handle = CompleterFutureHandle(completer)
        completer.completer = handle
        completer.future = FutureSetter()
        completer.tag = deferred
        deferred.invokeOnCompletion { cause ->
            val future = handle.completerFuture
            when (cause) {
                null -> future.set(deferred.getCompleted())
                is CancellationException -> future.cancel(false)
                else -> future.setException(cause)
            }
            completer.finished = true
            completer.tag = null
            completer.completer = null
        }
        return handle
    }
}
