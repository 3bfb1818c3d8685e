package com.callevik.android.features.userinterests

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.features.userinterests.data.datasource.db.UserInterestsDatabase
import com.callevik.android.features.userinterests.data.di.CategoryApiModule
import com.callevik.android.features.userinterests.data.di.CategoryLocalDatasourceModule
import com.callevik.android.features.userinterests.data.di.CategoryNetworkDatasourceModule
import com.callevik.android.features.userinterests.data.di.CategoryRepositoryModule
import com.callevik.android.features.userinterests.data.di.TagNetworkDatasourceModule
import com.callevik.android.features.userinterests.data.di.TagRepositoryModule
import com.callevik.android.features.userinterests.data.di.TagsApiModule
import com.callevik.android.features.userinterests.domain.analytics.UserInterestsAnalytics
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger
import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.usecase.CanSaveUserInterests
import com.callevik.android.features.userinterests.domain.usecase.LoadUserInterests
import com.callevik.android.features.userinterests.domain.usecase.SaveTags
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint
import com.callevik.android.features.userinterests.presentation.model.SelectionType
import com.callevik.android.features.userinterests.presentation.model.UserInterestsEvent
import com.callevik.android.features.userinterests.presentation.model.UserInterestsState
import com.callevik.android.features.userinterests.presentation.viewmodel.UserInterestsViewModel
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.shared.bindings.analytics.AnalyticsMulticastDelegate
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.network.profile.ProfileService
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

/** Interests (issue 7): the profile's interests screen lists the stand-in's categories, and a picked one is saved there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class UserInterestsScreenTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val stub = StubServerWiring(app)
    private val processor = NetworkModule().provideApiCallProcessor(app.moshi)
    private val tags = TagRepositoryModule().provideTagRepository(
        TagNetworkDatasourceModule().provideTagNetworkDatasource(TagsApiModule().provideTagsApi(stub.retrofit), processor, Dispatchers.IO))
    private val db = Room.inMemoryDatabaseBuilder(app, UserInterestsDatabase::class.java).allowMainThreadQueries().build()
    private val categories = CategoryLocalDatasourceModule().let { local ->
        val iso = local.provideIsoDateTimeFormatter()
        CategoryRepositoryModule().provideCategoryRepository(
            CategoryNetworkDatasourceModule().provideCategoryNetworkDatasource(CategoryApiModule().provideCategoryApi(stub.retrofit), processor, Dispatchers.IO),
            local.provideCategoryLocalDatasource(db.categoryDao(), Dispatchers.IO), tags, local.provideCurrentDateTime(iso), iso)
    }

    @After
    fun stop() = stub.server.stop()

    private fun UserInterestsViewModel.content(): UserInterestsState.Content {
        repeat(100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            (state.value as? UserInterestsState.Content)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no categories: ${state.value}")
    }

    @Test
    fun `a picked interest is saved with the ones already saved`() = runBlocking {
        CredentialsStorageImpl(app).setToken(ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken)
        val vm = UserInterestsViewModel(LoadUserInterests(categories), CanSaveUserInterests(), SaveTags(tags),
            UserInterestsAnalytics(AnalyticsMulticastDelegate(emptyList())), app.logger,
            object : OnboardingInterestsExperimentLogger {
                override fun trackScreenView() = Unit
                override fun trackClickNext(userAnswered: Boolean) = Unit
                override fun trackClickSkip() = Unit
            },
            object : UserProfileInterestsExperimentLogger {
                override fun trackScreen(category: String) = Unit
                override fun trackSave(userAnswered: Boolean, category: String) = Unit
                override fun trackClose(category: String) = Unit
            },
            UserInterestsEntryPoint.USER_PROFILE, AnalyticsCategory.PROFILE, Dispatchers.Main)
        vm.event(UserInterestsEvent.GetUserInterests)
        val music = vm.content().content.categories.first { it.id == "103" }
        assertTrue(music.subCategories.first { it.id == "3004" }.selected.isSelected) // Ada's saved interest
        vm.event(UserInterestsEvent.SelectUserInterestCategory(SelectionType.Subcategory("103", "3008")))
        vm.event(UserInterestsEvent.OnSaveClicked)
        repeat(50) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(setOf(Tag("3004"), Tag("3008")), (tags.getSavedTags().first() as Either.Right).value.toSet())
    }
}
