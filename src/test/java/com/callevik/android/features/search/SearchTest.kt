/*
 * Builds the search repository from its DI modules over StubServerWiring's Retrofit and an
 * in-memory Room database, then checks which event ids come back for a keyword, an empty keyword,
 * a date range, and a category with a place. ids takes the first emission of getSearchResults,
 * requires it to be a Right and maps each event through toUiModel to its id. The same database
 * holds the keywords that searches store, which one test reads back through the module's getter.
 */
package com.callevik.android.features.search

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.search.data.datasource.api.SearchApi
import com.callevik.android.features.search.data.di.SearchNetworkDatasourceModule
import com.callevik.android.features.search.data.di.SearchRepositoryModule
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.shared.bindings.analytics.AnalyticsMulticastDelegate
import com.callevik.attendee.legacy.bindings.data.search_history.SearchSearchKeywordBindingModule
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.server.StubServerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create
import java.time.LocalDate
import java.time.ZoneId

/** Search: the app's search repository, built by its own modules, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class SearchTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val stub = StubServerWiring(app)
    /**
     * In-memory, so each test instance starts with no stored keywords. Main-thread queries are
     * allowed because the keyword read runs on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AttendeeRoom::class.java).allowMainThreadQueries().build()
    /**
     * One module instance both builds the keyword store given to the repository and, later, the
     * reader used on the same DAO.
     */
    private val keywords = SearchSearchKeywordBindingModule()
    private val repository = SearchRepositoryModule().provideSearchRepository(
        SearchNetworkDatasourceModule().provideSearchNetworkDatasource(
            stub.retrofit.create<SearchApi>(), NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO),
        keywords.provideStoreSearchKeyword(db.searchKeywordDao, Dispatchers.IO), Dispatchers.IO,
        AnalyticsMulticastDelegate(emptyList()),
    )

    @After
    fun stop() = stub.server.stop()

    private fun ids(filters: SearchFilters): List<String> = runBlocking {
        val result = repository.getSearchResults(filters, true, false, emptyList()).first()
        (result as Either.Right).value.events.map { it.toUiModel().id }
    }

    @Test
    fun `a keyword lists only the events that match it and is kept as a recent search`() = runBlocking {
        assertEquals(listOf("830000000344"), ids(SearchFilters(query = "jazz")))
        assertEquals(emptyList<String>(), ids(SearchFilters(query = "no such event")))
        Thread.sleep(500) // the keyword is stored off the search's own coroutine
        val recent = keywords.provideGetPreviousSearchKeywords(db.searchKeywordDao, Dispatchers.IO)(10)
        // Compared as a set, so order does not matter, and the keyword that matched nothing is
        // stored as well.
        assertEquals(setOf("no such event", "jazz"), recent?.map { it.keyword }?.toSet())
    }

    @Test
    fun `an empty keyword lists every upcoming event`() {
        // A query of a single space counts as an empty keyword, and the result must hold more than
        // 5 events.
        val all = ids(SearchFilters(query = " "))
        assertTrue(all.size > 5 && "830000010374" !in all) // the picnic is over
    }

    @Test
    fun `a date range lists only the events on those dates`() {
        // Midnight UTC five days from today; CustomDate(day, day) makes a one-day range that must
        // still be narrower than no date filter at all.
        val day = LocalDate.now(ZoneId.of("UTC")).plusDays(5).atStartOfDay(ZoneId.of("UTC"))
        val onDay = ids(SearchFilters(dateFilter = DateFilter.CustomDate(day, day)))
        assertTrue("830000000344" in onDay && onDay.size < ids(SearchFilters()).size)
        // A start five years ahead with no end date matches nothing.
        assertEquals(emptyList<String>(), ids(SearchFilters(dateFilter = DateFilter.CustomDate(day.plusYears(5), null))))
    }

    @Test
    fun `a category and a place narrow the results`() {
        val music = SearchFilter.EventCategory("Music", "Music", isSelected = true, id = "103")
        val newYork = Location.NamedLocation("New York", "85977539", null, null)
        // Compared as sets, so the order of the results does not matter.
        assertEquals(setOf("830000004356", "830000006362"),
            ids(SearchFilters(filters = listOf(music), location = newYork)).toSet())
    }
}
