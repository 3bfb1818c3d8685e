/*
 * Checks LookupViewModel.validate on its own. Each lookup sets the e-mail, validates it, and reads
 * hasErrors to see whether the address was refused. The ProfileApi is a dynamic proxy, and any
 * call to it fails the test, so validation must decide without sending a request.
 */
package com.callevik.shared.login

import org.robolectric.RuntimeEnvironment
import com.callevik.legacy.network.profile.ProfileApi
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.shared.login.viewModel.LookupViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login's e-mail step (LookupViewModel, behind the e-mail verification page) refuses an empty
 * or malformed address and takes a well-formed one.
 */
@RunWith(RobolectricTestRunner::class)
class EmailStepTest {

    /**
     * The handler ignores its arguments and throws AssertionError naming the invoked method.
     */
    private val api = Proxy.newProxyInstance(
        ProfileApi::class.java.classLoader,
        arrayOf(ProfileApi::class.java),
    ) { _, method, _ -> throw AssertionError("no request expected: ${method.name}") } as ProfileApi

    private fun lookup(email: String?) =
        LookupViewModel(ProfileService(RuntimeEnvironment.getApplication(), api)).apply {
            // The e-mail is set before validate runs, since validate checks the current value.
            this.email = email
            validate()
        }

    @Test
    fun `an empty e-mail is refused`() {
        // An empty string, a blank one and null are all refused.
        assertTrue(lookup("").hasErrors)
        assertTrue(lookup("   ").hasErrors)
        assertTrue(lookup(null).hasErrors)
    }

    @Test
    fun `a malformed e-mail is refused and a well-formed one is taken`() {
        assertTrue(lookup("someone@").hasErrors)
        // Surrounding spaces do not get the address refused, while "someone@", which has no
        // domain, is refused.
        assertFalse(lookup(" someone@example.com ").hasErrors)
    }
}
