/*
 * Returns an action that opens the privacy policy URL from LocalizedHostProvider in a Chrome tab,
 * passing false as the second argument.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.privacy

import com.callevik.deeplinks.DeeplinkAction
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import javax.inject.Inject

internal class OpenPrivacyPolicy @Inject constructor() {

    operator fun invoke(): DeeplinkAction = DeeplinkAction.OpenInChromeTab(LocalizedHostProvider.getPrivacyPolicyUrl(), false)
}
