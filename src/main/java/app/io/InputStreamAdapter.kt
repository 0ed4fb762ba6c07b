package app.io

import okio.BufferedSource
import java.io.FilterInputStream

/** A buffered source read as an InputStream (kind 1: for BitmapFactory and the EXIF reader). */
class InputStreamAdapter(source: BufferedSource, private val kind: Int) : FilterInputStream(source.inputStream())
