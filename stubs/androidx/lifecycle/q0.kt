package androidx.lifecycle

import extras.ViewModelExtras

/** Short name for ViewModelProvider.Factory: a = create(Class), b = create(KClass, extras), c = create(Class, extras). */
interface q0 {
    fun a(modelClass: Class<*>): o0_2 =
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")

    fun b(modelClass: kotlin.jvm.internal.ClassReference, extras: ViewModelExtras): o0_2 = c(modelClass.jClass, extras)

    fun c(modelClass: Class<*>, extras: ViewModelExtras): o0_2 = a(modelClass)

    companion object {
        /** A q0 that hands on to a real factory. */
        @JvmStatic
        fun of(factory: ViewModelProvider.Factory): q0 = object : q0 {
            override fun a(modelClass: Class<*>): o0_2 = factory.create(modelClass.asSubclass(ViewModel::class.java)) as o0_2
        }

        /** A real factory that hands on to a q0 with the given extras. */
        @JvmStatic
        fun toFactory(factory: q0, extras: ViewModelExtras): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.c(modelClass, extras) as T
        }
    }
}
