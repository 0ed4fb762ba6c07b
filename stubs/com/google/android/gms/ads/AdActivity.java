// Stand-in for Google Mobile Ads (play-services-ads): the activity full-screen ads run in.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {}
