/*
 * Turns an external deep link into a navigation action. It records the affiliate code, asks the
 * preprocessor to map the external URI to an internal one, and passes that to
 * InternalDeeplinkHandler with the HTTP deep-link label. When the result is a screen-builder
 * navigation, the discovery screen is inserted at the front of its screen list, and other action
 * types pass through unchanged. A null link or a failed mapping gives an empty screen list, and
 * the failure is reported unless its first path segment matches a skipped checkout or terms path.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.external.feature

import android.net.Uri
import android.os.Bundle
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.rebranding.deeplink.DeepLinkPreprocessor
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.foundation.deeplink.TrackAffiliateCode
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkHandler
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.DeepLinkAction.ScreenBuilderNavigation
import javax.inject.Inject

/**
 * Resolves and handles external deep links
 */
class ExternalDeeplinkHandler @Inject constructor(
    private val deepLinkPreprocessor: DeepLinkPreprocessor,
    private val internalDeeplinkHandler: InternalDeeplinkHandler,
    private val develytics: Develytics,
    private val trackAffiliateCode: TrackAffiliateCode,
) {
    /**
     * Resolves the given [externalUri] and returns the corresponding screen builder navigation.
     * If the [externalUri] is null, an empty navigation is returned.
     *
     * [uriParams] holds the query parameters parsed from HTTP links
     * [actionForSignIn] high level action to handle postSignIn
     *
     * @returns The corresponding screen builder navigation for the resolved deep link.
     */
    operator fun invoke(
        externalUri: Uri?,
        uriParams: Bundle?,
        actionForSignIn: (Array<out String>) -> DeepLinkAction,
    ): DeepLinkAction {
        if (externalUri != null) {
            // Affiliate tracking runs before preprocessing, so it is recorded even for links that
            // cannot be mapped; exceptions from it are caught inside TrackAffiliateCode.
            trackAffiliateCode(externalUri)
            return when (
                val internalUri = deepLinkPreprocessor(externalUri)
            ) {
                is Either.Left -> {
                    with(internalUri.value) {
                        // Only the first path segment is reported, e.g. a link with path /tos/page
                        // gives "tos", which the skip list then silences.
                        handleError(
                            path = externalUri.pathSegments?.firstOrNull(),
                            errorMessage = this.message,
                        )
                    }
                }
                is Either.Right -> with(internalUri.value) {
                    develytics.trackEvent(
                        Event.Deeplink.Handled(
                            uri = externalUri.toString(),
                            origin = externalUri.toString(),
                            feature = Feature.ExternalDeeplink,
                        )
                    )
                    // Whatever the internal handler returns, including its own empty navigation on
                    // failure, becomes this branch's result.
                    return@with internalDeeplinkHandler(
                        internalUri = this,
                        externalUri = externalUri,
                        uriParams = uriParams,
                        analyticsLabel = AnalyticsLabel.DEEPLINK_HTTP,
                        actionForSignIn = actionForSignIn,
                    ).let {
                        // Prepend DiscoveryReactFragment for external deep links
                        if (it is ScreenBuilderNavigation) {
                            // Index 0 puts discovery first, e.g. screens [Event] become
                            // [Discovery, Event]; an empty list from a failed internal lookup
                            // becomes [Discovery].
                            it.copy(screens = it.screens.toMutableList().apply {
                                add(0, DiscoveryReactFragment.screenBuilder())
                            })
                        } else {
                            it
                        }
                    }
                }
            }
        }
        // Reached only when externalUri is null; the null path means this error is never skipped.
        return handleError(null, "Deeplink is null")
    }

    private fun handleError(path: String?, errorMessage: String?): ScreenBuilderNavigation {
        if (!getSkipPathToError(path)) {
            develytics.trackError(
                Error.Deeplink(
                    name = "UnhandledDeeplink",
                    feature = Feature.ExternalDeeplink,
                    info = path ?: "",
                    throwable = Throwable(errorMessage.toString())
                )
            )
        }
        return ScreenBuilderNavigation(listOf())
    }

    private fun getSkipPathToError(path: String?): Boolean {
        // A null path is never skipped, so null links and links without path segments are always
        // reported.
        if (path == null) return false
        // Matching uses contains, so any segment containing one of these strings, such as
        // "tos-accept", is also skipped.
        return listOf(
            "checkout-widget-external-redirect",
            "checkout-widget-external-payment-redirect",
            "checkout-external",
            "tos",
        ).any { path.contains(it) }
    }
}
