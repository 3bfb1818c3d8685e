/*
 * Shows the current-location entry of the user menu by hosting a Compose UserLocationRow inside a
 * data-bound legacy holder, fed by the row's StateFlow of profile state and its click callback.
 */
package com.callevik.attendee.legacy.user.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import com.callevik.android.features.userprofile.ui.presentation.views.UserLocationRow
import com.callevik.attendee.databinding.UserMenuComposeOptionHolderBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow

class UserMenuLocationOptionHolder(private val binding: UserMenuComposeOptionHolderBinding) :
    BaseHolder(binding.root) {

    companion object {
        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val inflater = LayoutInflater.from(parent.context)
            UserMenuComposeOptionHolderBinding.inflate(inflater, parent, false)
                .let(::UserMenuLocationOptionHolder)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as UserMenuLocationOptionRow
        // Each bind replaces the Compose content, so a recycled holder shows the newly bound row's
        // flow.
        binding.layout.setContent {
            UserLocationRow(
                currentState = row.currentLocation.collectAsState().value.currentLocationState,
                onClick = row.onClick
            )
        }
    }
}
