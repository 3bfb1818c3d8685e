/*
 * Checks the lineup path without a network. An OkHttp interceptor asserts the request path and
 * answers with the given JSON, and a Retrofit built with the program's Moshi setup, event-detail
 * adapters and EitherCallFactory produces the LineupApi that LineupNetworkDataSource reads. One
 * test traces two artists, and then an empty list, through the mapping. The other round-trips a
 * PerformerUi through a Parcel and inflates the lineup list layout under Robolectric.
 */
package com.callevik.android.features.artist

import android.content.Context
import android.os.Parcel
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.databinding.LineupListFragmentBinding
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.data.api.LineupApi
import com.callevik.android.features.eventdetail.data.api.datasource.LineupNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.Performer
import com.callevik.android.language.core.Either
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The lineup: the artists endpoint through the program's LineupApi and mapper, and the screen's inputs. */
@RunWith(RobolectricTestRunner::class)
class LineupTest {

    /**
     * A Develytics that ignores every call and exists only to build NetworkLogger. startTrace
     * returns its argument, and stop and abandon report NotInitialized.
     */
    private val develytics = object : Develytics {
        override fun trackError(error: Error) = Unit
        override fun trackEvent(event: Event) = Unit
        override fun startTrace(trace: Trace): Trace = trace
        override fun stopTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun abandonTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun stopView(viewInfo: ViewInfo) = Unit
        override fun startView(viewInfo: ViewInfo) = Unit
        override fun addSessionProperty(key: String, value: String) = Unit
        override fun setUser(user: User?) = Unit
        override fun logAction(action: DevelopmentAction) = Unit
    }

    /**
     * The interceptor never calls proceed, so each request is answered in-process with status 200
     * and no socket is opened.
     */
    private fun lineup(body: String): Either<*, Lineup> {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            assertEquals("/attendee/event-listing/v1/events/1001/artists/", chain.request().url.encodedPath)
            // OkHttp's Response.Builder.build requires request, protocol, code and message, so all
            // four are set.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The same Moshi instance feeds the converter, after enableEventDetailExtensions, and the
        // Either call adapter's error handling.
        val moshi = DeserializationConfig.moshi()
        // The base URL only gives requests a host; the interceptor answers before any connection
        // is made.
        val api = Retrofit.Builder().baseUrl("https://www.example.com/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi.enableEventDetailExtensions()))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build().create(LineupApi::class.java)
        // getEventLineup is a suspend function, so runBlocking waits for it on the test thread.
        return runBlocking { LineupNetworkDataSource(api).getEventLineup("1001") }
    }

    @Test
    fun `the event's artists come back as its lineup, an empty list as no lineup`() {
        val result = lineup(
            """{"artists": [
                {"artistId": "a1", "name": "Nina Blue", "performerRole": "headliner", "sortOrder": 1,
                 "biography": "Jazz singer", "images": [{"id": "i1", "originalUrl": "o", "thumbnailUrl": "t", "fullSizeUrl": "f"}],
                 "socialMediaLinks": [{"url": "https://instagram.example/nina", "linkType": "instagram"}]},
                {"artistId": "a2", "name": "The Trio", "sortOrder": 2}]}""",
        )
        // The casts throw if the result is a Left or NoLineup, which fails the test.
        val performers = ((result as Either.Right).value as Lineup.HasLineup).performers
        // The ids keep the order in which they were sent. Here sortOrder is also 1 then 2, so this
        // assertion cannot tell the two orderings apart.
        assertEquals(listOf("a1", "a2"), performers.map { it.id })
        // The lowercase "headliner" maps to the HEADLINER role.
        assertEquals(Performer.Role.HEADLINER, performers[0].role)
        assertEquals("f", performers[0].images!!.single().fullSizeUrl)
        assertEquals("instagram", performers[0].socialMediaLinks!!.single().linkType)
        // The second artist has no performerRole and no images, and both come back as null rather
        // than as a default or an empty list.
        assertEquals(null, performers[1].role)
        assertEquals(null, performers[1].images)

        // An empty artists array maps to NoLineup, not to HasLineup with no performers.
        assertEquals(Lineup.NoLineup, (lineup("""{"artists": []}""") as Either.Right).value)
    }

    @Test
    fun `a performer travels to the lineup screens in a parcel, and their layout inflates`() {
        val performer = PerformerUi(
            "a1", "Nina Blue", "Opening night", PerformerUi.Role.HEADLINER, 1, null,
            listOf(PerformerUi.Image("o", "t", "f")), listOf(PerformerUi.SocialMediaLink("instagram", "https://instagram.example/nina")),
        )
        val parcel = Parcel.obtain()
        // Flags 0 means no special write options.
        performer.writeToParcel(parcel, 0)
        // Rewinds to the start, so createFromParcel reads what writeToParcel just wrote.
        parcel.setDataPosition(0)
        // The round trip relies on PerformerUi's equals, which compares every field after
        // rebuilding.
        assertEquals(performer, PerformerUi.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        val context: Context = ApplicationProvider.getApplicationContext()
        // Inflated against a FrameLayout parent but not attached to it (false), so only the root's
        // layout params come from that parent.
        val binding = DataBindingUtil.inflate<LineupListFragmentBinding>(
            LayoutInflater.from(context), R.layout.lineup_list_fragment, FrameLayout(context), false,
        )
        assertTrue(binding.layout is ComposeView)
        // assertSame checks that the binding's field is the very view found by id under the root.
        assertSame(binding.layout, binding.root.findViewById(R.id.layout))
    }
}
