// Stand-in for com.huawei.hms.ads.installreferrer.api.InstallReferrerClient (Huawei's Ads install
// referrer SDK, not served), the members Branch's SDK calls. There is no Huawei AppGallery on this
// host: a connection always finishes with FEATURE_NOT_SUPPORTED and no referrer.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("No AppGallery install referrer service on this host");
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
