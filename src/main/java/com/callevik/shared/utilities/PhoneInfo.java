package com.callevik.shared.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Class for reporting out diagnostic details about the current phone.
 *
 */
public class PhoneInfo {

	String deviceId;
	String deviceVersion;
	String deviceModel;
	String deviceMake;
	String carrierName;
	String appVersion;
	

	/**
	 * Creates a new PhoneInfo based on current phone settings.
	 */
	public static PhoneInfo getPhoneInfo(Context context) {
		
		PhoneInfo phoneInfo = new PhoneInfo();

		phoneInfo.deviceId = getDeviceId(context);
		// SDK_INT is the numeric API level, so this reads like "Android OS 23", not a release
		// name.
		phoneInfo.deviceVersion = "Android OS " + android.os.Build.VERSION.SDK_INT;
		phoneInfo.deviceModel = android.os.Build.MODEL;
		phoneInfo.deviceMake = android.os.Build.MANUFACTURER;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		phoneInfo.carrierName = tm.getNetworkOperatorName();
		try {
			// The "B" prefix is prepended to the manifest versionName, so "1.2" is reported as
			// "B1.2".
			phoneInfo.appVersion = "B" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A package not found by its own name leaves this placeholder instead of null, so
			// callers always get a string.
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


	/* Private Helpers */
	
	/**
	 * Gets a unique ID for this device.
	 * 
	 * Returns the ID stored in the settings; if none is stored yet, a random
	 * UUID is generated and stored for later calls.
	 */
	private static String getDeviceId(Context context) {
		String deviceId = SettingsUtils.getString(context, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER);
		// An empty stored value counts as missing, so a blank entry is replaced by a new UUID
		// rather than returned.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			// The new UUID is written back before returning, so later calls reuse it until the
			// setting is cleared.
			SettingsUtils.setString(context, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER, deviceId);
		}
		return deviceId;
	}
	
}
