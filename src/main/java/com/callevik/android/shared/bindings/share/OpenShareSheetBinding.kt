/*
 * Fragment-component Hilt module that adapts the OpenShareSheet interface to Share. Each
 * ShareableEvent passed to the returned object is converted to a Shareable.Event and handed
 * straight to Share. The conversion runs again on every call.
 */
package com.callevik.android.shared.bindings.share

import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.domain.model.UTM
import com.callevik.android.features.share.presentation.Share
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.shared.presentation.share.ShareableEvent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class OpenShareSheetBinding {
    @Provides
    fun provideOpenShareSheet(share: Share): OpenShareSheet {
        return object : OpenShareSheet {
            override fun invoke(shareableEvent: ShareableEvent) {
                share(shareableEvent.toShareable())
            }
        }
    }

    /**
     * name becomes the title, a null venue address becomes an empty string, and the remaining
     * fields copy across unchanged.
     */
    private fun ShareableEvent.toShareable(): Shareable.Event {
        /**
         * The [UTM] is not populated in the [ShareableEvent], so no value is set.
         */
        return Shareable.Event(
            id = id,
            title = name,
            url = url,
            shareSource = shareSource,
            venue = venueDisplayAddress.orEmpty(),
            displayDateTime = displayDateTime,
            utm = UTM.NoValue,
            isSuggested = isSuggested,
        )
    }
}
