/*
 * Draws a full-width row with a brand-tinted logo followed by a flat, pill-shaped button showing a
 * magnifier icon and a search prompt. The only behaviour is forwarding a tap on the button to the
 * caller's onClick.
 */
package com.callevik.android.features.truefeed.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.truefeed.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui100
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.color.ui700
import com.callevik.android.ui.icons.SimpleIcon

import unnamed.EBBodyMediumText

@Composable
fun SearchBar(onClick: () -> Unit) {
    // The row has no start padding, so the logo's own 20dp start padding sets its gap from the
    // edge, and the 22dp end padding keeps the button off the right edge.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 7.dp, end = 22.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SimpleIcon(
            Modifier
                .padding(start = 20.dp, top = 0.dp, end = 21.dp, bottom = 0.dp),
            iconId = R.drawable.ic_logo_e_brand_24dp,
            colorTint = EBTheme.colors.primaryBrand,
        )
        // Placed last, the button's fillMaxWidth takes only the width left after the padded logo.
        SearchBarButton(onClick)
    }
}

/**
 * The button's content runs in a row, which is why the label can use weight(1f) to fill the space
 * left after the magnifier icon.
 */
@Composable
fun SearchBarButton(onClick: () -> Unit) {
    // Zero default and pressed elevation keep the button flat even while pressed, so the 1dp
    // border marks its outline.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        shape = CircleShape,
        border = BorderStroke(1.dp, EBTheme.colors.ui300),
        colors = ButtonDefaults.buttonColors(backgroundColor = EBTheme.colors.ui100),
        content = {
            SimpleIcon(iconId = R.drawable.ic_magnifying_glass_chunky_24dp, colorTint = EBTheme.colors.ui700)
            EBBodyMediumText(
                text = stringResource(id = R.string.search_events),
                modifier = Modifier.weight(1f),
                color = EBTheme.colors.ui700,
            )
        },
    )
}
