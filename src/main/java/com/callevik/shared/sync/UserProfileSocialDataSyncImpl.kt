/*
 * Caches an encrypted profile id and a has-contacts flag in settings, filled from
 * ProfileBffService by syncUserSocialData. A successful fetch stores shareUserId and whether the
 * contact count is positive, while a null id or a failed fetch clears both. The readers return
 * null in the onUnlogged branch and otherwise parse what was stored.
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

class UserProfileSocialDataSyncImpl (
    private val context: Context,
    private val getHost: GetHost,
    private val retrofit: Retrofit,
    private val moshi: Moshi
) : UserProfileSocialDataSync {
    /**
     * Built once on first use, so getHost is read only then. Any inherited MoshiConverterFactory
     * is removed before a fresh one is added, because Retrofit asks converter factories in order
     * and the inherited one would otherwise handle responses first.
     */
    private val profileBffService: ProfileBffService by lazy {
        val converterFactories = retrofit.converterFactories().filterIsInstance<MoshiConverterFactory>()
        retrofit.newBuilder()
            .baseUrl("https://${getHost()}.com/")
            .apply { converterFactories().removeAll(converterFactories) }
            .addConverterFactory(moshi.newBuilder().build().let(MoshiConverterFactory::create))
            .build()
            .create(ProfileBFFApi::class.java)
            .let { service -> ProfileBffService(context, service) }
    }

    override suspend fun syncUserSocialData(context: Context, profileId: String?) {
        // A null id means signed out: there is nothing to sync, and the cached data is cleared.
        when (val userProfileData = profileBffService.getProfileUserData(profileId ?: return clearAllData())) {
            is Either.Left -> {
                val networkFailure = userProfileData.value
                // A failed fetch clears both stored values rather than keeping the previous ones.
                clearAllData()
            }
            is Either.Right -> {
                with(userProfileData.value) {
                    setProfileEncryptedId(context, data.shareUserId)
                    // A null contact count counts as 0, so null or 0 stores false and 3 stores
                    // true.
                    this@UserProfileSocialDataSyncImpl.setHasContacts(
                        (data.contacts ?: 0) > 0
                    )
                }
            }
        }
    }

    override fun currentProfileEncryptedId(context: Context): String? =
        CredentialsStorageImpl(context).onLogged(
            onUnlogged = { null },
            onLogged = { readProfileEncryptedId(context) }
        )

    private fun readProfileEncryptedId(context: Context): String? {
        return SettingsUtils.getString(context, SettingsUtils.StringKey.USER_ENCRYPTED_ID)
    }

    fun setProfileEncryptedId(context: Context, profileEncryptedId : String?) {
        SettingsUtils.setString(
            context,
            SettingsUtils.StringKey.USER_ENCRYPTED_ID,
            profileEncryptedId
        )
    }

    /**
     * toBooleanStrictOrNull accepts only "true" or "false", so the "null" text written by
     * clearAllData, or a missing key, reads back as null.
     */
    override fun hasContacts(): Boolean? =
        CredentialsStorageImpl(context).onLogged(
            onUnlogged = { null },
            onLogged = {
                SettingsUtils.getString(context, SettingsUtils.StringKey.HAS_CONTACTS)?.toBooleanStrictOrNull()
            },
        )


    override fun setHasContacts(hasContacts: Boolean?) {
        // A null flag is written as the text "null", which keeps three states in one string
        // setting.
        SettingsUtils.setString(context, SettingsUtils.StringKey.HAS_CONTACTS, hasContacts.toString())
    }

    override fun clearAllData() {
        setProfileEncryptedId(context, null)
        setHasContacts(null)
    }
}
