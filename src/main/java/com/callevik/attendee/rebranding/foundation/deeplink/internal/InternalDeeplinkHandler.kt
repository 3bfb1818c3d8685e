/*
 * Resolves an internal deep link into a navigation action. It logs the link, starts a background
 * metric for repeated links, merges the link's own query parameters with any passed-in bundle, and
 * delegates to InternalDeeplinkProcessor. A successful result is returned as is after a handled
 * event is tracked. A failure is logged, reported as an unhandled deep link with its first path
 * segment, and replaced by an empty screen list. The metric runs on the injected IO scope, so the
 * action is returned without waiting for it.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.internal

import javax.inject.Inject

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.platform.logger.Logger
import com.callevik.platform.metrics.domain.usecase.TrackRepeatedDeeplinks
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.DeepLinkAction.ScreenBuilderNavigation
import com.callevik.android.di.IoScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resolves and handles internal deep links
 */
class InternalDeeplinkHandler @Inject constructor(
    private val internalDeeplinkProcessor: InternalDeeplinkProcessor,
    private val develytics: Develytics,
    private val logger: Logger,
    private val trackRepeatedDeeplinks: TrackRepeatedDeeplinks,
    @IoScope private val scope: CoroutineScope,
) {
    /**
     * Resolves the given [internalUri] and returns the corresponding screen builder navigation.
     *
     * [externalUri] original deep link that was launched from
     * [uriParams] holds the query parameters parsed from HTTP links
     * [actionForSignIn] high level action to handle postSignIn
     *
     * @returns The corresponding screen builder navigation for the resolved deep link.
     */
    operator fun invoke(
        internalUri: Uri?,
        externalUri: Uri?,
        uriParams: Bundle?,
        analyticsLabel: AnalyticsLabel,
        actionForSignIn: (Array<out String>) -> DeepLinkAction,
    ): DeepLinkAction {
        logger.d("DeeplinkHandler", "Deeplink to process: $internalUri")

        // Started before processing, so the metric is recorded for links that fail to resolve as
        // well.
        trackRepeatedDeeplinks(internalUri = internalUri, externalUri = externalUri)

        return when (
            val navigation = internalDeeplinkProcessor(
                uri = internalUri,
                externalUri = externalUri,
                uriParams = merge(internalUri, uriParams),
                analyticsLabel = analyticsLabel.value,
                actionForSignIn = actionForSignIn,
            )
        ) {
            is Either.Left -> {
                with(navigation.value) {
                    logger.e("InternalDeeplinkHandler", this.message)

                    handleDeeplinkError(
                        uri = internalUri,
                        path = internalUri?.pathSegments?.firstOrNull(),
                        errorMessage = navigation.value.message,
                    )
                }
            }
            is Either.Right -> with(navigation.value) {
                develytics.trackEvent(
                    Event.Deeplink.Handled(
                        uri = internalUri.toString(),
                        origin = externalUri.toString(),
                        feature = Feature.InternalDeeplink,
                    )
                )
                this
            }
        }
    }

    private fun toBundle(map: Map<String, String>): Bundle {
        // Every value stays a String, e.g. query id=5 becomes a bundle entry with key "id" and
        // value "5".
        return bundleOf(*map.map { it.toPair() }.toTypedArray())
    }

    private fun merge(uri: Uri?, uriParams: Bundle?): Bundle {
        return bundleOf().apply {
            uri?.let {
                // Query parameters go in first so that the explicit bundle can override them.
                putAll(toBundle(getQueryParams(it)))
            }

            uriParams?.let { params ->
                putAll(params)
            }
        }
    }

    private fun getQueryParams(queryParams: Uri): Map<String, String> {
        // For a repeated key only the first value is kept, since getQueryParameter returns the
        // first match; a null lookup is stored as an empty string so the map holds no nulls.
        return queryParams.queryParameterNames
            .associateWith { queryParams.getQueryParameter(it) ?: "" }
    }

    private fun handleDeeplinkError(uri: Uri?, path: String?, errorMessage: String?): DeepLinkAction {
        logger.e("InternalDeeplinkHandler", errorMessage.orEmpty())

        // Unlike the external handler, every failure here is reported; there is no skip list.
        develytics.trackError(
            Error.Deeplink(
                name = "UnhandledDeeplink",
                feature = Feature.InternalDeeplink,
                info = path ?: "",
                throwable = Throwable(errorMessage.toString())
            )
        )

        return ScreenBuilderNavigation(listOf())
    }

    /** Keep track of consumed deep links as metrics, preferring the external link when present. */
    private fun trackRepeatedDeeplinks(internalUri: Uri?, externalUri: Uri?) {
        scope.launch {
            if (externalUri != null) {
                trackRepeatedDeeplinks.invoke(externalUri.toString())
            } else {
                // With both URIs null, the text "null" is what gets counted.
                trackRepeatedDeeplinks.invoke(internalUri.toString())
            }
        }
    }
}
