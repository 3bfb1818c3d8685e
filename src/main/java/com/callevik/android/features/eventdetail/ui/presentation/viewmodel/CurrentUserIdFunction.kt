/*
 * Presents CurrentUserId as an argument-free suspend function that yields the id String.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.auth.CurrentUserId

private class CurrentUserIdFunction(
    private val receiver: CurrentUserId
) : suspend () -> String {
    override suspend operator fun invoke(): String =
        receiver()
}
