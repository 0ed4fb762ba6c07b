package app.io

import okio.BufferedSource
import java.io.FilterInputStream

/** The source read as an InputStream. */
class InputStreamAdapter(source: BufferedSource, val kind: Int) : FilterInputStream(source.inputStream())
