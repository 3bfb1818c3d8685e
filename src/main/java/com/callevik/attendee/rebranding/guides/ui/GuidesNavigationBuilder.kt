/*
 * Chooses the screen for the guides entry. It returns the React guides screen when the flag check
 * passes and saved events otherwise. The calling thread blocks inside runBlocking until that check
 * completes.
 */
package com.callevik.attendee.rebranding.guides.ui

import com.callevik.attendee.rebranding.featureflag.domain.IsGuidesEnabled
import com.callevik.attendee.rebranding.savedevents.ui.SavedEventsFragment
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class GuidesNavigationBuilder @Inject constructor(
    private val isGuidesEnabled: IsGuidesEnabled
) {

    operator fun invoke(): ScreenBuilder = runBlocking {
        if (isGuidesEnabled()) {
            GuidesReactFragment.screenBuilder()
        } else {
            SavedEventsFragment.screenBuilder()
        }
    }
}
