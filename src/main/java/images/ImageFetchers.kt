/*
 * Hands out Coil's shared image loader for a context, callable statically from Java.
 */
package images

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's image loader. */
object ImageFetchers {
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
