/*
 * Gets models from store, each made by factory with extras.
 */
package androidx.lifecycle

import extras.ViewModelExtras

/** Short name for ViewModelProvider(store, factory, extras); a = get(KClass). */
class r0_2(private val store: ViewModelStore, private val factory: q0, private val extras: ViewModelExtras) {
    fun a(modelClass: kotlin.jvm.internal.ClassReference): o0_2 =
        ViewModelProvider(store, q0.toFactory(factory, extras)).get(modelClass.jClass.asSubclass(ViewModel::class.java)) as o0_2
}
