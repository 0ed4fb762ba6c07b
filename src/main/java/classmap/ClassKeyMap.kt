package classmap

/** The view model classes that the component builds, by class name (also named ViewModelKeys). */
class ClassKeyMap(private val map: Map<Any?, Any?>) {
    fun containsKey(modelClass: Class<*>): Boolean = map.containsKey(modelClass.name)
}
