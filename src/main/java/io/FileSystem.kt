/*
 * Wraps java.io.File calls for listing, type checks and deletion, and turns their failures into
 * IOExceptions.
 */
package io

import java.io.FileNotFoundException
import java.io.IOException

/** The local file system: list, inspect and delete paths. */
open class FileSystem {
    class Metadata(val isDirectory: Boolean)

    open fun list(directory: Path): List<Path> {
        if (!directory.file.exists()) throw FileNotFoundException("no such file: ${directory.file}")
        /**
         * listFiles returns null on an I/O error or a non-directory; children come back sorted by
         * name.
         */
        val children = directory.file.listFiles() ?: throw IOException("failed to list ${directory.file}")
        return children.sortedBy { it.name }.map { Path(it) }
    }

    open fun metadata(path: Path): Metadata = Metadata(path.file.isDirectory)

    open fun delete(path: Path) {
        // A missing path counts as deleted; only a failed delete of a path that still exists
        // throws.
        if (!path.file.delete() && path.file.exists()) throw IOException("failed to delete ${path.file}")
    }
}
