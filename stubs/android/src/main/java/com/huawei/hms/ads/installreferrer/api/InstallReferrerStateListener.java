// Stand-in for com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener, Huawei's Ads
// install referrer SDK (com.huawei.hms:ads-installreferrer, not served): Branch's served SDK
// (io.branch.referral.StoreReferrerHuaweiAppGallery) implements it and does not load without it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
