/*
 * Stores ExternalIdentity rows keyed by eid_id and provider, replacing existing rows on insert. It
 * reads them either once by id and provider or as LiveData by id. It deletes rows by id,
 * wholesale, or by keeping only a given id list.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.social.ExternalIdentity
import com.callevik.models.social.ExternalIdentity.Provider

@Dao
abstract class ExternalIdentityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(externalIdentity: ExternalIdentity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(externalIdentities: List<ExternalIdentity?>?)

    /**
     * The LiveData is observed by Room and emits again whenever external_identities changes.
     */
    @Query("SELECT * FROM external_identities WHERE eid_id = :id")
    abstract fun getExternalIdentityLiveData(id: String?): LiveData<List<ExternalIdentity?>?>?

    @Query("SELECT * FROM external_identities WHERE eid_id = :id AND provider = :provider")
    abstract fun getExternalIdentity(id: String?, provider: Provider?): ExternalIdentity?

    @Query("DELETE FROM external_identities WHERE eid_id = :id")
    abstract fun delete(id: String?)

    /**
     * Every row whose eid_id is absent from the list is deleted; an empty list matches all rows
     * with a non-null eid_id.
     */
    @Query("DELETE FROM external_identities WHERE eid_id not in (:externalIdentityIds)")
    abstract fun keepOnlySomeIdentities(externalIdentityIds: List<String?>?)

    @Query("DELETE FROM external_identities")
    abstract fun deleteAll()
}
