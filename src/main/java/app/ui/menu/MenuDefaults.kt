package app.ui.menu

import java.nio.charset.Charset

/** Defaults of the image cache files. */
object MenuDefaults {
    /** Cache files are read as UTF-8. */
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
