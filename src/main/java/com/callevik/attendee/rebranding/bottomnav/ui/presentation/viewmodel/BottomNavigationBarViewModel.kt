/*
 * Builds the four bottom navigation entries (home, guides, tickets and profile) and exposes them
 * through MVI state. Each entry's click handler emits a Navigate effect carrying the same
 * destination id that the entry stores as its route. The view model starts in Content with no
 * items, and calling load replaces that state with all four entries. It handles no events, since
 * its event type is Nothing.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.ConfirmationNumber
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Navigation
import androidx.compose.material.icons.outlined.Person
import androidx.core.content.ContextCompat

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.attendee.R
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarEffect
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarState
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarUiModel
import com.callevik.attendee.rebranding.bottomnav.ui.model.BottomNavigationBarItem
import com.callevik.shared.activities.SharedApplication

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Starts with an empty item list, so the first state renders a bar with no items until load
 * supplies them.
 */
@HiltViewModel
internal class BottomNavigationBarViewModel @Inject constructor(@DefaultDispatcher dispatcher: CoroutineDispatcher) :
    MviViewModel<BottomNavigationBarState, BottomNavigationBarEffect, Nothing>(
        BottomNavigationBarState.Content(
            BottomNavigationBarUiModel(emptyList())
        ),
        dispatcher
    ) {

    /**
     * Titles are read from the application-wide context once, when the view model is constructed,
     * so they use the resources in force at that moment rather than at tap time.
     */
    private val bottomNavigationBarItems = with(SharedApplication.context) {
        // This list order is the order the UI model receives.
        listOf(
            BottomNavigationBarItem(
                onClick = {
                    effect {
                        // Runs on each tap; this id must stay equal to route below so the tapped
                        // entry and the destination agree.
                        BottomNavigationBarEffect.Navigate(R.id.homeFragment_dest)
                    }
                },
                title = ContextCompat.getString(this, R.string.bottom_nav_bar_home),
                selectedIcon = Icons.Filled.Home,
                unselectedIcon = Icons.Outlined.Home,
                route = R.id.homeFragment_dest
            ),
            BottomNavigationBarItem(
                onClick = {
                    effect {
                        // The guides destination serves as both the effect target and the route.
                        BottomNavigationBarEffect.Navigate(R.id.guidesFragment_dest)
                    }
                },
                title = ContextCompat.getString(this, R.string.bottom_nav_bar_guides),
                selectedIcon = Icons.Filled.Navigation,
                unselectedIcon = Icons.Outlined.Navigation,
                route = R.id.guidesFragment_dest
            ),
            BottomNavigationBarItem(
                onClick = {
                    effect {
                        // The tickets destination serves as both the effect target and the route.
                        BottomNavigationBarEffect.Navigate(R.id.ticketsFragment_dest)
                    }
                },
                title = ContextCompat.getString(this, R.string.bottom_nav_bar_tickets),
                selectedIcon = Icons.Filled.ConfirmationNumber,
                unselectedIcon = Icons.Outlined.ConfirmationNumber,
                route = R.id.ticketsFragment_dest
            ),
            BottomNavigationBarItem(
                onClick = {
                    effect {
                        // The profile destination serves as both the effect target and the route.
                        BottomNavigationBarEffect.Navigate(R.id.profileFragment_dest)
                    }
                },
                title = ContextCompat.getString(this, R.string.bottom_nav_bar_profile),
                selectedIcon = Icons.Filled.Person,
                unselectedIcon = Icons.Outlined.Person,
                route = R.id.profileFragment_dest
            )
        )
    }

    /**
     * Sets Content with all four entries and no selected route, since selectedRoute keeps its null
     * default; a repeated call builds a new state from the same list.
     */
    fun load() {
        state { BottomNavigationBarState.Content(BottomNavigationBarUiModel(bottomNavigationBarItems)) }
    }

    /**
     * Left empty because the event type is Nothing, so no event value can ever reach this method.
     */
    override suspend fun handleEvent(event: Nothing) {}
}
