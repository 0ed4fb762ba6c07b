/*
 * Shared helpers for image requests: choosing a bitmap config by SDK level, closing resources
 * while ignoring non-runtime exceptions, guessing a MIME type from a URL's extension, keeping one
 * ViewAttachListener per ImageView, spotting asset URIs and turning a size into a pixel count.
 */
package app.image.request

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.ui.AdManager
import net.HeaderSet
import size.PixelDimension
import size.ScaleMode
import view.ViewAttachListener
import java.io.Closeable

/**
 * HARDWARE from API 26 (O) onward, ARGB_8888 on older devices.
 */
internal val defaultConfig: Bitmap.Config

    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

/**
 * Built from an empty array; the 20 is only the list's initial capacity.
 */
internal val headers: HeaderSet = HeaderSet(ArrayList<String>(20).toTypedArray())

internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
    }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    val extension = url.substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun ImageView.getOrCreateAttacher(): ViewAttachListener {
    // The tag is checked again under a lock on the view, so two racing callers register only one
    // listener.
    return getTag(R.id.zoomage_attacher) as? ViewAttachListener ?: synchronized(this) {
        getTag(R.id.zoomage_attacher) as? ViewAttachListener ?: ViewAttachListener(this).apply {
            addOnAttachStateChangeListener(this)
            setTag(R.id.zoomage_attacher, this)
        }
    }
}

/** Return true if this [Uri] has the scheme `file:///android_asset/`. */
internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

/**
 * Pixel sizes give their value; any other size maps to a sentinel, Int.MAX_VALUE for FIT and
 * Int.MIN_VALUE for FILL.
 */
internal fun getDimension(size: AdManager, scale: ScaleMode): Int {
    if (size is PixelDimension) {
        return size.px
    }
    return when (scale) {
        ScaleMode.FIT -> Int.MAX_VALUE
        ScaleMode.FILL -> Int.MIN_VALUE
    }
}
