// Stand-in for the Adjust attribution SDK (com.adjust.sdk), whose servers can't be had here. See Adjust.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
