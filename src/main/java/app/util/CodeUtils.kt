/*
 * Standalone helpers that share no state and never call each other. Several add two or three ints
 * to a size computed from their first argument. Others append parts to a StringBuilder in argument
 * order; those that take a caller's builder change it in place and return its full text, so the
 * caller keeps the appended parts. A few hand a tag and a built message to another object, and
 * byteMultiplier maps a unit index to a power of 1024.
 */
package app.util

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.o0_2
import androidx.lifecycle.q0
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.l4_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdListener
import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.internal.ads.zzgxa
import com.google.android.gms.internal.measurement.zzjr
import com.google.android.gms.internal.play_billing.zzby
import com.google.android.gms.measurement.internal.zzim
import com.google.android.gms.measurement.internal.zzmp
import com.google.android.gms.measurement.internal.zzpk
import com.google.firebase.b_2

import extras.ViewModelExtras

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * The first argument goes through zzby.b before b and c are added, and Int addition wraps on
 * overflow.
 */
fun combineSizes(a: Int, b: Int, c: Int): Int {
    return zzby.b(a) + b + c
}

fun createViewModel(factory: q0, cls: kotlin.jvm.internal.ClassReference, extras: ViewModelExtras): o0_2 {
    return factory.c(b_2.o(cls), extras)
}

fun requireOwner(owner: LifecycleOwner) {
    // Only the owner's null check runs here.
}

/**
 * Index 1 gives 1024^4 (1,099,511,627,776), falling to index 5 giving 1; for example, index 3
 * gives 1024 × 1024 = 1,048,576. The 1024L literal keeps the products in Long so index 1 does not
 * overflow Int, and any index outside 1 to 5 throws NullPointerException.
 */
fun byteMultiplier(unitIndex: Int): Long {
    return when (unitIndex) {
        1 -> 1024L * 1024 * 1024 * 1024
        2 -> 1024L * 1024 * 1024
        3 -> 1024L * 1024
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }
}

/**
 * computeTagSize gives the bytes of the varint-encoded tag for field number a, so field 1 adds 1
 * before b and c.
 */
fun sumWithProtoSize(a: Int, b: Int, c: Int): Int {
    return CodedOutputStream.computeTagSize(a) + b + c
}

/**
 * computeUInt32SizeNoTag gives the varint byte length of a; 300 takes 2 bytes, so sumOfFour(300,
 * 1, 2, 3) is 8.
 */
fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
}

/**
 * Integer division truncates before plus is added, and a zero divisor throws ArithmeticException;
 * for example, (10, 3, 4, 2, 5) gives 30 / 4 = 7, plus 2 is 9, which is above the floor of 5, so
 * 9.
 */
fun boundedSize(part: Int, weight: Int, divisor: Int, plus: Int, floor: Int): Int {
    return maxOf((part * weight) / divisor + plus, floor)
}

/**
 * The value is converted to milliseconds first, so (SECONDS, 5, key) passes 5000 along with the
 * key.
 */
fun timeEntry(unit: TimeUnit, value: Long, key: String): l4_2 {
    return l4_2.a(key, unit.toMillis(value))
}

fun prepareMeasurement(builder: zzim): zzmp {
    val b = builder.n()
    b.f()
    b.k()
    return b
}

/**
 * Reading the element throws IndexOutOfBoundsException for a bad index and NullPointerException
 * for a null element; otherwise the exception is returned, not thrown, for the caller to throw.
 */
fun failCast(index: Int, list: ArrayList<*>): ClassCastException {
    list[index]!!.javaClass
    return ClassCastException()
}

/**
 * Parts join in the order first, a, second, b, so (3, "x=", 4, ", y=") yields "x=3, y=4".
 */
fun joinFields(a: Int, first: String, b: Int, second: String): String {
    return StringBuilder(first).append(a).append(second).append(b).toString()
}

/**
 * The passed builder is mutated, so the caller sees the appended label as well as the returned
 * text.
 */
fun appendViewState(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

fun appendLongAndText(builder: StringBuilder, value: Long, text: String): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * The separator goes before the char, so (sb, ",", 'a') adds ",a".
 */
fun appendStringAndChar(builder: StringBuilder, separator: String, value: Char): String {
    builder.append(separator)
    builder.append(value)
    return builder.toString()
}

fun concatWithInt(prefix: String, middle: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(middle).append(suffix)
}

fun concatMixedParts(
    prefix: String,
    middle: Int,
    separator: String,
    width: Int,
    suffix: String,
): StringBuilder {
    return StringBuilder(prefix).append(middle).append(separator).append(width).append(suffix)
}

fun concatThreeParts(a: String, b: String, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

fun concatAllStrings(p1: String, p2: String, p3: String, p4: String, p5: String): StringBuilder {
    return StringBuilder(p1).append(p2).append(p3).append(p4).append(p5)
}

fun getJsonArray(key: String, jsonObject: JSONObject): JSONArray {
    return JsonUtils.getJSONArray(jsonObject, key, JSONArray())
}

/**
 * When key1 equals key2, the second put overwrites the first and value2 remains.
 */
fun putTwoEntries(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
    map[key1] = value1
    map[key2] = value2
}

fun flushAndReset(client: zzpk) {
    client.E1().f()
    client.h0()
}

/**
 * Returns normally only for null; any non-null value throws ClassCastException.
 */
fun rejectNonNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * The tag is passed first and the message second; ("items: ", 3, tag) sends "items: 3".
 */
fun reportWithCount(prefix: String, count: Int, tag: String) {
    zzdx.f(tag, StringBuilder(prefix).append(count).toString())
}

fun logConcatenated(text: String, detail: String, logger: n_2, tag: String) {
    logger.a(tag, StringBuilder(text).append(detail).toString())
}

/**
 * The listener is appended through its toString, mutating the caller's builder before the text
 * goes out with the tag.
 */
fun logListenerEvent(builder: StringBuilder, listener: MaxAdListener, logger: n_2, tag: String) {
    builder.append(listener)
    logger.a(tag, builder.toString())
}

fun sumOfTwoSizes(a: Int, b: Int, c: Int): Int {
    return zzgxa.c(a) + b + c
}

fun sumWithMeasure(a: Int, b: Int, c: Int): Int {
    return zzjr.g(a) + b + c
}
