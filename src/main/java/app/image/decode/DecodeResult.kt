package app.image.decode

import android.graphics.drawable.Drawable

/** A decoded image; isSampled when it was decoded smaller or scaled. */
class DecodeResult(val drawable: Drawable, val isSampled: Boolean)
