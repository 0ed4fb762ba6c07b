package app.image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.image.size.Size
import coil.size.Scale

/** How a request decodes: bitmap config and colour space, target size and scale, and the size allowances. */
class RequestOptions(
    val context: Context,
    val config: Bitmap.Config?,
    val colorSpace: ColorSpace?,
    val size: Size,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
)
