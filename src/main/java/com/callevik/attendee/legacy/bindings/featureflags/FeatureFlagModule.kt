/*
 * Hilt bindings in the singleton component that gather the device, user and locale values a
 * feature-flag lookup needs. Device info and the current user profile come from the application
 * context. Both feed into the GetConfigFeatureFlag object, together with the country source. None
 * of the providers is scoped, so each injection calls them again and builds a fresh object.
 */
package com.callevik.attendee.legacy.bindings.featureflags

import android.content.Context
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.android.configuration.model.PhoneInfo
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.models.common.UserProfile
import com.callevik.shared.sync.UserProfileSync
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule {

    @Provides
    fun providePhoneInfo(@ApplicationContext context: Context): PhoneInfo {
        return getPhoneInfo(context)
    }

    /**
     * A nullable binding: Dagger accepts it only where the injection site is also nullable, as the
     * userProfile parameter of provideGetConfigFeatureFlags is.
     */
    @Provides
    fun provideUserProfile(@ApplicationContext context: Context): UserProfile? {
        return UserProfileSync.currentProfile(context)
    }

    @Provides
    fun provideGetUserCountry(): GetUserCountry {
        return object : GetUserCountry {
            override fun invoke(): StateFlow<String> {
                // The user country is not resolved here; always empty
                return MutableStateFlow("")
            }
        }
    }

    @Provides
    fun provideGetConfigFeatureFlags(
        phoneInfo: PhoneInfo,
        userProfile: UserProfile?,
        getUserCountry: GetUserCountry,
        @ApplicationContext context: Context
    ): GetConfigFeatureFlag {
        return object : GetConfigFeatureFlag {
            override val deviceId: String
                get() = phoneInfo.deviceId
            override val appVersion: String
                get() = phoneInfo.appVersion
            /**
             * Platform, build number, country and locale are recomputed on every read, so a
             * default-locale change shows up on the next access.
             */
            override val platform: String
                get() = getApplicationType(context).name.lowercase()
            override val buildNumber: String
                get() = getPackageVersionCode(context).toString()
            override val userCountry: String
                get() = getUserCountry().value
            override val locale: String
                get() = Locale.getDefault().toString()
            /**
             * The profile was captured when this object was built, so userId and email keep that
             * snapshot even if the signed-in user changes later; a null profile yields empty
             * strings for both.
             */
            override val userId: String
                get() = userProfile?.id ?: ""
            override val email: String
                get() = userProfile?.email ?: ""
        }
    }

    /**
     * Abstracts where the user's country comes from; the flag object reads only the flow's current
     * value, never collecting it.
     */
    interface GetUserCountry {
        operator fun invoke(): StateFlow<String>
    }
}
