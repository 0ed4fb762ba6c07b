package components

/** A dependency's type, told apart by a qualifier annotation (Unqualified when it has none). */
class QualifiedType(
    val qualifier: Class<*>,
    val type: Class<*>,
) {
    override fun equals(other: Any?): Boolean =
        other is QualifiedType && type == other.type && qualifier == other.qualifier

    override fun hashCode(): Int = type.hashCode() * 1000003 xor qualifier.hashCode()

    override fun toString(): String =
        if (qualifier == Unqualified::class.java) type.name else "@" + qualifier.name + " " + type.name

    /** The qualifier of a dependency declared without one. */
    annotation class Unqualified

    companion object {
        @JvmStatic
        fun of(type: Class<*>): QualifiedType = QualifiedType(Unqualified::class.java, type)
    }
}
