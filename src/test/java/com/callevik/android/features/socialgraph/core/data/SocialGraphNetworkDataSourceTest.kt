/*
 * Starts a stub server for each test and signs two users in. Each user gets a
 * SocialGraphNetworkDataSource with its own bearer token, and the test walks a follow request from
 * sending to acceptance. Before acceptance, the followed user sees an accept action and the
 * follower sees no attendance. After it, the follower sees which of the given events the followed
 * user goes to, plus the friend count for one event. Each data source has its own OkHttp client,
 * so the two users' requests never share a token.
 */
package com.callevik.android.features.socialgraph.core.data

import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi
import com.callevik.android.features.socialgraph.core.data.api.datasource.SocialGraphNetworkDataSource
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOption
import com.callevik.android.features.socialgraph.core.domain.model.SocialFriend
import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.language.core.Either
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.stub.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Following between two users through the social graph data source and the server stand-in: a
 * request waits until the other user accepts it, then the follower sees where the followed user goes.
 */
@RunWith(RobolectricTestRunner::class)
class SocialGraphNetworkDataSourceTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 443 matches the https base URL built from server.host() below, which names no port.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
    }

    @After
    fun stop() = server.stop()

    private fun signedIn(email: String, password: String): SocialGraphNetworkDataSource {
        // The token is captured once, so this data source acts as the same user for the whole
        // test.
        val token = server.login(email, password)
        val moshi = DeserializationConfig.moshi()
        // The interceptor sets Authorization on every request from this client, and header()
        // replaces any existing value of that name.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // The same Moshi instance serves the converter and EitherCallFactory, which wraps each
        // response in an Either and logs through NetworkLogger.
        val api = Retrofit.Builder().baseUrl("https://${server.host()}.com/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(LogDevelytics(LoggerModule().provideLogger()), moshi)))
            .build().create(SocialGraphApi::class.java)
        return SocialGraphNetworkDataSource(api) { true }
    }

    /**
     * A Left result fails the test with ClassCastException at the call that produced it.
     */
    private fun <T> right(result: Either<*, T>): T = (result as Either.Right<T>).value

    @Test
    fun `a follow request is accepted, then the follower sees the events the followed user goes to`() = runBlocking {
        val ada = signedIn("ada@example.com", "password123")
        val grace = signedIn("grace@example.com", "hopper1906")

        right(grace.sendFollowRequest(ADA))
        assertEquals(
            ConnectionOption.AlreadyRegistered(ConnectAction.ACCEPT_FOLLOW_REQUEST),
            right(ada.fetchConnectableUser(GRACE, ADA)).connectionOption,
        )
        // Before acceptance the bulk lookup returns an empty map, not entries holding an empty
        // graph.
        assertEquals(emptyMap<String, SocialGraph>(), right(grace.getFollowingsAttendanceInBulk(GRACE, listOf(FOOD_TRUCKS))))

        right(ada.acceptFollowRequest(GRACE))
        // Once accepted, the follower has no connect action left, so the action is null.
        assertEquals(ConnectionOption.AlreadyRegistered(null), right(grace.fetchConnectableUser(ADA, GRACE)).connectionOption)
        // The third id is an event the followed user does not go to. It is missing from the keys
        // rather than mapped to an empty graph.
        val going = right(grace.getFollowingsAttendanceInBulk(GRACE, listOf(FOOD_TRUCKS, JAZZ, "830000002350")))
        // Ada saved the food trucks and holds an order for the jazz nights.
        assertEquals(setOf(FOOD_TRUCKS, JAZZ), going.keys)
        assertEquals(listOf("Ada Lovelace"), (going.getValue(FOOD_TRUCKS) as SocialGraph.HasSocialGraph).attendees.map(SocialFriend::name))
        // The total counts the one followed user who saved the food-truck event.
        assertEquals(1, (right(grace.getFriends(FOOD_TRUCKS)) as SocialGraph.HasSocialGraph).total)
    }

    /**
     * These ids must name the signed-in users and the events that the stub server knows for these
     * accounts.
     */
    private companion object {
        const val ADA = "1000000001"
        const val GRACE = "1000000002"
        const val FOOD_TRUCKS = "830000001347"
        const val JAZZ = "830000000344"
    }
}
