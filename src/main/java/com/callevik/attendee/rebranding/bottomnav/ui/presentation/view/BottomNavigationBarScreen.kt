/*
 * Draws a bottom navigation bar from a BottomNavigationBarState, with a thin gray divider above
 * one entry per item in the UI model. The highlighted entry is an Int route held in saveable
 * Compose state, which both taps and the model's selectedRoute can change. Each item pairs its
 * route with filled and outlined icons, a title and a click callback. A preview builds a
 * three-item model from string resources.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.ConfirmationNumber
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.callevik.android.theme.EBTheme
import com.callevik.attendee.R
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarState
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarUiModel
import com.callevik.attendee.rebranding.bottomnav.ui.model.BottomNavigationBarItem
import com.callevik.shared.activities.SharedApplication

@Composable
fun BottomNavigationBarScreen(state: BottomNavigationBarState) {
    // Only the Content case is handled, and it hands its UI model to Content to draw.
    when (state) {
        is BottomNavigationBarState.Content -> {
            Content(state.uiModel)
        }
    }
}

@Composable
private fun Content(model: BottomNavigationBarUiModel) {
    // rememberSaveable keeps the selected route across recomposition and saved-state restore; it
    // starts at the home destination id.
    var state by rememberSaveable {
        mutableIntStateOf(
            R.id.homeFragment_dest
        )
    }

    // A non-null selectedRoute is written into state each time Content recomposes, so it replaces
    // any route set by an earlier tap; null leaves the current selection as it is.
    model.selectedRoute?.let {
        state = it
    }

    Column {
        // The divider is the first child of the Column, so it draws as a line above the navigation
        // row.
        Divider(thickness = 0.7.dp, color = Color.Gray)
        BottomNavigation {
            // Selection is a plain Int match between state and each item's route, so two items
            // with the same route would both show as selected.
            model.items.forEach { product ->
                BottomNavigationItem(
                    modifier = Modifier.background(color = EBTheme.colors.background),
                    icon = {
                        Icon(
                            if (state == product.route) product.selectedIcon else product.unselectedIcon,
                            contentDescription = product.title,
                            tint = Color.DarkGray
                        )
                    },
                    label = {
                        Text(
                            text = product.title,
                            color = Color.DarkGray
                        )
                    },
                    selected = state == product.route,
                    onClick = {
                        state = product.route
                        product.onClick()
                    }
                )
            }
        }
    }
}

@Preview(
    backgroundColor = 0xFFFFFFFF,
    showBackground = true
)
@Composable
private fun PreviewBottomNavigationBarScreen() {
    // Each preview item reads its title through SharedApplication.context and uses routes 0, 1 and
    // 2.
    val homeBottomNavBarItem = BottomNavigationBarItem(
        onClick = {},
        title = ContextCompat.getString(SharedApplication.context, R.string.bottom_nav_bar_home),
        selectedIcon = Icons.Filled.Home,
        unselectedIcon = Icons.Outlined.Home,
        route = 0
    )

    val ticketsBottomNavBarItem = BottomNavigationBarItem(
        onClick = {},
        title = ContextCompat.getString(SharedApplication.context, R.string.bottom_nav_bar_tickets),
        selectedIcon = Icons.Filled.ConfirmationNumber,
        unselectedIcon = Icons.Outlined.ConfirmationNumber,
        route = 1
    )

    val profileBottomNavBarItem = BottomNavigationBarItem(
        onClick = {},
        title = ContextCompat.getString(SharedApplication.context, R.string.bottom_nav_bar_profile),
        selectedIcon = Icons.Filled.Person,
        unselectedIcon = Icons.Outlined.Person,
        route = 2
    )

    // The model gets no selectedRoute argument, so the highlight comes only from the saved state's
    // starting value and from taps.
    Content(BottomNavigationBarUiModel(items = listOf(homeBottomNavBarItem, ticketsBottomNavBarItem, profileBottomNavBarItem)))
}
