// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

/** The app key and the testing and logging flags, which hold for every ad in the process. */
public final class AdRegistration {
    private static String appKey = "";
    private static boolean testing;
    private static boolean logging;

    private AdRegistration() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }

    public static boolean isTestingEnabled() {
        return testing;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static boolean isLoggingEnabled() {
        return logging;
    }
}
