/*
 * Collects a snapshot of device and app details. getPhoneInfo builds a new instance and writes its
 * package-private fields directly, and the getters only read them back. The device id is a random
 * UUID created on first use and stored in settings, so later snapshots reuse it until that setting
 * is cleared.
 */
package com.callevik.shared.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.callevik.attendee.utils.SettingsUtils;

import java.util.UUID;

public class PhoneInfo {
    String deviceId;
    String deviceVersion;
    String deviceModel;
    String deviceMake;
    String carrierName;
    String appVersion;

    public static PhoneInfo getPhoneInfo(Context context) {
        PhoneInfo phoneInfo = new PhoneInfo();

        phoneInfo.deviceId = getDeviceId(context);
        // Uses the numeric SDK level, so an SDK_INT of 23 gives "Android OS 23".
        phoneInfo.deviceVersion = "Android OS " + String.valueOf(Build.VERSION.SDK_INT);
        phoneInfo.deviceModel = Build.MODEL;
        phoneInfo.deviceMake = Build.MANUFACTURER;

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneInfo.carrierName = telephonyManager.getNetworkOperatorName();

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The versionName is prefixed with B. If the package manager cannot find this app's
            // own package, the value is "undetectable" instead.
            phoneInfo.appVersion = "B" + packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            phoneInfo.appVersion = "undetectable";
        }

        return phoneInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * When the stored identifier is null or empty, a new UUID is generated and written back before
     * it is returned. Writing it back is what keeps the id stable across calls.
     */
    private static String getDeviceId(Context context) {
        String deviceId = SettingsUtils.getString(context, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER);

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SettingsUtils.setString(context, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER, deviceId);
        }

        return deviceId;
    }
}
