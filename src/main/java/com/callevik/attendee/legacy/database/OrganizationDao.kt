package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.legacy.models.organization.Organization

@Dao
abstract class OrganizationDao {
    /** An organization already stored under the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(organizations: List<Organization>)

    @Query("SELECT * FROM organizations")
    abstract fun allOrganizations(): List<Organization>

    /**
     * Deletes all organizations from the database.
     * This removes all entries in the organization storage.
     */
    @Query("DELETE FROM organizations")
    abstract fun deleteAll()
}
