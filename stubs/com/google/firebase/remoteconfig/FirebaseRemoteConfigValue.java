// Stand-in for a Firebase Remote Config value (FirebaseRemoteConfigValue), with the members the
// app's code calls. getSource() answers one of FirebaseRemoteConfig's VALUE_SOURCE_* constants.
// See FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public long asLong() {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getSource() {
        return source;
    }
}
