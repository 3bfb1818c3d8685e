/*
 * Tests resetAllTables on an in-memory AttendeeRoom that allows main-thread queries, so DAO calls
 * run directly in the test. It stores one organization, resets, and expects the list to be empty.
 * The database is closed after each test.
 */
package com.callevik.attendee.legacy.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.callevik.legacy.models.organization.Organization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The attendee database's full reset, as on a switch of account. */
@RunWith(RobolectricTestRunner::class)
class AttendeeRoomResetTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AttendeeRoom::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun `a full reset clears the stored organizations`() {
        db.organizationDao.insert(listOf(Organization().apply { id = "18000101"; name = "Bay Sound Collective"; vertical = "music" }))
        // Precondition: the insert landed, so an empty list after the reset means rows were
        // removed.
        assertEquals(1, db.organizationDao.allOrganizations().size)

        db.resetAllTables()

        assertEquals(emptyList<Organization>(), db.organizationDao.allOrganizations())
    }
}
