/*
 * Holds one instance of each of four attendee API clients, all created from the Context passed to
 * the constructor. It also exposes one process-wide instance through a static getter and setter.
 */
package com.callevik.shared.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.api.DeviceApi;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.api.InvitationsApi;
import com.callevik.attendee.api.OrdersApi;

public class CallevikComponent {
    /**
     * Stays null until setComponent is called; getComponent returns whatever was set last and
     * never creates an instance itself.
     */
    private static CallevikComponent sComponent;

    @NonNull
    protected OrdersApi mOrdersApi;

    @NonNull
    protected DeviceApi mDeviceApi;

    @NonNull
    protected InvitationsApi mInvitationsApi;

    @NonNull
    protected EventsApi mEventsApi;

    public CallevikComponent(Context context) {
        mOrdersApi = OrdersApi.buildForInjection(context);
        mDeviceApi = DeviceApi.buildForInjection(context);
        mInvitationsApi = new InvitationsApi(context);
        mEventsApi = EventsApi.buildForInjection(context);
    }

    public static CallevikComponent getComponent() {
        return sComponent;
    }

    public static void setComponent(CallevikComponent component) {
        sComponent = component;
    }

    /**
     * ordersApi and deviceApi are final, so a subclass cannot override them, unlike
     * getInvitationsApi and getEventsApi.
     */
    @NonNull
    public final OrdersApi ordersApi() {
        return mOrdersApi;
    }

    @NonNull
    public final DeviceApi deviceApi() {
        return mDeviceApi;
    }

    @NonNull
    public InvitationsApi getInvitationsApi() {
        return mInvitationsApi;
    }

    @NonNull
    public EventsApi getEventsApi() {
        return mEventsApi;
    }
}
