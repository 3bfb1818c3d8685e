/*
 * Reads and renames the current device record through the inherited v3 request helpers: getDevice
 * fetches the fixed "me" path, and saveDevice posts back only the device name.
 */
package com.callevik.shared.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.callevik.shared.api.transport.ApiConnection;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Device;

import java.util.Map;

/**
 * API for getting and updating device metadata.
 */
public class DeviceApi extends ApiConnection {

  public static DeviceApi buildForInjection(Context context) {
    return new DeviceApi(context);
  }

  private DeviceApi(Context context) {
    super(context);
  }

  @NonNull
  public Device getDevice() throws ConnectionException {
    return v3get(
        "/devices/me/",
        null,
        Device.class);
  }

  public Device saveDevice(@NonNull Device device) throws ConnectionException {
    // Only the name is sent, under the key "device.name"; the target path is built from the
    // device's public object id, so the device must already carry one.
    Map<String, String> data = new ArrayMap<>(1);
    data.put("device.name", device.getName());
    return v3post(
        "/devices/" + device.getPublicObjectId() + "/",
        data,
        Device.class);
  }
}
