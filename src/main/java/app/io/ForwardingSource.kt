package app.io

import okio.BufferedSource
import okio.Source

/** Reads upstream ahead without consuming it (a peek), so upstream can be read again from the same place. */
class ForwardingSource(upstream: BufferedSource) : Source by upstream.peek()
