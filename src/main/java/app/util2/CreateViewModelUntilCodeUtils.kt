// DELETE THIS FILE when app/util2/CodeUtils.kt comes off the left-out list: CodeUtils.kt holds the
// same function (the view model factories need it, and CodeUtils.kt does not compile yet).
package app.util2

import androidx.lifecycle.o0_2
import androidx.lifecycle.q0
import extras.ViewModelExtras

fun createViewModel(factory: q0, cls: kotlin.jvm.internal.d_2, extras: ViewModelExtras): o0_2 = factory.c(cls.jClass, extras)
