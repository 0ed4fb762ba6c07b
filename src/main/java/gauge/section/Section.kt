/*
 * Describes one colored value range of a gauge and writes its values to a parcel so SectionCreator
 * can rebuild it.
 */
package gauge.section

import android.os.Parcel
import android.os.Parcelable
import gauge.Gauge

@Suppress("deprecation")
class Section(
    val startValue: Float,
    val endValue: Float,
    val color: Int,
    var position: Float,
    val style: Style,
) : Parcelable {
    internal var weight = 0f

    internal var gauge: Gauge? = null

    /**
     * Takes position before color, unlike the primary constructor, and fixes the style to
     * Style.BUTT.
     */
    constructor(startValue: Float, endValue: Float, position: Float, color: Int) :
        this(startValue, endValue, color, position, Style.BUTT)

    @Throws(IllegalArgumentException::class)
    fun attachTo(gauge: Gauge) {
        // A section may belong to only one gauge; a second attach throws, even for the same gauge.
        if (this.gauge != null) {
            throw IllegalArgumentException(
                "This instance of Section is already attached to a Gauge.",
            )
        } else {
            this.gauge = gauge
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order must match the reads in SectionCreator; gauge is not written.
        parcel.writeFloat(startValue)
        parcel.writeFloat(endValue)
        parcel.writeInt(color)
        parcel.writeFloat(position)
        parcel.writeSerializable(style)
        parcel.writeFloat(weight)
    }

    companion object {
        @JvmField
        val CREATOR = SectionCreator()
    }
}
