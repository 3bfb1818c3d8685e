/*
 * Fetches a profile's encrypted id through a lazily built ProfileBffService and stores it in
 * settings. A failed fetch stores null. Reads go through CredentialsStorageImpl.onLogged, which
 * picks between a null result and the stored value.
 */
package com.callevik.shared.sync

import android.content.Context
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.language.core.Either
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.network.profile.ProfileBFFApi
import com.callevik.legacy.network.profile.ProfileBffService
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class UserEncryptedIdSync(
    private val context: Context,
    private val getHost: GetHost,
    private val retrofit: Retrofit,
    private val moshi: Moshi
   ) : IUserEncryptedIdSync {

    /**
     * Built on first use. It clones the injected Retrofit with a base URL from getHost and a
     * converter made from the injected Moshi.
     */
    private val profileBffService by lazy {
        // Retrofit tries converters in order, so the existing Moshi factories are removed from the
        // copy. This keeps them from handling bodies before the new one.
        val moshiFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        ProfileBffService(
            context,
            retrofit.newBuilder()
                .baseUrl("https://${getHost()}.com/")
                .apply { converterFactories().removeAll(moshiFactories) }
                .addConverterFactory(MoshiConverterFactory.create(moshi.newBuilder().build()))
                .build()
                .create(ProfileBFFApi::class.java)
        )
    }

     override suspend fun syncEncryptedUserId(context: Context, profileId: String) {
        when (val result = profileBffService.getProfileEncryptedId(profileId)) {
            is Either.Left -> {
                // A Left result overwrites any previously stored id with null.
                setProfileEncryptedId(context, null)
            }
            is Either.Right -> {
                setProfileEncryptedId(context, result.value.encryptedId.value)
            }
        }
     }

    override fun currentProfileEncryptedId(context: Context): String? {
        return CredentialsStorageImpl(context).onLogged(
            { null },
            { SettingsUtils.getString(context, SettingsUtils.StringKey.USER_ENCRYPTED_ID) }
        )
    }

    override fun setProfileEncryptedId(context: Context, encryptedId: String?) {
        SettingsUtils.setString(context, SettingsUtils.StringKey.USER_ENCRYPTED_ID, encryptedId)
    }
}
