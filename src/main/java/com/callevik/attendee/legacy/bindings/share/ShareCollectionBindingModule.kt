/*
 * Supplies fragment-scoped ShareCollection instances that turn each ShareableCollection into a
 * Shareable.Collection and hand it to the injected Share, so legacy screens share collections
 * through the common share feature.
 */
package com.callevik.attendee.legacy.bindings.share

import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.Share
import com.callevik.android.shared.presentation.share.ShareableCollection
import com.callevik.attendee.legacy.common.utilities.ShareCollection
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class ShareCollectionBindingModule {

    @Provides
    fun provideShareCollection(
        share: Share,
    ): ShareCollection = object : ShareCollection {
        override fun invoke(collection: ShareableCollection) {
            share(collection.toShareableCollection())
        }
    }

    /**
     * Field names differ between the two models: name becomes title and url becomes baseUrl, while
     * id, affiliateCode and shareSource pass through as they are.
     */
    private fun ShareableCollection.toShareableCollection() = Shareable.Collection(
        id = id,
        title = name,
        baseUrl = url,
        affiliateCode = affiliateCode,
        shareSource = shareSource,
    )
}
