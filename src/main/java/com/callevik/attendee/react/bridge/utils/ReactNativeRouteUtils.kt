package com.callevik.attendee.react.bridge.utils

import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.guides.ui.GuidesReactFragment
import com.callevik.attendee.rebranding.profile.ui.ProfileReactFragment
import com.callevik.attendee.rebranding.savedevents.ui.SavedEventsFragment
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsReactFragment

/**
 * Maps a fragment's simple class name to the index of its React Native bottom tab.
 * Unknown names fall back to the first tab.
 */
@Suppress("MagicNumber")
fun String.findReactNativeTabIndex(): Int {
    return when (this) {
        DiscoveryReactFragment::class.java.simpleName -> {
            0
        }
        GuidesReactFragment::class.java.simpleName -> {
            1
        }
        // Guides and saved events share tab 1, so either fragment selects the same tab.
        SavedEventsFragment::class.java.simpleName -> {
            1
        }
        MyTicketsReactFragment::class.java.simpleName -> {
            2
        }
        ProfileReactFragment::class.java.simpleName -> {
            3
        }
        else -> 0
    }
}
