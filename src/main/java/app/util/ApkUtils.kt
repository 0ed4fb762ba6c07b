/*
 * Groups several unrelated helpers in one class that also implements four callback interfaces.
 * Most of the companion code finds native libraries inside the installed APKs. getApkPaths lists
 * the base APK and then any splits, and the two finders scan those archives for lib/abi/name
 * entries. updateCardRadius copies a radius and two card flags onto a card background drawable and
 * recomputes the shadow padding. binarySearchDomain looks up dot-joined domain labels in a sorted,
 * newline-separated byte list.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import app.analytics.EventLogger
import app.card.CardBackgroundDrawable
import app.card.CardViewHost
import app.card.ShadowPadding
import app.time.Clock
import com.google.android.gms.internal.ads.q9
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.measurement.internal.u0_2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.Enumeration
import java.util.HashSet
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ApkUtils : EventLogger, zzb, Clock, ResultCallback {

    /**
     * Uses the GET_SIGNATURES flag and throws NameNotFoundException when the package is not
     * installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager : PackageManager, packageName : String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    override fun d() {
    }

    /**
     * Gives milliseconds since boot, including deep sleep, so the value keeps increasing even if
     * the wall clock is changed.
     */
    override fun c(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun a(code: Int, value: Serializable?) {
    }

    /**
     * Only writes a debug line, and only when the FirebaseCrashlytics tag is loggable at DEBUG
     * level. The bundle is never read.
     */
    override fun i(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun updateCardRadius(q :q9, radius: Float) {
        val backgroundDelegate: CardBackgroundDrawable = q.b as CardBackgroundDrawable
        val cardView: CardViewHost = q.c as CardViewHost
        val useCompatPadding: Boolean = cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardView.getPreventCornerOverlap()
        // The drawable is updated and redrawn only when the radius or either flag has changed, so
        // calls with unchanged values skip the bounds update and the invalidation.
        if (radius != backgroundDelegate.radius || backgroundDelegate.useCompatPadding != useCompatPadding || backgroundDelegate.preventCornerOverlap != preventCornerOverlap) {
            backgroundDelegate.radius = radius
            backgroundDelegate.useCompatPadding = useCompatPadding
            backgroundDelegate.preventCornerOverlap = preventCornerOverlap
            backgroundDelegate.updateBounds(null)
            backgroundDelegate.invalidateSelf()
        }
        // Without compat padding, all four values passed to q.C are zero and no shadow sizes are
        // computed.
        if (!cardView.getUseCompatPadding()) {
            q.C(0, 0, 0, 0)
            return
        }
        val backgroundDelegate2: CardBackgroundDrawable = q.b as CardBackgroundDrawable
        val radius2: Float = backgroundDelegate2.radius
        val maxShadowSize: Float = backgroundDelegate2.maxShadowSize
        // The values are rounded up to whole pixels, so a horizontal 6.2 becomes 7. The horizontal
        // result goes to the first and third arguments of q.C and the vertical result to the
        // second and fourth.
        val horizontal: Double = kotlin.math.ceil(ShadowPadding.calculateHorizontalPadding(radius2, maxShadowSize, cardView.getPreventCornerOverlap()).toDouble())
        val vertical: Double = kotlin.math.ceil(ShadowPadding.calculateVerticalPadding(radius2, maxShadowSize, cardView.getPreventCornerOverlap()).toDouble())
        val horizontalPadding: Int = horizontal.toInt()
        val verticalPadding: Int = vertical.toInt()
        q.C(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    companion object {
        @JvmField
        var instance : ApkUtils? = null

        @JvmStatic
        fun getApkPaths(context : Context) : Array<String> {
            val applicationInfo: ApplicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // With no splits, only sourceDir is returned. With two splits, three paths are
            // returned: the base first, then the splits in their original order.
            return if (splitSourceDirs == null || splitSourceDirs.size == 0) {
                arrayOf<String>(applicationInfo.sourceDir)
            } else Array(splitSourceDirs.size + 1) { index ->
                when (index) {
                    0 -> applicationInfo.sourceDir
                    else -> splitSourceDirs[index - 1]
                }
            }
        }

        @JvmStatic
        fun findLibraryEntry(context: Context, abis: Array<String>, libraryName: String, logger: u0_2): q9? {
            // On a match, the code returns a q9 whose b holds the still-open ZipFile and whose c
            // holds the entry, and that archive is not closed here. An APK with no match is closed
            // before the next path is tried.
            for (apkPath in getApkPaths(context)) {
                var apkFile: ZipFile? = null
                // Up to five attempts to open the APK.
                var openAttempts = 0
                // Each IOException is swallowed. After five failed opens apkFile stays null and
                // that APK is skipped.
                while (openAttempts++ < 5) {
                    try {
                        apkFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (apkFile != null) {
                    var searchAttempts = 0
                    while (searchAttempts++ < 5) {
                        // ABIs are tried in the order given, so the earliest listed ABI that has
                        // the library in this APK wins.
                        for (abi in abis) {
                            val entryName = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
                            u0_2.s("Looking for %s in APK %s...", entryName, apkPath)
                            val entry = apkFile.getEntry(entryName)
                            if (entry != null) {
                                val result = q9(21, false)
                                result.b = apkFile
                                result.c = entry
                                return result
                            }
                        }
                    }
                    try {
                        apkFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun findAbisWithLibrary(context: Context, libraryName: String): Array<String> {
            // Group 1 captures the ABI directory, so "lib/arm64-v8a/libfoo.so" gives "arm64-v8a".
            // libraryName is inserted unquoted, so '.' in it matches any character.
            val start = "lib" + File.separatorChar
            val pattern = Pattern.compile(
                start + "([^\\" +
                        File.separatorChar + "]*)" +
                        File.separatorChar + libraryName
            )
            // Set.add() will take care of deduping ABIs.
            val result: MutableSet<String> = HashSet()
            for (apkPath in getApkPaths(context)) {
                val apkFile: ZipFile
                apkFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                val e: Enumeration<out ZipEntry> = apkFile.entries()
                while (e.hasMoreElements()) {
                    val entry = e.nextElement()
                    val matcher = pattern.matcher(entry.getName())
                    // matches() needs the whole entry name to fit, so the library must sit
                    // directly inside its ABI folder.
                    if (matcher.matches()) {
                        result.add(matcher.group(1))
                    }
                }
                closeQuietly(apkFile)
            }
            // The order follows HashSet iteration, not entry order. An empty array means no APK
            // could be opened or none matched.
            return result.toTypedArray()
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and only IOException is swallowed, so other exceptions from close
            // still propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /*Kotlin Binary Search*/
        @JvmStatic
        fun binarySearchDomain(publicSuffixListBytes: ByteArray, domainBytes: Array<ByteArray>, labelIndex: Int): String? {
            var lo = 0
            // lo and hi are byte offsets into the list, not line numbers. Each pass goes from the
            // midpoint back to the start of the line that contains it.
            var hi = publicSuffixListBytes.size
            while (lo < hi) {
                var mid = (lo + hi) / 2
                // Search for a '\n' that marks the start of a value. Don't go back past the start of the array.
                while (mid > -1 && publicSuffixListBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                mid++

                // Now look for the ending '\n'.
                var end = 1
                // The loop depends on each line ending in a newline. publicSuffixLength works out
                // to end, which is the line length without its newline.
                while (publicSuffixListBytes[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                val publicSuffixLength = mid + end - mid

                var compareResult: Int
                var currentLabelIndex = labelIndex
                var currentLabelByteIndex = 0
                var publicSuffixByteIndex = 0
                var expectDot = false
                // Compares the labels from labelIndex onward byte by byte, as if they were joined
                // with dots. Both sides are masked with 0xff, so bytes compare as unsigned 0 to
                // 255.
                while (true) {
                    val byte: Int
                    if (expectDot) {
                        byte = '.'.code
                        expectDot = false
                    } else {
                        byte = domainBytes[currentLabelIndex][currentLabelByteIndex].toInt() and 0xff
                    }
                    val publicSuffixByte = publicSuffixListBytes[mid + publicSuffixByteIndex].toInt() and 0xff
                    compareResult = byte - publicSuffixByte
                    if (compareResult != 0) {
                        break
                    }
                    publicSuffixByteIndex++
                    currentLabelByteIndex++
                    if (publicSuffixByteIndex == publicSuffixLength) {
                        break
                    }
                    if (domainBytes[currentLabelIndex].size == currentLabelByteIndex) {
                        // We've exhausted our current label. Either there are more labels to compare, in which case we
                        // expect a dot as the next character. Otherwise, we've checked all our labels.
                        if (currentLabelIndex == domainBytes.size - 1) {
                            break
                        } else {
                            currentLabelIndex++
                            currentLabelByteIndex = -1
                            expectDot = true
                        }
                    }
                }
                // A negative difference continues the search before this line, and a positive one
                // continues just past this line's newline.
                if (compareResult < 0) {
                    hi = mid - 1
                } else if (compareResult > 0) {
                    lo = mid + publicSuffixLength + 1
                } else {
                    // The bytes match so far; compare how many bytes are left on each side.
                    val publicSuffixBytesRemaining = publicSuffixLength - publicSuffixByteIndex
                    // Example: labels co and uk against the line co.uk compare c, o, a dot, u and
                    // k. Both sides then have 0 bytes left, so co.uk is returned.
                    var domainBytesRemaining = domainBytes[currentLabelIndex].size - currentLabelByteIndex
                    for (j in currentLabelIndex + 1 until domainBytes.size) {
                        domainBytesRemaining += domainBytes[j].size
                    }
                    if (domainBytesRemaining < publicSuffixBytesRemaining) {
                        hi = mid - 1
                    } else if (domainBytesRemaining > publicSuffixBytesRemaining) {
                        lo = mid + publicSuffixLength + 1
                    } else {
                        return String(publicSuffixListBytes, mid, publicSuffixLength, StandardCharsets.UTF_8)
                    }
                }
            }
            // Null means the range emptied without the joined labels equalling a whole line.
            return null
        }

    }
}
