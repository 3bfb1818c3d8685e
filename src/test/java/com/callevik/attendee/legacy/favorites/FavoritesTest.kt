/*
 * Tests the favorites screens and their paged view models against the server of SignedInStubTest.
 * Host serves as its own Hilt component manager and returns an Injectors, which implements each
 * fragment's generated injector and sets the injected fields by hand. room() sets up the Room
 * databases and CallevikComponent, and uses reflection to fill two statics: SharedApplication's
 * application and Analytics's override. analytics() clears those two statics again. The view-model
 * tests run the main looper by hand until a LiveEvent holds a Success page. Likes and unlikes go
 * through a bookmarks repository built from the app's own DI modules.
 */
package com.callevik.attendee.legacy.favorites

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.feature.bookmarks.di.BookmarksEventApiModule
import com.callevik.android.feature.bookmarks.di.BookmarksModule
import com.callevik.android.feature.bookmarks.di.BookmarksUseCaseModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.network.InterceptorsModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.favorites.pages.FollowedOrganizersFragment
import com.callevik.attendee.legacy.favorites.pages.FollowedOrganizersFragment_GeneratedInjector
import com.callevik.attendee.legacy.favorites.pages.LikedEventsFragment
import com.callevik.attendee.legacy.favorites.pages.LikedEventsFragment_GeneratedInjector
import com.callevik.attendee.legacy.favorites.repository.FollowedOrganizerRepository
import com.callevik.attendee.legacy.favorites.repository.LikedEventsRepository
import com.callevik.attendee.legacy.favorites.viewModels.FollowedOrganizersViewModel
import com.callevik.attendee.legacy.favorites.viewModels.LikedEventsViewModel
import com.callevik.attendee.legacy.network.DestinationService
import com.callevik.attendee.legacy.network.EventService
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabledTrue
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.database.SharedRoom
import com.callevik.shared.utilities.Analytics
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.SignedInStubTest
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The favorites screens and their pages' view models against the server stand-in, Ada signed in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : SignedInStubTest() {

    /** Hosts the screens' Hilt fragments, giving each what Hilt would inject. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Sets the theme before super.onCreate, so every view the activity and its fragments
         * inflate uses the attendee theme.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_Attendee)
            super.onCreate(savedInstanceState)
        }

        /**
         * Each call returns a new Injectors whose credentials storage reads from this activity.
         */
        override fun generatedComponent(): Any = Injectors(CredentialsStorageImpl(this))
    }

    /**
     * Implements the builder, the entry point and the component at once, and each builder step
     * returns this object. So whatever path Hilt takes to a fragment's injector ends here.
     */
    class Injectors(private val authentication: CredentialsStorageImpl) : GeneratedComponent, FragmentComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
        FavoritesLoggedOutStateFragment_GeneratedInjector, FavoritesFragment_GeneratedInjector,
        LikedEventsFragment_GeneratedInjector, FollowedOrganizersFragment_GeneratedInjector {
        /**
         * The builder steps (fragmentComponentBuilder, fragment, build) all return this, whatever
         * fragment is passed in.
         */
        override fun fragmentComponentBuilder() = this
        override fun fragment(fragment: Fragment) = this
        override fun build() = this
        /**
         * The logged-out screen reads the sign-in state from this storage, which tests change
         * through setToken.
         */
        override fun injectFavoritesLoggedOutStateFragment(fragment: FavoritesLoggedOutStateFragment) {
            fragment.authentication = authentication
        }
        override fun injectFavoritesFragment(fragment: FavoritesFragment) {
            // The favorites screen always sees the rebranding flag as enabled.
            fragment.isRebrandingEnabled = IsRebrandingEnabledTrue()
        }
        // the affiliate code is set only when a liked event is opened
        override fun injectLikedEventsFragment(fragment: LikedEventsFragment) = Unit
        /**
         * The following page uses the same credentials storage as the logged-out screen.
         */
        override fun injectFollowedOrganizersFragment(fragment: FollowedOrganizersFragment) {
            fragment.authentication = authentication
        }
    }

    /**
     * Must run before any view model or fragment is built, because likedEvents() and
     * followedOrganizers() read DAOs from AttendeeRoom.instance.
     */
    @Before
    fun room() {
        // Gives the likes and following repositories their DAOs.
        AttendeeRoom.init(app)
        // the collections tab asks its feature flag there
        SharedRoom.init(app)
        // Sets a global static. analytics() does not reset it, so later tests in the same process
        // keep this component.
        CallevikComponent.component = AttendeeComponent(app)
        // the pages' titles and the strategies read the app through SharedApplication, the screens log
        // through the legacy Analytics (which finds its tracker through the Hilt root): this Application is neither
        SharedApplication::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, app)
        // The Analytics object's private override is pointed at an adapter that writes to the
        // logger, so screen logging does not depend on the Hilt root.
        analyticsOverride.set(Analytics, LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(LoggerModule().provideLogger())))
    }

    @After
    fun analytics() {
        // Clears the override set in room(), so tests that run later in the same JVM see the
        // default again.
        analyticsOverride.set(Analytics, null)
        // Clears the static application set in room().
        SharedApplication::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Looked up once per test instance, then used by room() and analytics() with Analytics as the
     * receiver.
     */
    private val analyticsOverride = Analytics::class.java.getDeclaredField("analyticsOverride").apply { isAccessible = true }

    /**
     * Runs main-looper tasks that are due within the next 100 ms.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * setup() takes Host through create, start and resume. commitNow adds the fragment at once,
     * and idle() then runs the work it posted.
     */
    private fun open(fragment: Fragment): Host =
        Robolectric.buildActivity(Host::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
        }

    /**
     * Each call builds a new view model with an empty SavedStateHandle, so no earlier page state
     * carries over.
     */
    private fun likedEvents() = LikedEventsViewModel(SavedStateHandle(), LikedEventsRepository(
        EventService.buildForInjection(app), AttendeeRoom.instance.destinationEventDao, AttendeeRoom.instance.destinationTagDao))

    /**
     * userId can be null. The test without a user shows that loadPage then publishes nothing.
     */
    private fun followedOrganizers(userId: String?) = FollowedOrganizersViewModel(
        FollowedOrganizerRepository(DestinationService.buildForInjection(app), AttendeeRoom.instance.destinationProfileDao), userId)

    /** Runs the main looper (the view models' scope) until a page has arrived. */
    private fun <T> LiveEvent<ResourceState<PageResult<T>>>.awaitPage(): PageResult<T> {
        // Polls up to 500 times, idling the looper and sleeping 10 ms each time, so it waits at
        // least 5 s before error("no page"). A Loading or Error value just continues the wait.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            (value as? ResourceState.Success)?.let { return it.value }
            Thread.sleep(10)
        }
        error("no page")
    }

    /**
     * Loads a new first page from the server on every call, so the ids show the current likes, in
     * the server's order.
     */
    private fun likedIds() = likedEvents().apply { loadPage() }.likedEvents.awaitPage().page.map { it.destinationId }

    /** The app's like and unlike (the bookmarks feature over its Moshi Retrofit). */
    private val bookmarks by lazy {
        // Builds the whole chain once per test instance, on first use, from the same modules the
        // app uses.
        val prefs = ApplicationModule().provideUserPreferences(app)
        val env = EnvironmentModule()
        // The host comes from the server preferences, with the default server from
        // DefaultServerModule as the fallback.
        val getHost = env.provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        val network = NetworkConfigModule()
        val config = network.provideNetworkConfig(env.provideApiHost(getHost), env.provideWebHost(getHost),
            network.provideCallevikNetwork(app, app.tweaks))
        val net = NetworkModule()
        // The client carries only the authorization interceptor, so like and unlike calls are made
        // as the signed-in user.
        val client = OkHttpClient.Builder().addInterceptor(InterceptorsModule().provideAuthorizationInterceptor(app)).build()
        // Registers both the default and the Either call adapter factories, each wired to the
        // app's Moshi and network logger.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        BookmarksModule.provideBookmarksEventRepository(BookmarksModule.provideBookmarksEventsService(
            BookmarksEventApiModule.providesBookmarksApi(retrofit), net.provideApiCallProcessor(app.moshi), Dispatchers.IO))
    }

    @Test
    fun `the likes and following pages list Ada's saved events and followed organizers`() {
        // assertEquals on lists checks the order too, not just which ids are present.
        assertEquals(listOf("830000004356", "830000001347"), likedIds())

        // Loads the first page of followed organizers for the user id "1000000001".
        val following = followedOrganizers("1000000001").apply { loadPage() }
        assertEquals(listOf("Bay Sound Collective"), following.followedOrganizers.awaitPage().page.map { it.name })
    }

    @Test
    fun `liking an event puts it in the liked events and unliking takes it out`() {
        // Must start out not liked, so the first assertFalse confirms the starting state.
        val wine = "830000005359"
        assertFalse(wine in likedIds())
        // Calls the like use case directly. The next likedIds() then reads back the server's state
        // with a new view model.
        runBlocking { BookmarksUseCaseModule.provideLikeEvent(bookmarks)(wine) }
        assertTrue(wine in likedIds())
        // The unlike use case goes through the same repository, which is built only once.
        runBlocking { BookmarksUseCaseModule.provideDislikeEvent(bookmarks)(wine) }
        assertFalse(wine in likedIds())
    }

    @Test
    fun `without a user the following page loads nothing`() {
        // With a null userId, loadPage publishes no value, so the LiveEvent stays at null after
        // the looper is idled.
        val following = followedOrganizers(null)
        following.loadPage()
        ShadowLooper.idleMainLooper()
        assertNull(following.followedOrganizers.value)
    }

    @Test
    fun `logged out, the likes show the logged-out state with its login`() {
        CredentialsStorageImpl(app).setToken("")
        // Builds the logged-out screen for the LIKED_EVENTS page and hosts it through open().
        val screen = FavoritesLoggedOutStateFragment.screenBuilder(FavoritesPages.LIKED_EVENTS).createFragment()
        open(screen)
        // binding is set once the fragment's view exists, which commitNow in open() ensures.
        val binding = (screen as FavoritesLoggedOutStateFragment).binding!!
        assertEquals(app.getString(R.string.favorites_logged_out_title), binding.header.text.toString())
        // isShown needs the view and all its ancestors to be visible.
        assertTrue(binding.buttonLogin.isShown)
        // each under the one before it, none drawn over another
        listOf(binding.header, binding.description, binding.buttonLogin, binding.exploreEvents)
            .zipWithNext { above, below -> assertTrue(above.height > 0 && below.top >= above.bottom) }
    }

    @Test
    fun `signed in with nothing liked, the likes page shows its empty state`() {
        // the event rows and organizer rows load their images through the Hilt root, which this Application is not
        runBlocking { listOf("830000004356", "830000001347").forEach { BookmarksUseCaseModule.provideDislikeEvent(bookmarks)(it) } }
        // The cast lets the test read the fragment's binding.
        val likes = LikedEventsFragment.screenBuilder().createFragment() as LikedEventsFragment
        open(likes)
        // Polls at most 100 times, with a 20 ms sleep and an idle() each time. It does not fail on
        // its own, so the asserts below report a timeout.
        repeat(100) { if (likes.binding?.emptyScreen?.isShown != true) { Thread.sleep(20); idle() } }
        assertTrue(likes.binding!!.emptyScreen.isShown)
        // Compares the title against the resource string, so the check holds in any locale.
        assertEquals(app.getString(R.string.favorites_empty_events_title), likes.binding!!.emptyScreen.title)
        val title = likes.binding!!.emptyScreen.findViewById<View>(R.id.title)
        // The subtitle must start at or below the bottom of the title, which must have a height
        // greater than zero.
        assertTrue(title.height > 0 && likes.binding!!.emptyScreen.findViewById<View>(R.id.subtitle).top >= title.bottom)
    }
}
