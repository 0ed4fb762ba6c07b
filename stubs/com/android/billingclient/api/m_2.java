// Stand-in for the Play Billing library: a product to query: id a, type b.
package com.android.billingclient.api;

public class m_2 {
    public final String a;
    public final String b;

    public m_2(l_2 builder) {
        a = builder.a;
        b = builder.b;
    }
}
