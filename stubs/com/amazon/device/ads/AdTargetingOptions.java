// Stand-in for the Amazon Mobile Ads SDK, which no registry here serves.
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

/** Options that a load sends with its request. */
public final class AdTargetingOptions {
    private final Map<String, String> advancedOptions = new HashMap<>();

    public AdTargetingOptions setAdvancedOption(String key, String value) {
        advancedOptions.put(key, value);
        return this;
    }

    /** The option's value, or null when it was not set. */
    public String getAdvancedOption(String key) {
        return advancedOptions.get(key);
    }
}
