/*
 * Registers the tweak feature in Hilt's application-wide component. The provided set of tweaks
 * feeds two consumers: a singleton data source, built from a dedicated DataStore, and an initial
 * TweaksState. Both turn the set into a status map with toStatusMap. The last two providers bind
 * the concrete store and data source to the interfaces that callers inject.
 */
package com.callevik.android.configuration.tweaks.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.callevik.android.configuration.tweaks.TweaksState
import com.callevik.android.configuration.tweaks.TweaksStoreImpl
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.checkoutExtraQueryParms
import com.callevik.android.configuration.tweaks.debugPrinterErrors
import com.callevik.android.configuration.tweaks.deliveryMethods
import com.callevik.android.configuration.tweaks.destinationTagsCategory
import com.callevik.android.configuration.tweaks.enableBranch
import com.callevik.android.configuration.tweaks.enableSingleReactContext
import com.callevik.android.configuration.tweaks.magicLink
import com.callevik.android.configuration.tweaks.manageOrganizations
import com.callevik.android.configuration.tweaks.dangerousAdmin
import com.callevik.android.configuration.tweaks.cardReaderDebugMenu
import com.callevik.android.configuration.tweaks.testCardMenu
import com.callevik.android.configuration.tweaks.playStoreOutdated
import com.callevik.android.configuration.tweaks.newLogin
import com.callevik.android.configuration.tweaks.newOnboardingFollow
import com.callevik.android.configuration.tweaks.newOnboardingLocation
import com.callevik.android.configuration.tweaks.popupForOrganizer
import com.callevik.android.configuration.tweaks.structuredContent
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.android.configuration.tweaks.transitions
import com.callevik.android.configuration.tweaks.translateAttendeeCreditsUrl
import com.callevik.android.configuration.tweaks.toStatusMap
import com.callevik.android.configuration.tweaks.datasource.TweaksDataSource
import com.callevik.android.configuration.tweaks.datasource.TweaksDataSourceImpl
import com.callevik.android.configuration.tweaks.model.Tweak
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class TweaksModule {

    /**
     * ElementsIntoSet merges these entries into the multibound Set<Tweak> alongside any other
     * contributions. Duplicates collapse through Tweak.equals, which compares the derived key.
     */
    @Provides
    @ElementsIntoSet
    fun provideLegacyTweaks(): Set<Tweak> = setOf(
        newLogin,
        magicLink,
        tosModal,
        transitions,
        destinationTagsCategory,
        translateAttendeeCreditsUrl,
        newOnboardingLocation,
        newOnboardingFollow,
        popupForOrganizer,
        enableBranch,
        deliveryMethods,
        structuredContent,
        debugPrinterErrors,
        manageOrganizations,
        dangerousAdmin,
        cardReaderDebugMenu,
        testCardMenu,
        playStoreOutdated,
        checkoutExtraQueryParms,
        enableSingleReactContext
    )

    /**
     * Singleton scoping means the whole application shares this one data source, backed by the
     * DataStore qualified with ForTweaks. JvmSuppressWildcards makes Dagger request Set<Tweak>
     * rather than Set<? extends Tweak>, so it matches the multibound set.
     */
    @Provides
    @Singleton
    fun provideTweaksDataSourceImpl(
        @ForTweaks dataStore: DataStore<Preferences>,
        tweaks: Set<@JvmSuppressWildcards Tweak>
    ) = TweaksDataSourceImpl(
        dataStore,
        tweaks.toStatusMap()
    )

    /**
     * This provider is unscoped, so each injection gets a fresh TweaksState built from the current
     * tweak set.
     */
    @Provides
    fun provideInitialState(tweaks: Set<@JvmSuppressWildcards Tweak>) = TweaksState(tweaks.toStatusMap())

    /**
     * Binds the Tweaks interface to TweaksStoreImpl, which Dagger constructs itself.
     */
    @Provides
    fun provideTweaks(store: TweaksStoreImpl): Tweaks = store
    /**
     * Because the impl is singleton-scoped, every TweaksDataSource injection receives that same
     * shared instance.
     */
    @Provides
    fun provideTweaksDataSource(impl: TweaksDataSourceImpl): TweaksDataSource = impl
}
