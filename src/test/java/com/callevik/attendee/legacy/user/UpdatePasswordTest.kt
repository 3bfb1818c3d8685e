/*
 * Drives UpdatePasswordViewModel against the stub server's signed-in user and checks the state its
 * passwordUpdateEvent finally settles on. The update helper subscribes, starts the change, then
 * drains the Robolectric main looper and sleeps in turns until a state other than Running arrives.
 * The first test checks that sign-in then accepts only the new password. The second checks that
 * each refused case reports the serialized name of its AccountStatus value, carried as the message
 * of a ConnectionException.
 */
package com.callevik.attendee.legacy.user

import android.os.Looper
import com.callevik.attendee.legacy.user.repository.PasswordRepository
import com.callevik.attendee.legacy.user.viewModel.UpdatePasswordViewModel
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.server.SignedInStubTest
import com.callevik.shared.livedata.ResourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account screen's password change (UpdatePasswordViewModel) against the stand-in's user. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest : SignedInStubTest() {

    /** What the password screen observes once the change is done. */
    private fun update(current: String, new: String): ResourceState<UserProfile> {
        val viewModel = UpdatePasswordViewModel(PasswordRepository(profiles))
        var last: ResourceState<UserProfile>? = null
        // observeForever needs no lifecycle owner; each call builds a new view model, so no state
        // carries over between updates.
        viewModel.passwordUpdateEvent.observeForever { last = it }
        viewModel.updatePassword(current, new)
        // At most 400 rounds of 20 ms, about 8 seconds of sleeping, before the helper gives up
        // with the last state seen.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return is non-local and leaves update with the first Success or Error; a null or
            // Running state keeps the loop going.
            last?.takeIf { it !is ResourceState.Running }?.let { return it }
            Thread.sleep(20)
        }
        error("no answer: $last")
    }

    /**
     * The casts throw ClassCastException when the state is not an Error or its error is not a
     * ConnectionException, so the test fails there rather than on the compared code.
     */
    private fun ResourceState<UserProfile>.errorCode() = ((this as ResourceState.Error).error as ConnectionException).message

    @Test
    fun `a new password replaces the old one at sign-in`() {
        val done = update(PASSWORD, "new-secret-42")
        assertEquals(EMAIL, (done as ResourceState.Success).value.email)
        // Once the change succeeds, the old password must be refused at login.
        assertThrows(ConnectionException::class.java) { profiles.login(EMAIL, PASSWORD).execute() }
        profiles.login(EMAIL, "new-secret-42").execute()
    }

    @Test
    fun `a wrong current password, a short or a repeated new one are refused`() {
        assertEquals(getSerializedName(UpdatePasswordViewModel.AccountStatus.INCORRECT_CURRENT_PASSWORD),
            update("not-my-password", "new-secret-42").errorCode())
        assertEquals(getSerializedName(UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_TOO_WEAK),
            update(PASSWORD, "short").errorCode())
        assertEquals(getSerializedName(UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_REPEATED),
            update(PASSWORD, PASSWORD).errorCode())
    }
}
