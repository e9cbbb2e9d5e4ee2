package com.quavera.adnetworkmediation;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's ad-network mediation state. The app fills _testDevices, and the custom events add
 * each id to their requests.
 */
public class RRAdNetworkMediation {
    private static final RRAdNetworkMediation s_instance = new RRAdNetworkMediation();

    public final List<String> _testDevices = new ArrayList<String>();

    public static RRAdNetworkMediation instance() {
        return s_instance;
    }
}
