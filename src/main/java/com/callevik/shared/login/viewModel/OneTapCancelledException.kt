/*
 * A ConnectionException for a cancelled one-tap flow, which can be flagged as temporarily blocked.
 */
package com.callevik.shared.login.viewModel

import com.callevik.legacy.network.utilities.transport.ConnectionException

class OneTapCancelledException(val isTemporarilyBlocked: Boolean = false) :
    ConnectionException(Throwable("One tap cancelled"))
