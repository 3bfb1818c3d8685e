/*
 * Checks the age signals chain from the Play client through AgeSignalsRepositoryImpl and its use
 * cases to the app's content gate. One test uses the real client with no answer from Play, one
 * throws a Play error code, and the gating test builds AgeSignalsResult objects through their
 * private constructor so each verification status can be fed through the repository. The gate is
 * read two ways: as the block decision from the set ShouldBlockContentModule combines, and as the
 * screen AgeSignalsScreenBuilderUseCase would open.
 */
package com.callevik.platform.agesignals

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.language.core.Either
import com.callevik.platform.agesignals.data.AgeSignalsClient
import com.callevik.platform.agesignals.data.AgeSignalsClientImpl
import com.callevik.platform.agesignals.data.AgeSignalsRepositoryImpl
import com.callevik.platform.agesignals.domain.AgeSignalsError
import com.callevik.platform.agesignals.domain.usecase.CheckAgeSignalsUseCase
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase
import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled
import com.callevik.platform.agesignals.ui.presentation.di.AgeSignalsModule
import com.callevik.platform.agesignals.ui.presentation.di.ShouldBlockContentModule
import com.callevik.platform.agesignals.ui.presentation.fragment.AgeSignalsFragment
import com.callevik.platform.agesignals.ui.presentation.usecase.AgeSignalsScreenBuilderUseCase
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgeSignalsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `with no signal from Play the check fails and the content is not blocked`() = runBlocking {
        val repository = AgeSignalsRepositoryImpl(AgeSignalsClientImpl(context))
        assertTrue(repository.checkAgeSignals() is Either.Left)
        // A failed check must not show the screen, so content stays open when no signal is
        // available.
        assertFalse(ShouldShowAgeSignalsScreenUseCase(CheckAgeSignalsUseCase(repository))())
    }

    @Test
    fun `a Play error code becomes its age signals error`() = runBlocking {
        val client = object : AgeSignalsClient {
            override suspend fun checkAgeSignals(): AgeSignalsResult =
                throw AgeSignalsException(AgeSignalsErrorCode.PLAY_STORE_NOT_FOUND)
        }
        // The SDK's PLAY_STORE_NOT_FOUND must come back as this Left value rather than escape as a
        // thrown exception.
        assertEquals(Either.Left(AgeSignalsError.PlayStoreNotFound), AgeSignalsRepositoryImpl(client).checkAgeSignals())
    }

    /** Play's answer for a user of [status] (the SDK makes its results itself). */
    private fun playSays(status: Int) = object : AgeSignalsClient {
        // The constructor taking an Integer is not public, so it is made accessible before
        // newInstance; status is boxed to match it.
        override suspend fun checkAgeSignals(): AgeSignalsResult = AgeSignalsResult::class.java
            .getDeclaredConstructor(Integer::class.java).apply { isAccessible = true }.newInstance(status)
    }

    @Test
    fun `a supervised user awaiting approval is gated when the flag is on, a verified one is not`() = runBlocking {
        fun gate(status: Int, enabled: Boolean): Pair<Boolean, Class<*>?> {
            val shouldShow = ShouldShowAgeSignalsScreenUseCase(CheckAgeSignalsUseCase(AgeSignalsRepositoryImpl(playSays(status))))
            // IsAgeSignalsEnabled is built from a lambda, so the flag is fixed for each call of
            // gate.
            val isEnabled = IsAgeSignalsEnabled { enabled }
            // what MainActivity asks (the app's set of checks), then the screen it opens
            val blocks = ShouldBlockContentModule().provideShouldBlockContent(
                setOf(AgeSignalsModule().provideAgeSignalsContent(isEnabled, shouldShow)))
            // gate is not a suspend function, so it opens its own runBlocking to call the
            // suspending checks; the pair holds the block decision and the screen's fragment
            // class, null when no screen is built.
            return runBlocking { blocks() to AgeSignalsScreenBuilderUseCase(isEnabled, shouldShow)()?.fragmentClass }
        }
        // Three cases: pending approval with the flag on blocks and opens AgeSignalsFragment; a
        // verified user gets through with no screen; with the flag off even a pending user gets
        // through with no screen.
        assertEquals(true to AgeSignalsFragment::class.java, gate(AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING, true))
        assertEquals(false to null, gate(AgeSignalsVerificationStatus.VERIFIED, true))
        assertEquals(false to null, gate(AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING, false))
    }
}
