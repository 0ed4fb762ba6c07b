/*
 * Groups static helpers for system bars, tracing, clamping, duration formatting, recursive
 * deletion, lazy values, components, storage and a tool info dialog, plus an abstract base that
 * connects a dots indicator to a pager. The companion's toolInfoDialog is shared state:
 * showDialogLayout stores each dialog it builds, and dismissDialog later closes whichever one is
 * stored. Below API 29, isTraceEnabled caches the reflected trace tag and method in companion
 * fields on first success. Subclasses supply the adapter lookup, the observer registration and the
 * DotsPager. attachPagerToIndicator calls them in that order and then refreshes the indicator.
 */
package app.ui

import ads.nativead.NativeAdManager
import bindings.ViewFinder
import dialog.DialogBuilder
import bytes.ByteStrings
import callbacks.IdCallback
import callbacks.NativeAdLoadListener
import com.renviria.metalscanner.R
import common.NamedImpl
import common.Serializer
import compat.SystemBarsHelper
import components.Component
import components.Dependency
import consent.ActionClickListener
import consent.AppExecutors
import consent.ConsentChecker
import contexts.ContextUtils
import coroutines.CoroutineLauncher
import coroutines.DispatcherHolder
import coroutines.UnmatchedBranchException
import functions.Action
import functions.Supplier
import images.ImageFetchers
import imagerequests.LoadRequestBuilder
import indicators.DotsIndicator
import indicators.DotsPager
import io.FileSystem
import io.Path
import io.Source
import lazyinit.Lazy
import lazyinit.LazyMode
import lazyinit.LazyWithInit
import lazyinit.LazyWithState
import lazyinit.SyncLazy
import lazyinit.UninitializedValue
import net.Headers
import net.PagerListener
import net.Url
import owners.ViewListener
import storage.Config
import storage.Descriptor
import tasks.LogEvent
import tasks.LogTag
import tasks.LoggerHolder
import time.TimeUnitWrapper
import tracing.TraceChecker
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import com.applovin.impl.sdk.ad.g_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.TreeSet

abstract class CommonUtils {
  companion object {
    /**
     * Cache for isTraceEnabled below API 29. While isTagEnabledMethod is null, the reflective
     * lookup has not yet succeeded.
     */
    @JvmField var traceTagApp = 0L
    @JvmField var isTagEnabledMethod: Method? = null
    const val DEFAULT_FLAG = 0
    @JvmField var thread: Thread? = null
    const val DEFAULT_VALUE = 0

    /**
     * Shared by showDialogLayout, which overwrites it with each new dialog, and by dismissDialog.
     * A replaced dialog is not dismissed.
     */
    @JvmField var toolInfoDialog: AlertDialog? = null

    @JvmStatic
    fun setSystemBarsVisible(window: Window, visible: Boolean) {
      // API 35 and API 30 and above go to SystemBarsHelper, so the flag path below runs only
      // before API 30.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        SystemBarsHelper.setVisibleApi35(window, visible)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        SystemBarsHelper.setVisibleApi30(window, visible)
      } else {
        val decorView = window.decorView
        var visibility = decorView.systemUiVisibility
        // Visible clears the three layout flags and hidden sets them. Every other bit of the
        // current systemUiVisibility is kept.
        visibility =
          if (visible) {
            visibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .inv()
          } else {
            visibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          }
        decorView.systemUiVisibility = visibility
      }
    }

    @JvmStatic
    fun parseVaryHeaders(headers: Headers): Set<String> {
      // Stays null until a Vary header is seen, so a header set without one returns emptySet()
      // without allocating.
      var result: TreeSet<String>? = null
      var i = 0
      val size = headers.size
      while (i < size) {
        if ("Vary".equals(headers.name(i), ignoreCase = true)) {
          val value = headers.value(i)
          if (result == null) {
            // Case-insensitive ordering makes names that differ only in case count once. For
            // example, "Vary: Accept, accept" plus "Vary: Origin" yields {Accept, Origin}.
            result = TreeSet(String.CASE_INSENSITIVE_ORDER)
          }
          // Entries are split on commas and trimmed, and all Vary headers are merged into the same
          // set.
          for (varyField in value.split(',')) {
            result.add(varyField.trim())
          }
        }
        i++
      }
      return result ?: emptySet()
    }

    @JvmStatic
    fun logFine(event: LogEvent, tag: LogTag, text: String) {
      // The text is left-justified and padded to 22 characters so the event names line up. For
      // example, tag A and text "open" give "A open" followed by 18 spaces, then ": " and the
      // event name.
      LoggerHolder.log.fine(tag.name + " " + String.format("%-" + 22 + "s", text) + ": " + event.name)
    }

    @JvmStatic
    fun beginTraceSection(name: String) {
      // Android trace section names may be at most 127 characters, so longer names are cut to
      // their first 127 rather than rejected.
      Trace.beginSection(name.take(127))
    }

    /**
     * Returns lowerBound for values below it and upperBound for values above it. The bounds are
     * not checked for order, and NaN fails both comparisons and comes back unchanged.
     */
    @JvmStatic
    fun clampFloat(value: Float, lowerBound: Float, upperBound: Float): Float {
      if (value < lowerBound) {
        return lowerBound
      }
      if (value > upperBound) {
        return upperBound
      }
      return value
    }

    /**
     * Same rule as clampFloat for Int. adjustFontWeight relies on it, e.g. clampInt(1100, 1, 1000)
     * gives 1000.
     */
    @JvmStatic
    fun clampInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
      if (value < minimumValue) {
        return minimumValue
      }
      if (value > maximumValue) {
        return maximumValue
      }
      return value
    }

    @JvmStatic
    fun convertTimeUnit(duration: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
      // The conversion is done by the target's wrapped unit, which is passed the source's wrapped
      // unit.
      return targetUnit.value.convert(duration, sourceUnit.value)
    }

    @JvmStatic
    fun createNamedComponent(firstName: String, lastName: String): Component<NamedImpl> {
      // A new NamedImpl is built from the two names on each call and captured by the factory of a
      // component typed to NamedImpl.
      val api = NamedImpl(firstName, lastName)
      val builder = Component.builder(NamedImpl::class.java)
      builder.type = 1
      builder.factory = IdCallback(14, api)
      return builder.build()
    }

    @JvmStatic
    fun instantiateClass(modelClass: Class<*>): ViewModel {
      try {
        // Only a no-argument constructor is looked up, with no accessibility override. A class
        // without one fails with NoSuchMethodException, and a non-public one fails with
        // IllegalAccessException; both are wrapped below.
        val constructor = modelClass.getDeclaredConstructor()
        // An exception thrown by the constructor itself surfaces as InvocationTargetException, and
        // a class that is not a ViewModel surfaces as ClassCastException. Neither is caught here.
        return constructor.newInstance() as ViewModel
      } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
      }
    }

    /**
     * Deletes the contents of `directory`, returning quietly if it does not exist. Throws the first
     * IOException raised while deleting, after all entries have been tried.
     */
    @JvmStatic
    fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
      // Holds the first failure only. Later failures are dropped so every entry still gets its
      // attempt.
      var exception: IOException? = null

      // A missing directory ends the call quietly. The directory itself is never deleted, only
      // what it contains.
      for (file in try {
        fileSystem.list(directory)
      } catch (_: FileNotFoundException) {
        return
      }) {
        try {
          if (fileSystem.metadata(file).isDirectory) {
            // Subdirectories are emptied first. If that throws, the catch below records the
            // failure and the delete of that subdirectory is skipped.
            deleteRecursively(fileSystem, file)
          }
          fileSystem.delete(file)
        } catch (e: IOException) {
          if (exception == null) {
            exception = e
          }
        }
      }

      exception?.let { throw it }
    }

    @JvmStatic
    fun dismissDialog(ctx: Activity) {
      val current = toolInfoDialog
      // Skipped while the activity is finishing or destroyed. The reference in toolInfoDialog is
      // not cleared here.
      if (current != null && !ctx.isFinishing && !ctx.isDestroyed) {
        // The isShowing check covers a dialog that was created but never shown, as when
        // showDialogLayout found the activity finishing.
        if (current.isShowing) {
          current.dismiss()
        }
      }
    }

    @JvmStatic
    fun formatDuration(durationNanos: Long): String {
      // Rounds half away from zero and picks µs, ms or s so the number stays below 1000. For
      // example, 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2 ms; 999,499 ns stays 999
      // µs; 999,500 ns rounds to 1 ms; and -1,500,000 ns gives -2,000,000 / 1,000,000 = -2 ms.
      val formatted =
        if (durationNanos <= -999500000) {
          "${(durationNanos - 500000000) / 1000000000} s "
        } else if (durationNanos <= -999500) {
          "${(durationNanos - 500000) / 1000000} ms"
        } else if (durationNanos <= 0) {
          "${(durationNanos - 500) / 1000} \u00b5s"
        } else if (durationNanos < 999500) {
          "${(durationNanos + 500) / 1000} \u00b5s"
        } else if (durationNanos < 999500000) {
          "${(durationNanos + 500000) / 1000000} ms"
        } else {
          "${(durationNanos + 500000000) / 1000000000} s "
        }

      // Left-pads to six characters. The seconds forms carry a trailing space to match the
      // two-character units, so "2 ms" gets two leading spaces.
      return String.format("%6s", formatted)
    }

    @JvmStatic
    fun createSdkComponent(name: String, extractor: g_2): Component<NamedImpl> {
      val builder = Component.builder(NamedImpl::class.java)
      builder.type = 1
      // The component declares Context as a required dependency, and the factory receives name and
      // extractor as given.
      builder.add(Dependency.required(Context::class.java))
      builder.factory = NativeAdLoadListener(3, name, extractor)
      return builder.build()
    }

    @JvmStatic
    fun isTraceEnabled(): Boolean {
      // From API 29 the check goes to TraceChecker; older releases take the reflective path below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return TraceChecker.isEnabled()
      } else {
        try {
          // The lookup repeats until it succeeds: if getField or getMethod throws,
          // isTagEnabledMethod stays null and the next call retries. traceTagApp is set before the
          // method, so a non-null method means the tag is loaded.
          if (isTagEnabledMethod == null) {
            traceTagApp =
              Trace::class.java
                .getField("TRACE_TAG_APP")
                .getLong(null /* static field */)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
          }
          return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
          // A failure thrown by isTagEnabled itself is rethrown, unwrapped if it is a
          // RuntimeException and wrapped otherwise. A failure of the reflection is logged at
          // verbose level and reported as tracing disabled.
          if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
              throw cause
            } else throw RuntimeException(cause)
          } else {
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            return false
          }
        }
      }
    }

    @JvmStatic
    fun urlCacheKey(url: Url): String {
      // The URL string is UTF-8 encoded, hashed with MD5 and hex-encoded, giving a fixed-length
      // key that is equal for equal URL strings.
      return ByteStrings.encodeUtf8(url.url).digest("MD5").hex()
    }

    @JvmStatic
    fun lazyByMode(mode: LazyMode, initializer: Action): Lazy =
      when (mode.ordinal) {
        0 -> SyncLazy(initializer)
        1 -> {
          // Both stateful variants keep the initializer and start with currentValue set to
          // UninitializedValue.INSTANCE.
          val lazy = LazyWithInit()
          lazy.initializer = initializer
          lazy.currentValue = UninitializedValue.INSTANCE
          lazy
        }
        2 -> {
          val lazy = LazyWithState()
          lazy.initializer = initializer
          lazy.currentValue = UninitializedValue.INSTANCE
          lazy
        }
        else -> throw UnmatchedBranchException(0)
      }

    /**
     * Builds the same SyncLazy as ordinal 0 of lazyByMode, taking a Supplier instead of an Action.
     */
    @JvmStatic
    fun <T> unsafeLazy(initializer: Supplier<T>): SyncLazy<T> = SyncLazy(initializer)

    /**
     * listOf with one argument gives a read-only list of size one.
     */
    @JvmStatic
    fun <T> toSingletonList(item: T): List<T> = listOf(item)

    /**
     * Returns null whenever no adjustment applies: before API 31, with an undefined or zero
     * adjustment, or with a null typeface. Callers must keep their current typeface on null.
     */
    @JvmStatic
    fun adjustFontWeight(
      configuration: Configuration,
      typeface: Typeface?,
    ): Typeface? {
      // Apply the font weight adjustment from configuration if available
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
        configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
        configuration.fontWeightAdjustment != 0
      ) {
        if (typeface != null) {
          // The adjustment is added to the current weight and clamped to FontStyle's range, with
          // italic kept. For example, 400 + 300 = 700, while 900 + 300 = 1200 is clamped to 1000.
          val newWeight =
            clampInt(
              value = typeface.weight + configuration.fontWeightAdjustment,
              minimumValue = FontStyle.FONT_WEIGHT_MIN,
              maximumValue = FontStyle.FONT_WEIGHT_MAX,
            )

          return Typeface.create(typeface, newWeight, typeface.isItalic)
        }
      }

      return null
    }

    /**
     * Builds the tool info dialog, stores it, shows it while the activity is alive, requests a
     * native ad, fills image and text by typePosition and binds both buttons. A missing view
     * throws NullPointerException naming that view's resource.
     */
    @JvmStatic
    fun showDialogLayout(
      activity: Activity,
      typePosition: Int,
      consentChecker: ConsentChecker,
      appExecutors: AppExecutors,
      allow: Action,
      deny: Action,
    ) {
      val inflater = activity.layoutInflater

      // Inflated without a parent, so the root's own layout params are not applied; the window
      // size is set explicitly below.
      val root = inflater.inflate(R.layout.tool_info_dialog, null, false)

      // Each required child is looked up in turn; the first one missing is reported below
      var missingId = R.id.toolInfoAdContainer
      val adContainer = ViewFinder.findChildViewById(R.id.toolInfoAdContainer, root) as LinearLayout?
      if (adContainer != null) {
        missingId = R.id.toolInfoImage
        val nativeImage = ViewFinder.findChildViewById(R.id.toolInfoImage, root) as ShapeableImageView?
        if (nativeImage != null) {
          missingId = R.id.toolInfoText
          val descriptionText: TextView? = ViewFinder.findChildViewById(R.id.toolInfoText, root) as MaterialTextView?
          if (descriptionText != null) {
            missingId = R.id.toolInfoAllow
            val allowButton: View? = ViewFinder.findChildViewById(R.id.toolInfoAllow, root) as MaterialButton?
            if (allowButton != null) {
              missingId = R.id.toolInfoDeny
              val denyButton: View? = ViewFinder.findChildViewById(R.id.toolInfoDeny, root) as MaterialButton?
              if (denyButton != null) {
                missingId = R.id.toolInfoTitle
                if ((ViewFinder.findChildViewById(R.id.toolInfoTitle, root) as MaterialTextView?) != null) {
                  // The layout root must be a ConstraintLayout; any other root type fails here
                  // with ClassCastException.
                  val rootLayout = root as ConstraintLayout

                  // configure the builder's parameters before creating the dialog
                  val dialogBuilder = DialogBuilder(activity)
                  val params = dialogBuilder.params
                  params.l = false
                  params.p = rootLayout
                  // The previous dialog reference is overwritten without being dismissed, so
                  // dismissDialog reaches only the latest one.
                  toolInfoDialog = dialogBuilder.create()

                  // Wide layouts fill the window; otherwise the dialog wraps its content.
                  if (appExecutors.isWide()) {
                    toolInfoDialog?.window?.setLayout(
                      ViewGroup.LayoutParams.MATCH_PARENT,
                      ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                  } else {
                    toolInfoDialog?.window?.setLayout(
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                      ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                  }

                  toolInfoDialog?.window?.setBackgroundDrawable(
                    ColorDrawable(activity.getColor(R.color.dialog_window_background))
                  )

                  // Showing is skipped for a finishing or destroyed activity, but the setup below
                  // still runs on the unshown dialog.
                  if (!activity.isFinishing && !activity.isDestroyed) {
                    toolInfoDialog?.show()
                  }

                  // The ad is requested into adContainer before the layout may be hidden
                  // below.
                  if (AdManager.enabled) {
                    NativeAdManager.loadAd(
                      activity,
                      activity.getString(R.string.native_dialog),
                      adContainer,
                      true,
                      consentChecker,
                      appExecutors,
                    )
                  }

                  // Outside wide layouts the ad container is hidden, so a loaded ad is visible
                  // only in wide layouts.
                  if (!appExecutors.isWide()) {
                    adContainer.visibility = View.GONE
                  }

                  // A typePosition outside 0..5 leaves the image and text exactly as inflated.
                  when (typePosition) {
                    // Each case queues its drawable into the image through the fetcher for the
                    // image's context, and sets the matching text right away.
                    0 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_0
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_detector))
                    }
                    1 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_1
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_scanner))
                    }
                    2 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_2
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_magnetic))
                    }
                    3 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_3
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_emf))
                    }
                    4 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_4
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_gmc))
                    }
                    5 -> {
                      val imageLoader = ImageFetchers.get(nativeImage.context)
                      val requestBuilder = LoadRequestBuilder(nativeImage.context)
                      requestBuilder.data = R.drawable.tool_image_5
                      requestBuilder.target(nativeImage)
                      imageLoader.enqueue(requestBuilder.build())
                      descriptionText.setText(activity.getString(R.string.tool_info_calibration))
                    }
                  }

                  // Each button gets its action together with the activity; the third argument
                  // differs between allow and deny.
                  allowButton.setOnClickListener(ActionClickListener(activity, allow, 0))

                  denyButton.setOnClickListener(ActionClickListener(activity, deny, 1))
                  return
                }
              }
            }
          }
        }
      }
      // Reached when any required view is missing. missingId holds the first absent ID, so the
      // message names that view.
      val resourceName = root.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each call builds a fresh coroutine scope from the shared dispatcher plus a newly created
     * job, so storages made here do not share a job.
     */
    @JvmStatic
    fun createStorage(
      fileName: String,
      serializer: Serializer,
    ): Descriptor =
      Descriptor(
        fileName,
        serializer,
        Config.DIConfiguration,
        CoroutineLauncher.newScope(
          ContextUtils.plus(DispatcherHolder.dispatcher, CoroutineLauncher.newJob())
        ),
      )

    /**
     * Stores the listener as a view tag under viewListenerTag. A later call replaces it, and
     * readers must fetch it with the same key.
     */
    @JvmStatic
    fun View.setViewListener(viewListener: ViewListener) {
      setTag(R.id.viewListenerTag, viewListener)
    }

    /**
     * Reads a line holding a non-negative decimal int. The digits are scanned first, then the
     * number is parsed from the buffer, and the rest of the line must be empty. "42\n" gives 42,
     * while "-1\n" and "42x\n" throw IOException.
     */
    @JvmStatic
    fun Source.readIntFromSource(): Int {
      try {
        require(1L)
        var seen = 0L
        while (true) {
          val next = seen + 1L
          // End of input stops the scan with whatever has been seen so far.
          if (!request(next)) {
            break
          }
          val c = buffer.getByte(seen)
          // digits, or a leading minus sign, belong to the number
          if (c >= '0'.code && c <= '9'.code || seen == 0L && c == '-'.code.toByte()) {
            seen = next
            continue
          }
          // no digit or sign at the start of the number
          if (seen == 0L) {
            throw NumberFormatException(
              "Expected a digit or '-' but was 0x${c.toString(16)}"
            )
          }
          break
        }

        val result = buffer.readDecimalLong()
        val fullStatement = readUtf8LineStrict(Long.MAX_VALUE)
        // Negatives, values above Int.MAX_VALUE and trailing text on the line are all rejected
        // with one message showing the number and the rest of the line.
        if (result < 0L || result > Int.MAX_VALUE || fullStatement.isNotEmpty()) {
          throw IOException("expected an int but was \"$result$fullStatement\"")
        }
        return result.toInt()
      } catch (e: NumberFormatException) {
        throw IOException(e.message)
      }
    }
  }

  /**
   * Attaches [indicator] to the adapter of [pager], observes the adapter's data changes and
   * refreshes the indicator.
   */
  open fun attachPagerToIndicator(
    indicator: DotsIndicator,
    pager: ViewGroup,
  ) {
    // error() throws IllegalStateException when the subclass finds no adapter, before any observer
    // is registered.
    val adapter =
      getPagerAdapter(pager)
        ?: error(
          "Please set an adapter to the view pager (1 or 2) or the recycler " +
            "before initializing the dots indicator"
        )

    // The observer is registered before the indicator receives its pager, and the listener holds
    // the indicator so data changes reach it.
    registerObserver(pager = pager, adapter = adapter, dataChanged = PagerListener(2, indicator))

    indicator.setPager(createDotsPager(pager = pager, adapter = adapter))
    indicator.refresh()
  }

  /**
   * Returning null makes attachPagerToIndicator fail. A non-null result goes unchanged to
   * registerObserver and createDotsPager.
   */
  abstract fun getPagerAdapter(pager: ViewGroup): Any?

  abstract fun createDotsPager(
    pager: ViewGroup,
    adapter: Any,
  ): DotsPager

  /**
   * Called once per attachPagerToIndicator call, with the same adapter that createDotsPager then
   * receives.
   */
  abstract fun registerObserver(
    pager: ViewGroup,
    adapter: Any,
    dataChanged: PagerListener,
  )

  abstract fun onAttach()

  abstract fun onDetachPager()

  /**
   * Not called from this class; onReset defaults to a no-op and isDotsEnabled to false.
   */
  open fun onReset() {}

  open fun isDotsEnabled(): Boolean = false
}
