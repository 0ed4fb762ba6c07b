// Stand-in for the AppLovin SDK: an ad's type (named only).
package com.applovin.impl.sdk.ad;

public final class g_2 {}
