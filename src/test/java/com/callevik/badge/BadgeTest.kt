/*
 * Builds the badge repository and the SetBadge and GetBadge use cases from their modules, then
 * checks that a flag set for Tickets reads true for Tickets only, stays false for Saved, and reads
 * false again once cleared.
 */
package com.callevik.badge

import com.callevik.badge.data.di.BadgeRepositoryModule
import com.callevik.badge.domain.di.BadgeModule
import com.callevik.badge.domain.model.ItemBadge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeTest {

    @Test
    fun `a badge set through SetBadge shows through GetBadge for that item only`() = runBlocking {
        val repository = BadgeRepositoryModule().provideBadgeRepository()
        // Both use cases take this one repository instance, which is what lets the write reach the
        // read.
        val setBadge = BadgeModule().provideSetBadge(repository)
        val getBadge = BadgeModule().provideGetBadge(repository)

        setBadge(ItemBadge.Tickets, true)

        // first() takes the flow's first emitted value, the badge as it stands now.
        assertTrue(getBadge(ItemBadge.Tickets).first())
        assertFalse(getBadge(ItemBadge.Saved).first())

        setBadge(ItemBadge.Tickets, false)
        assertFalse(getBadge(ItemBadge.Tickets).first())
    }
}
