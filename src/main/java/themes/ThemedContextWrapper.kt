package themes

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/** A context wrapped in a theme overlay, remembering the overlay's id. */
class ThemedContextWrapper(base: Context, @JvmField val themeResId: Int) : ContextThemeWrapper(base, themeResId)
