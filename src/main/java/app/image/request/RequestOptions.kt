package app.image.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.image.size.Scale
import app.image.size.Size

/** How an image is decoded: bitmap config and colour space, alpha, the target size and how it is met. */
class RequestOptions(
    val context: Context,
    val config: Bitmap.Config? = Bitmap.Config.ARGB_8888,
    val colorSpace: ColorSpace? = null,
    val size: Size = Size.ORIGINAL,
    val scale: Scale = Scale.FIT,
    val allowInexactSize: Boolean = false,
    val allowRgb565: Boolean = false,
    val premultipliedAlpha: Boolean = true
)
