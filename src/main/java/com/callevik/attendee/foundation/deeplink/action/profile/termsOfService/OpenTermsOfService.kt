/*
 * Returns an action that opens the terms of service URL from LocalizedHostProvider in a Chrome
 * tab, with false as the second argument.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.termsOfService

import com.callevik.deeplinks.DeeplinkAction
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import javax.inject.Inject

internal class OpenTermsOfService @Inject constructor() {

    operator fun invoke(): DeeplinkAction = DeeplinkAction.OpenInChromeTab(LocalizedHostProvider.getTosUrl(), false)
}
