/*
 * Turns social graph taps, banner, sheet, permission and post-login outcomes into analytics
 * events. Each public method picks a SocialGraphActions object, wraps it in a
 * SocialGraphAnalyticsEvent with the default social graph category, and makes one trackEvent call
 * on the injected Analytics. The methods share no state and can be called in any order. The two
 * connection-option methods map through exhaustive when expressions, so a new option subtype or
 * ConnectAction value stops compilation until it is mapped here. Only trackConnectableUserLoaded
 * attaches a parameter.
 */
package com.callevik.android.features.socialgraph.core.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectableUser
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import javax.inject.Inject

/**
 * The constructor is internal, so code outside this module cannot create an instance directly.
 */
public class SocialGraphAnalytics @Inject internal constructor(
    private val analytics: Analytics,
) {

    /**
     * Maps the option the user tapped. The auth and registration options map directly, and an
     * AlreadyRegistered option maps by its connectAction. For example, ACCEPT_FOLLOW_REQUEST
     * yields AcceptClicked, reported as AcceptTap.
     */
    public fun trackConnectionOptionPerformed(connectionOption: ConnectionOptionComponent) {
        analytics.trackEvent(
            SocialGraphAnalyticsEvent(
                action = when (connectionOption) {
                    ConnectionOptionComponent.RequiringAuthentication -> SocialGraphActions.SignInAndConnectTap
                    ConnectionOptionComponent.RequiringRegistration -> SocialGraphActions.RegisterToSocialGraphTap
                    is ConnectionOptionComponent.AlreadyRegistered -> when (connectionOption.connectAction) {
                        ConnectAction.SEND_FOLLOW_REQUEST -> SocialGraphActions.FollowClicked
                        ConnectAction.FOLLOW_BACK -> SocialGraphActions.FollowBackClicked
                        ConnectAction.ACCEPT_FOLLOW_REQUEST -> SocialGraphActions.AcceptClicked
                    }
                },
            ),
        )
    }

    public fun trackConnectionOptionAfterLogin(connectionOption: ConnectionOption) {
        // The when runs before trackEvent, so passing RequiringAuthentication throws
        // IllegalArgumentException and no event is sent.
        analytics.trackEvent(
            SocialGraphAnalyticsEvent(
                action = when (connectionOption) {
                    // Unauthenticated options are never tracked after login
                    ConnectionOption.RequiringAuthentication -> throw IllegalArgumentException()
                    ConnectionOption.RequiringRegistration -> SocialGraphActions.PostLoginNavigateToRegistration
                    is ConnectionOption.AlreadyRegistered -> when (connectionOption.connectAction) {
                        null -> SocialGraphActions.PostLoginAlreadyFollowing
                        // For example, a FOLLOW_BACK option after login is reported as
                        // PostLoginAutoFollow, the same as a new follow request.
                        ConnectAction.FOLLOW_BACK, ConnectAction.SEND_FOLLOW_REQUEST -> SocialGraphActions.PostLoginAutoFollow
                        ConnectAction.ACCEPT_FOLLOW_REQUEST -> SocialGraphActions.PostLoginAutoAccept
                    }
                },
            ),
        )
    }

    /**
     * true records MaybeLaterTap and false records CloseButtonTap.
     */
    public fun trackInviteToConnectIgnored(maybeLater: Boolean) {
        val action = if (maybeLater) {
            SocialGraphActions.MaybeLaterClicked
        } else {
            SocialGraphActions.InviteToConnectDismissed
        }
        analytics.trackEvent(SocialGraphAnalyticsEvent(action),)
    }

    public fun trackInviteToConnectShown() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(SocialGraphActions.InviteToConnectShown))
    }

    public fun trackLoadFriendsOnFollowSentSheetShown() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(action = SocialGraphActions.LoadFriendsOnFollowSentSheetShown))
    }

    public fun trackLoadFriendsOnFollowSentSheetDismiss() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(action = SocialGraphActions.LoadFriendsOnFollowSentSheetDismiss))
    }

    public fun trackReadContactsPermissionRequested() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(action = SocialGraphActions.ReadContactsPermissionRequested))
    }

    public fun trackReadContactsPermissionGranted() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(action = SocialGraphActions.ReadContactsPermissionsGranted))
    }

    public fun trackReadContactsPermissionDenied() {
        analytics.trackEvent(SocialGraphAnalyticsEvent(action = SocialGraphActions.ReadContactsPermissionDenied))
    }

    /**
     * The option is sent as a single string parameter built with toString, so the logged value is
     * whatever the connection option's toString returns.
     */
    public fun trackConnectableUserLoaded(connectableUser: ConnectableUser) {
        analytics.trackEvent(SocialGraphAnalyticsEvent(
            action = SocialGraphActions.ConnectableUserLoaded,
            params = listOf(
                Param(
                    id = SocialGraphParamId.ConnectionOption,
                    value = connectableUser.connectionOption.toString(),
                ),
            ),
        ))
    }
}
