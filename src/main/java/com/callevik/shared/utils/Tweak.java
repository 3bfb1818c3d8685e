/*
 * Enumerates switchable features, each with a display title, a summary, a default value and two
 * flags, read through isAttendee and isOrganizer, marking which side it applies to. A switch's
 * default comes either from a boolean resource or from a literal, depending on which constructor
 * built it. getDefault reads the resource whenever its id is non-zero. getKey turns the constant
 * name into a lower-case key, and enabled leaves the current on/off lookup to DebugUtils.
 */
package com.callevik.shared.utils;

import android.content.Context;
import android.support.annotation.BoolRes;

import com.callevik.attendee.utils.DebugUtils;
import com.callevik.ngapi.R;

import java.util.Locale;

public enum Tweak {
    INVITE("Invite", "Invite people to events", R.bool.debug_invite, false, true),
    SELL("Sell", "Allow selling tickets", R.bool.debug_sell, false, true),
    EDIT("Edit", "Editing events", R.bool.debug_edit, false, true),
    GROUPS("Groups", "Show event groups in the events list", R.bool.debug_groups, false, true),
    MANAGE_GROUPS("Manage Groups", "Edit and create groups", R.bool.debug_manage_groups, false, true),
    PURCHASE_REPLAY("Purchase replay", "Make all purchase API calls more than once", false, false, true),
    CARD_READER_DEBUG_MENU("Card reader debug menu", "Show a menu in the card reader fragment to test error states", false, false, true),
    SHOW_WARNING_CARD("Show warning card", "By default we show a card to remind you that you are running a testing build.", false, true, false),
    DISCOVERY_TABLET("Discovery tablet interface", "multi-column cards in discovery on tablets", false, true, false),
    FORCE_NATIVE("Force native purchase", "Always use native purchase, even if the server doesn't want us to.", false, true, false),
    ENABLE_NATIVE("Enable native purchase", "Use native purchase where possible. Trumps 'Force native purchase' above.", true, true, false),
    TRANSITIONS("Transitions", "Fragment and activity transitions", false, true, true),
    SSL_PINNING("SSL Pinning", "Pin SSL connections to known certificates. Disable to make Charles work.", R.bool.debug_ssl_pinning, true, true);

    private String  mTitle;
    private String  mSummary;
    @BoolRes
    private int     mBooleanRes = 0;
    private boolean mAttendee;
    private boolean mOrganizer;
    private boolean mDefault;

    /**
     * Resource-backed constructor: mDefault stays false, and getDefault reads the resource
     * instead.
     */
    Tweak(String title, String summary, int booleanRes, boolean attendee, boolean organizer) {
        mTitle = title;
        mSummary = summary;
        mBooleanRes = booleanRes;
        mAttendee = attendee;
        mOrganizer = organizer;
    }

    /**
     * Literal-default constructor: mBooleanRes keeps 0, which getDefault takes as the signal to
     * return mDefault.
     */
    Tweak(String title, String subtitle, boolean def, boolean attendee, boolean organizer) {
        mTitle = title;
        mSummary = subtitle;
        mDefault = def;
        mAttendee = attendee;
        mOrganizer = organizer;
    }

    /**
     * Derived from the constant name, for example MANAGE_GROUPS gives "manage_groups". Locale.US
     * keeps the lower-casing the same whatever the device language.
     */
    public String getKey() {
        return toString().toLowerCase(Locale.US);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSummary() {
        return mSummary;
    }

    /**
     * An id of 0 means the literal default applies; otherwise the boolean resource is read, so the
     * value can vary with resource configuration.
     */
    public boolean getDefault(Context context) {
        return mBooleanRes == 0 ? mDefault : context.getResources().getBoolean(mBooleanRes);
    }

    public boolean isAttendee() {
        return mAttendee;
    }

    public boolean isOrganizer() {
        return mOrganizer;
    }

    public boolean enabled(Context context) {
        return DebugUtils.enabled(context, this);
    }
}
