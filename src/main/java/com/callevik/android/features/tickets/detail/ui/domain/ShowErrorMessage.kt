/*
 * Contract for showing an error message on a given fragment.
 */
package com.callevik.android.features.tickets.detail.ui.domain

import com.callevik.shared.fragments.CommonFragment

interface ShowErrorMessage {
    operator fun invoke(fragment: CommonFragment<*>)
}
