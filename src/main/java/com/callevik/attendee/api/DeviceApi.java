package com.callevik.attendee.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.callevik.attendee.database.Device;

import java.util.Map;

/**
 * Api calls to support registering devices
 */
public class DeviceApi extends ApiConnection {
    public static final transient String TAG = DeviceApi.class.getName();


    /**
     * Factory for injection; the constructor stays private.
     */
    public static DeviceApi buildForInjection(Context context) {
        return new DeviceApi(context);
    }

    private DeviceApi(Context c) {
        super(c);
    }

    /**
     * Fetch the current device
     * @return device
     * @throws ConnectionException
     */
    @NonNull
    public Device getDevice() throws ConnectionException {
        // Never returns null, per the annotation.
        return fromJson(v3get("/devices/me/", null), Device.class);
    }

    /**
     * Save the device name on the server
     *
     * @param device - device whose public object id identifies the registration
     * @return device - returned with the updated fields
     * @throws ConnectionException
     */
    public Device saveDevice(@NonNull Device device) throws ConnectionException {
        // Only the name is sent; other device fields are left as they are on the server.
        Map<String,String> params = new ArrayMap<String,String>(1);
        params.put("device.name", device.getName());
        // The public object id forms the path, so it must be set on the device passed in.
        return fromJson(v3post("/devices/" + device.getPublicObjectId() + "/", params), Device.class);
    }
}
