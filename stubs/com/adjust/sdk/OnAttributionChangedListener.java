// Stand-in for the Adjust attribution SDK (com.adjust.sdk). See Adjust.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
