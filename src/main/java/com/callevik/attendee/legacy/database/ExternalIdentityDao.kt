/*
 * Room access to external_identity rows, each tying a user id to a provider: inserts that replace
 * on conflict, lookup by user and provider, and deletes by row id, of all rows, or of all but a
 * list.
 */
package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.legacy.models.social.ExternalIdentity

@Dao
abstract class ExternalIdentityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(externalIdentities: List<ExternalIdentity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(externalIdentity: ExternalIdentity)

    /**
     * Null when this user has no row for the provider.
     */
    @Query("SELECT * FROM external_identity WHERE user_id == :id AND external_provider == :provider")
    abstract fun getExternalIdentity(
        id: String,
        provider: ExternalIdentity.Provider
    ): ExternalIdentity?

    @Query("DELETE FROM external_identity")
    abstract fun deleteAll()

    @Query("DELETE FROM external_identity WHERE id == :id")
    abstract fun delete(id: String)

    /**
     * Matches the id column, not user_id; an empty list deletes every row, since NOT IN () holds
     * for all.
     */
    @Query("DELETE FROM external_identity WHERE id NOT IN (:externalIdentityIds)")
    abstract fun keepOnlySomeIdentities(externalIdentityIds: List<String>)
}
