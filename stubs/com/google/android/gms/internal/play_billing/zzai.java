// Stand-in for the Play Billing library: its immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzai<E> extends AbstractList<E> {
    private final List<E> items;

    private zzai(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> zzai<E> v(Collection<? extends E> items) {
        return new zzai<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
