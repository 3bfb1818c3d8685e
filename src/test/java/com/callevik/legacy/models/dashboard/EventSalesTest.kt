/*
 * Checks how EventSales.fillEmpties pads a minute-grouped series: within a given range, periods
 * already present are kept as the same objects and each missing minute gets a new period; with no
 * range the series grows to the grouping's countWanted size.
 */
package com.callevik.legacy.models.dashboard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EventSalesTest {

    @Test
    fun `minute grouping fills every minute of a given range and keeps each sales record`() {
        val first = EventSalesPeriod(Date(0))
        val third = EventSalesPeriod(Date(120_000))
        val eventSales = EventSales(EventSales.Grouping.MINUTE, "UTC")
        eventSales.sales = listOf(first, third)

        // Worked example: 0 to 180000 ms covers minutes at 0, 60000, 120000 and 180000 ms, both
        // ends included, so the two records leave two gaps and four periods result.
        eventSales.fillEmpties(Date(0), Date(180_000))

        assertEquals(4, eventSales.sales.size)
        assertSame(first, eventSales.sales[0])
        assertEquals(Date(60_000), eventSales.sales[1].date)
        assertSame(third, eventSales.sales[2])
        assertEquals(Date(180_000), eventSales.sales[3].date)
    }

    @Test
    fun `minute grouping fills its default range`() {
        val eventSales = EventSales(EventSales.Grouping.MINUTE, "UTC")

        eventSales.fillEmpties()

        assertEquals(EventSales.Grouping.MINUTE.countWanted, eventSales.sales.size)
    }
}
