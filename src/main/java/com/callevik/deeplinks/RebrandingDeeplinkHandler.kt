/*
 * Turns an incoming deeplink into a DeeplinkAction for the app to perform. Spark links are first
 * resolved to a real URI through resolveSparkUrl. If that throws a ConnectionException, the result
 * is a ShowError whose message is picked by the exception's status. If it succeeds, the URI is
 * wrapped in a new Deeplink that keeps the original referrer. Plain and resolved links then go
 * through processDeeplink, which records campaign parameters for links with a query, and
 * screenForUri, which drops http links that isCallevikUrl rejects and passes the rest to the
 * processor.
 */
package com.callevik.deeplinks

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.deeplinks.processors.DeeplinkProcessor
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.platform.logger.Logger
import java.net.URI

private const val TAG = "DeeplinkHandler"

class RebrandingDeeplinkHandler(
    private val logger: Logger,
    private val processor: DeeplinkProcessor,
    private val resolveSparkUrl: (String) -> URI,
    private val onHandlePushNotificationDeeplink: (Deeplink) -> Unit,
    private val onSettingCampaingParameters: (Deeplink) -> Unit,
    private val resolveTranslation: (Int) -> String,
    private val isCallevikUrl: (String) -> Boolean
) {

    /**
     * The push notification callback receives the incoming deeplink, not the resolved one, and
     * runs after the action is chosen, even when that action is an error.
     */
    fun handleIntent(deeplink: Deeplink): DeeplinkAction {
        logger.i(TAG, "opening url ${deeplink.original} from intent $deeplink")

        val action: DeeplinkAction = if (deeplink.isSparkUrl) {
            // Only ConnectionException becomes Left; any other exception from resolveSparkUrl
            // propagates out of handleIntent.
            when (val result = fetchFromSparkPost(deeplink)) {
                is Either.Left -> handleSparkpostError(result.value, deeplink)
                is Either.Right -> {
                    val realDeepLink = result.value
                    processDeeplink(Deeplink(realDeepLink, deeplink.referrer))
                }
            }
        } else {
            processDeeplink(deeplink)
        }

        onHandlePushNotificationDeeplink(deeplink)

        return action
    }

    private fun processDeeplink(deeplink: Deeplink): DeeplinkAction {
        if (deeplink.hasQuery) {
            onSettingCampaingParameters(deeplink)
        }

        return screenForUri(deeplink)
    }

    private fun screenForUri(deeplink: Deeplink): DeeplinkAction {
        try {
            // Http links that isCallevikUrl rejects are logged and dropped with NoOp rather than
            // opened.
            return if (deeplink.isHttp && !isCallevikUrl(deeplink.original)) {
                logger.e(
                    TAG,
                    "Tried to intercept external url ${deeplink.original}",
                    Throwable()
                )
                DeeplinkAction.NoOp
            } else {
                processor
                    .transform(deeplink)
                    .also { logger.i(TAG, "parsed $deeplink to ${deeplink.normalizedPath}") }
            }
        } catch (e: Exception) {
            logger.e(TAG, "Can't deal with deep link ${deeplink.original}", e)
            return handleUnsupportedDeeplink(deeplink, true)
        }
    }

    private fun fetchFromSparkPost(deeplink: Deeplink): Either<ConnectionException, URI> {
        return try {
            resolveSparkUrl(deeplink.original).right()
        } catch (e: ConnectionException) {
            e.left()
        }
    }

    private fun handleSparkpostError(exception: ConnectionException, deeplink: Deeplink) =
        when (exception.status) {
            ResultStatus.SERVER_ISSUE -> {
                openWithError(
                    deeplink,
                    resolveTranslation(R.string.sparkpost_gateway_error)
                )
            }

            ResultStatus.HTTP_ILLEGAL_STATE,
            ResultStatus.NO_RESULTS -> {
                openWithError(
                    deeplink,
                    resolveTranslation(R.string.sparkpost_not_found_error)
                )
            }

            else -> {
                openWithError(
                    deeplink,
                    resolveTranslation(R.string.sparkpost_no_internet_error)
                )
            }
        }

    private fun openWithError(deeplink: Deeplink, error: String): DeeplinkAction.ShowError {
        return DeeplinkAction.ShowError(error).also {
            // The new Exception only gives the log entry a stack trace.
            logger.e(TAG, "Callevik deeplink not handle by the app: ${deeplink.original}", Exception())
        }
    }

    private fun handleUnsupportedDeeplink(
        deeplink: Deeplink,
        forceExternalBrowser: Boolean,
    ): DeeplinkAction {
        return if (deeplink.isHttp && forceExternalBrowser) {
            logger.e(TAG, "Callevik deeplink not handle by the app: $deeplink", Exception())

            DeeplinkAction.OpenInChromeTab(deeplink.original, false)
        } else {
            DeeplinkAction.NoOp
        }
    }
}
