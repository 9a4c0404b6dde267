// Stand-in for the Adjust attribution SDK (com.adjust.sdk). See Adjust.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    String externalDeviceId;
    OnAttributionChangedListener attributionListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    /**
     * Empty in this stub, so the secret is dropped, whereas Adjust's own config keeps it to sign
     * its requests.
     */
    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }

    public void setExternalDeviceId(String externalDeviceId) {
        this.externalDeviceId = externalDeviceId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionListener = listener;
    }
}
