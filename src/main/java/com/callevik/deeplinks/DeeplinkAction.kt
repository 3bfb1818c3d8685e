package com.callevik.deeplinks

import android.content.Context
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Closed set of outcomes a deeplink can resolve to; a when over it must cover every subtype, so
 * adding one forces each handler to decide what to do with it.
 */
sealed class DeeplinkAction {
    /**
     * A deeplink that does nothing.
     */
    data object NoOp : DeeplinkAction()

    /**
     * The action resolves to something that can be done with the context.
     */
    class ContextBased(val action: (context: Context) -> Unit) : DeeplinkAction()

    /**
     * Show an error to the user with the given [message]
     */
    class ShowError(val message: String) : DeeplinkAction()

    /**
     * Navigate the user by re-instantiating a back stack with the given [stack]. [original] is the
     * original deeplink uri that triggered this navigation action. [params] is supplied if the
     * deeplink had query params that should be propagated to the screen that will be launched.
     */
    class Navigate(
        val stack: List<ScreenBuilder>,
        val original: String,
        val params: Map<String, String> = emptyMap()
    ) : DeeplinkAction()

    /**
     * Open the [url] in a Chrome custom tab.
     */
    class OpenInChromeTab(val url: String, val multiWindow: Boolean) : DeeplinkAction()

    /**
     * Show the feed.
     */
    data object ShowFeed : DeeplinkAction()

    /**
     * A magic link [token] for [provider].
     */
    class MagicLink(val token: String, val provider: String) : DeeplinkAction()

    /**
     * We were unable to handle this [deeplink].
     */
    class Unhandled(val deeplink: String) : DeeplinkAction()
}
