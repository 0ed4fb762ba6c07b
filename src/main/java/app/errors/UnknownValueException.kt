package app.errors

/** A value outside the cases the code knows (such as an unknown enum ordinal). */
class UnknownValueException(val kind: Int) : RuntimeException()
