// Stand-in for Google User Messaging Platform (UMP consent): consent is not required, ads may be requested.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    public final List<String> testDeviceHashedIds;

    ConsentDebugSettings(List<String> ids) { testDeviceHashedIds = ids; }

    public static class Builder {
        private final List<String> ids = new ArrayList<>();

        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String hashedId) { ids.add(hashedId); return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(ids); }
    }
}
