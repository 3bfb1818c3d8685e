/*
 * Chains two processors. The current processor runs first, and next is asked about the same
 * deeplink only when current returns Unhandled. The default next always answers Unhandled.
 */
package com.callevik.deeplinks.processors

import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction

class DelegatedDeeplinkProcessor(
    private val current: DeeplinkProcessor,
    private val next: DeeplinkProcessor = object : DeeplinkProcessor {
        override fun transform(deeplink: Deeplink): DeeplinkAction = deeplink.toUnhandled()
    }
) : DeeplinkProcessor {
    override fun transform(deeplink: Deeplink): DeeplinkAction {
        val currentResult = current.transform(deeplink)
        return currentResult.takeUnless { it is DeeplinkAction.Unhandled } ?: next.transform(deeplink)
    }
}
