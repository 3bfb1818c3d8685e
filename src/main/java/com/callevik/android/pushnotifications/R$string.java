/*
 * Integer string resource IDs for the titles and descriptions of two notification channels,
 * printer and other.
 */
package com.callevik.android.pushnotifications;

public final class R$string {
    public static final int event_notification_channel_other = 2132017640;
    public static final int event_notification_channel_other_description = 2132017641;
    public static final int event_notification_channel_printer = 2132017642;
    public static final int event_notification_channel_printer_description = 2132017643;
}
