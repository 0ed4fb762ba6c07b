package androidx.lifecycle;

import android.os.Bundle;

/** Short name of the provider of saved state handles: m is the state restored for it, cleared once consumed. */
public class i {
    public Bundle m;
}
