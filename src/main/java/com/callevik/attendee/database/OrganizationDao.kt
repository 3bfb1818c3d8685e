/*
 * Persists Organization rows, overwriting a row with the same key on insert, and reads them back
 * singly by org_id or all at once.
 */
package com.callevik.attendee.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.models.organization.Organization

@Dao
abstract class OrganizationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(organization: Organization?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(organizations: List<Organization?>?)

    /**
     * Gives null when no row has that org_id.
     */
    @Query("SELECT * FROM organizations WHERE org_id = :id")
    abstract fun getOrganization(id: String?): Organization?

    @Query("SELECT * FROM organizations")
    abstract fun allOrganizations(): List<Organization?>?

    @Query("DELETE FROM organizations")
    abstract fun deleteAll()
}
