// Stand-in for the Play Billing library: the params of one product to buy: details a, offer token b.
package com.android.billingclient.api;

import androidx.recyclerview.widget.A0_2;

public class d_2 {
    public final j_2 a;
    public final String b;

    public d_2(A0_2 builder) {
        a = (j_2) builder.b;
        b = (String) builder.c;
    }
}
