package com.callevik.deeplinks.processors

import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction

/**
 * Processors are expected to return Unhandled rather than throw when a link isn't theirs, so they
 * can be chained.
 */
interface DeeplinkProcessor {
    /**
     * Transform a deeplink into something else. This can be an action to be `executed` or a new deeplink.
     * @param deeplink [Deeplink] to be transformed
     * @return [DeeplinkAction] a transformation of [deeplink] or [DeeplinkAction.Unhandled] in case
     * the transformation isn't supported
     */
    fun transform(deeplink: Deeplink): DeeplinkAction
}
