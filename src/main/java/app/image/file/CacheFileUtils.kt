/*
 * Joins the fixed relative name "image_cache" onto a given directory, first measuring the child's
 * root prefix so an absolute child would be returned as is, and reads a whole file as text with
 * the charset from MenuDefaults. Both functions sit in the companion object and need no instance.
 */
package app.image.file

import app.ui.menu.MenuDefaults
import base.BundleBuilder
import java.io.File
import java.io.InputStreamReader

internal abstract class CacheFileUtils : BundleBuilder() {

    companion object {


        fun resolveCacheFile(file: File): File {
            val child = File("image_cache")
            val path = child.path
            val separatorChar = File.separatorChar
            val firstSeparator = path.indexOf(separatorChar)
            // Length of the root prefix of the child path; 0 when it is relative.
            val rootLength = if (firstSeparator == 0) {
                // A leading double separator is a network-style root: for "//h/s/x", hostEnd is 3
                // and shareEnd is 5, giving a root length of 6.
                if (path.length > 1 && path[1] == separatorChar) {
                    val hostEnd = path.indexOf(separatorChar, 2)
                    if (hostEnd >= 0) {
                        val shareEnd = path.indexOf(separatorChar, hostEnd + 1)
                        if (shareEnd >= 0) shareEnd + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                firstSeparator + 1
            } else if (firstSeparator == -1 && path.endsWith(':')) {
                path.length
            } else {
                0
            }
            // With the child fixed as "image_cache" there is no separator and no trailing ':', so
            // the root length is 0 and the child is always joined onto file.
            if (rootLength > 0) {
                return child
            }
            val base = file.toString()
            // A separator is added only when the base is non-empty and lacks one: "/data/cache"
            // becomes "/data/cache/image_cache", while an empty base gives "image_cache".
            if (base.isNotEmpty() && !base.endsWith(separatorChar)) {
                return File(base + separatorChar + child)
            }
            return File(base + child)
        }

        fun readText(file: File): String {
            // Both use blocks close their streams even when reading throws.
            return file.inputStream().use { fis ->
                InputStreamReader(fis,
                    MenuDefaults.charset
                ).use { it.readText() }
            }
        }

    }
}
