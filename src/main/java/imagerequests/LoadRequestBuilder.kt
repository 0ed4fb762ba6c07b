package imagerequests

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/** Builds a request that loads data (a resource id, a URL, ...) into an image view. */
class LoadRequestBuilder(private val context: Context) {
    var data: Any? = null
    private var target: ImageView? = null

    fun target(imageView: ImageView): LoadRequestBuilder {
        target = imageView
        return this
    }

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).apply { target?.let { target(it) } }.build()
}
