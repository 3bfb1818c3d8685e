/*
 * Contract for a cached encrypted profile id and has-contacts flag, refreshed by
 * syncUserSocialData and wiped by clearAllData.
 */
package com.callevik.shared.sync

import android.content.Context

interface UserProfileSocialDataSync {
    fun currentProfileEncryptedId(context: Context): String?
    fun hasContacts() : Boolean?
    fun setHasContacts(hasContacts: Boolean?)
    suspend fun syncUserSocialData(context: Context, profileId: String?)
    fun clearAllData()
}
