package managers

import androidx.lifecycle.o0_2
import app.di.provider.RetainedComponentBuilder
import holder.ExtrasHolder

/** Keeps a screen's retained component and its extras holder across configuration changes. */
class RetainedComponentViewModel(
    @JvmField val component: RetainedComponentBuilder,
    @JvmField val savedStateHolder: ExtrasHolder
) : o0_2()
