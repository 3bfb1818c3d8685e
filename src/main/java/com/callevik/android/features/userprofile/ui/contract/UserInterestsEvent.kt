/*
 * Interests events that are also UserProfileEvents: load the current selection, or add interests
 * with a fromScratch flag.
 */
package com.callevik.android.features.userprofile.ui.contract

public sealed class UserInterestsEvent : UserProfileEvent() {
    public data object LoadCurrentSelectedInterests : UserInterestsEvent()
    public class OnAddInterests(public val fromScratch: Boolean) : UserInterestsEvent()
}
