// Stand-in for the Play Billing library: the builder of a product to query: id a, type b.
package com.android.billingclient.api;

public class l_2 {
    public String a;
    public String b;
}
