/*
 * Rebuilds a Section from a parcel by reading its fields in the order writeToParcel writes them.
 * weight is set after construction because the constructor does not take it, and the style cast
 * throws if another value sits at that position.
 */
package gauge.section

import android.os.Parcel
import android.os.Parcelable

class SectionCreator: Parcelable.Creator<Section?> {
    override fun createFromParcel(parcel: Parcel): Section {
        val section =
            Section(
                startValue = parcel.readFloat(),
                endValue = parcel.readFloat(),
                color = parcel.readInt(),
                position = parcel.readFloat(),
                style = parcel.readSerializable() as Style,
            )
        section.weight = parcel.readFloat()
        section.gauge?.invalidateGauge()
        return section
    }

    override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
}
