/*
 * Returns an action that opens a fixed, hard-coded form URL in a Chrome tab, passing false as the
 * second argument.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.suggestImprovements

import com.callevik.deeplinks.DeeplinkAction
import javax.inject.Inject

internal class OpenSuggestImprovements @Inject constructor() {

    operator fun invoke(): DeeplinkAction = DeeplinkAction.OpenInChromeTab("https://docs.google.com/forms/d/e/1FAIpQLSen46svwE0AHZFNWmS_wtc2m0pmUJfVk3hjv7VjF3jgu12SrA/viewform?usp=sf_link", false)
}
