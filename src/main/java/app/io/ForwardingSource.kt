package app.io

import okio.BufferedSource

/** Reads ahead of upstream without consuming it (a peek), so upstream can be read again from the same byte. */
class ForwardingSource(upstream: BufferedSource) : okio.ForwardingSource(upstream.peek())
