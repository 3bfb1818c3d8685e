/*
 * Defines the closed set of social graph analytics actions, each a singleton carrying a fixed name
 * string. SocialGraphAnalytics picks one per tracking call and wraps it in a
 * SocialGraphAnalyticsEvent. Each action's reported name is the string passed here, not the Kotlin
 * object name, and the two often differ.
 */
package com.callevik.android.features.socialgraph.core.domain.analytics

import com.callevik.android.analytics.analytics.Event

/**
 * The constructor argument is the only source of the Event.Action name, so renaming an object
 * leaves its reported name unchanged.
 */
public sealed class SocialGraphActions(override val name: String) : Event.Action {
    public data object ConnectableUserLoaded : SocialGraphActions(name = "ConnectableUserLoaded")

    // ACTION ITEMS
    public data object FollowClicked : SocialGraphActions(name = "FollowTap")
    /**
     * Chosen for an already registered user whose connect action is FOLLOW_BACK.
     */
    public data object FollowBackClicked : SocialGraphActions(name = "FollowBackTap")
    public data object AcceptClicked : SocialGraphActions(name = "AcceptTap")
    /**
     * Sent only when the invite banner is ignored with maybeLater set to true.
     */
    public data object MaybeLaterClicked : SocialGraphActions(name = "MaybeLaterTap")

    // INVITE TO CONNECT BANNER
    public data object InviteToConnectShown : SocialGraphActions(name = "ShareAlertShown")
    /**
     * Sent when the invite banner is ignored with maybeLater false.
     */
    public data object InviteToConnectDismissed : SocialGraphActions(name = "CloseButtonTap")

    // REGISTRATION
    public data object SignInAndConnectTap : SocialGraphActions(
        name = "SignInAndConnectTap",
    )
    public data object RegisterToSocialGraphTap : SocialGraphActions(
        name = "RegisterToSocialGraphTap",
    )
    public data object PostLoginNavigateToRegistration : SocialGraphActions(
        name = "PostLoginNavigateToRegistration",
    )
    /**
     * After login, an already registered user with a null connect action.
     */
    public data object PostLoginAlreadyFollowing : SocialGraphActions(
        name = "PostLoginAlreadyFollowing",
    )
    /**
     * Covers both FOLLOW_BACK and SEND_FOLLOW_REQUEST after login, so those two cases share one
     * event.
     */
    public data object PostLoginAutoFollow : SocialGraphActions(
        name = "PostLoginAutoFollow",
    )
    public data object PostLoginAutoAccept : SocialGraphActions(
        name = "PostLoginAutoAccept",
    )

    /**
     * The object names mention loading friends, while the reported names describe a
     * follow-request-sent sheet.
     */
    public data object LoadFriendsOnFollowSentSheetShown : SocialGraphActions(
        name = "FollowRequestSentSheetShown",
    )

    public data object LoadFriendsOnFollowSentSheetDismiss : SocialGraphActions(
        name = "FollowRequestSentSheetDismissed",
    )

    // CONTACTS
    public data object ReadContactsPermissionRequested : SocialGraphActions(
        name = "ReadContactsPermissionRequested",
    )
    /**
     * The object name is plural, but the reported name is the singular
     * ReadContactsPermissionGranted.
     */
    public data object ReadContactsPermissionsGranted : SocialGraphActions(
        name = "ReadContactsPermissionGranted",
    )
    public data object ReadContactsPermissionDenied : SocialGraphActions(
        name = "ReadContactsPermissionDenied",
    )
}
