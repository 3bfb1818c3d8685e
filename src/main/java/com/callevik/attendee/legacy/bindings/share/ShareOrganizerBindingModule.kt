/*
 * Supplies fragment-scoped ShareOrganizer instances that convert each ShareableOrganizer into a
 * Shareable.Organizer and pass it to the injected Share.
 */
package com.callevik.attendee.legacy.bindings.share

import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.Share
import com.callevik.android.shared.presentation.share.ShareableOrganizer
import com.callevik.attendee.legacy.common.utilities.ShareOrganizer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ShareOrganizerBindingModule {

    @Provides
    fun provideShareOrganizer(
        share: Share,
    ): ShareOrganizer = object : ShareOrganizer {
        override fun invoke(organizer: ShareableOrganizer) {
            share(organizer.toShareable())
        }
    }

    /**
     * The mapping matches the collection binding: name goes to title and url goes to baseUrl,
     * while id, affiliateCode and shareSource pass through unchanged.
     */
    private fun ShareableOrganizer.toShareable() = Shareable.Organizer(
        id = id,
        title = name,
        baseUrl = url,
        affiliateCode = affiliateCode,
        shareSource = shareSource,
    )
}
