package locale

import android.content.Context
import android.content.ContextWrapper

/** A context carrying the chosen language's configuration (also named LocalizedContext). */
class LocaleContextWrapper(base: Context, private val kind: Int) : ContextWrapper(base)
