/*
 * Adds webViewRteFeatureFlag to the set of FeatureFlag values that Dagger multibinds in the
 * singleton component, where ElementsIntoSet merges it with sets from other providers.
 */
package com.callevik.attendee.legacy.report.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
internal class WebViewRteFeatureFlagModule {

    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> {
        return setOf(webViewRteFeatureFlag)
    }
}
