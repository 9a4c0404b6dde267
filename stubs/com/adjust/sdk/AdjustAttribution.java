// Stand-in for the Adjust attribution SDK (com.adjust.sdk). See Adjust.
package com.adjust.sdk;

public class AdjustAttribution {
    public String adid;
    public String network;
    public String campaign;
}
