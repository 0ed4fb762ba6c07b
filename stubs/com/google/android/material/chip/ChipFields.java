// The Chip field the code reads under its short name `i`: the chip's own check listener, which the
// served Material (1.4.0) keeps private as onCheckedChangeListenerInternal.
package com.google.android.material.chip;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class ChipFields {
    private ChipFields() {}

    public static CompoundButton.OnCheckedChangeListener i(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
