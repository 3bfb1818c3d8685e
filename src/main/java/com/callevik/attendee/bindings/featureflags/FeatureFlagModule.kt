/*
 * Supplies Hilt singletons describing the device, the app build and the signed-in user, and
 * combines them into the GetConfigFeatureFlag context used for feature flag configuration.
 * PhoneInfo and the UserProfile are each resolved once per component and captured by the
 * GetConfigFeatureFlag object. That object's getters recompute platform, build number, locale and
 * country on every read. GetUserCountry is bound here too, so the config object can take it as a
 * dependency.
 */
package com.callevik.attendee.bindings.featureflags

import android.content.Context
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.common.utilities.PhoneInfo
import com.callevik.common.utilities.getApplicationType
import com.callevik.common.utilities.getPackageVersionCode
import com.callevik.common.utilities.getPhoneInfo
import com.callevik.models.common.UserProfile
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.sync.UserProfileSync
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Module
class FeatureFlagModule {
    @Provides
    @Singleton
    fun providePhoneInfo(@ApplicationContext context: Context): PhoneInfo = context.getPhoneInfo()

    @Provides
    @Singleton
    fun provideUserProfile(@ApplicationContext context: Context): UserProfile? = UserProfileSync.currentProfile(context)

    @Provides
    @Singleton
    fun provideGetConfigFeatureFlags(
        phoneInfo: PhoneInfo,
        userProfile: UserProfile?,
        getUserCountry: GetUserCountry,
        @ApplicationContext context: Context
    ): GetConfigFeatureFlag =
        object : GetConfigFeatureFlag {
            override val deviceId: String
                get() = phoneInfo.deviceId
            override val appVersion: String
                get() = phoneInfo.appVersion
            // Uses SharedApplication.context rather than the injected context, and takes the
            // lower-cased name of the application type.
            override val platform: String
                get() = SharedApplication.context.getApplicationType().name.lowercase()
            override val buildNumber: String
                get() = context.getPackageVersionCode().toString()
            override val locale: String
                get() = Locale.getDefault().toString()
            // Reads only the current value of the flow returned by this call, so later emissions
            // on it are not observed.
            override val userCountry: String
                get() = getUserCountry().value
            override val userId: String
                get() = userProfile?.id ?: ""
            override val email: String
                get() = userProfile?.email ?: ""
            override val organizationId: String
                get() = ""
        }

    @Provides
    @Singleton
    fun provideGetUserCountry(@ApplicationContext context: Context): GetUserCountry =
        object : GetUserCountry {
            override fun invoke(): StateFlow<String> {
                return MutableStateFlow("")
            }
        }

    interface GetUserCountry {
        operator fun invoke(): StateFlow<String>
    }
}
