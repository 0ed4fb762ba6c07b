package io

import java.io.File

/** A file system path. */
class Path(val file: File)
