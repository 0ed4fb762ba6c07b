package reflect;

import kotlin.reflect.KProperty;

/** A screen's delegated property (as Kotlin lists them for a class). */
public final class SeriesData {
    public final KProperty<?> property;

    public SeriesData(KProperty<?> property) {
        this.property = property;
    }
}
