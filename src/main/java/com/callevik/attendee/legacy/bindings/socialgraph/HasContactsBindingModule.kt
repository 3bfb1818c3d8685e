/*
 * Binds HasContacts for the whole app as a thin adapter over the social data sync.
 */
package com.callevik.attendee.legacy.bindings.socialgraph

import com.callevik.android.features.socialgraph.core.data.repository.HasContacts
import com.callevik.shared.sync.UserProfileSocialDataSync
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HasContactsBindingModule {

    @Provides
    fun providesHasContacts(
        userProfileSocialDataSync: UserProfileSocialDataSync
    ): HasContacts = object : HasContacts {
        // Comparing with true yields false for any result other than true, and the sync is asked
        // again on every invoke with nothing cached here.
        override fun invoke(): Boolean =
            userProfileSocialDataSync.hasContacts() == true
    }
}
