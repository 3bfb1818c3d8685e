/*
 * Being a ConnectionException, this exception is caught by any handler of that type, including
 * PasswordLoginViewModel's.
 */
package com.callevik.shared.login.viewModel

import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.transport.ConnectionException

class ProviderWithoutEmailException(val provider: ExternalIdentity.Provider) : ConnectionException(
    Throwable("No email for provider : $provider")
)
