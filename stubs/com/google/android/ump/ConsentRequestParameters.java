// Stand-in for Google User Messaging Platform (UMP consent): consent is not required, ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(ConsentDebugSettings debugSettings) { this.debugSettings = debugSettings; }

    public static class Builder {
        private ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { debugSettings = settings; return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(debugSettings); }
    }
}
