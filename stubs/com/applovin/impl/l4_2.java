// Stand-in for the AppLovin SDK's shortened setting entry l4: a key with a value in milliseconds.
package com.applovin.impl;

public final class l4_2 {
    public final String key;
    public final long value;

    private l4_2(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public static l4_2 a(String key, long value) {
        return new l4_2(key, value);
    }
}
