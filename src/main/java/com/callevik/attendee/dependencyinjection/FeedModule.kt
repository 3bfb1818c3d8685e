/*
 * Dagger module that supplies the feed fragment factory for injection.
 */
package com.callevik.attendee.dependencyinjection

import com.callevik.attendee.feed.FeedFragmentFactory
import dagger.Provides

@dagger.Module
class FeedModule {
    @Provides
    fun providesFeedFragmentFactory() = FeedFragmentFactory
}
