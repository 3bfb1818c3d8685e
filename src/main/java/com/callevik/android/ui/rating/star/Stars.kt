/*
 * Four composables each draw a single star icon by pairing a drawable with a theme tint and sizing
 * it from a StarSize. The filled, outline and half stars use the primary brand colour, while only
 * the unselected filled star uses ui500 instead. All four share one content description string, so
 * assistive technology announces every star state the same way.
 */
package com.callevik.android.ui.rating.star

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui500
import com.callevik.app.ui.R

@Composable
fun SelectedFilledStar(
    modifier: Modifier = Modifier,
    starSize: StarSize,
) {
    // A size already in the caller's modifier comes first in the chain and constrains this
    // StarSize dimension.
    Icon(
        painter = painterResource(R.drawable.ic_star_rate_24),
        contentDescription = stringResource(R.string.star_icon_content_description),
        tint = EBTheme.colors.primaryBrand,
        modifier = modifier.size(starSize.size)
    )
}

/**
 * This uses the same drawable as SelectedFilledStar, and only the tint differs, so selection is
 * shown by colour alone.
 */
@Composable
fun UnselectedFilledStar(
    modifier: Modifier = Modifier,
    starSize: StarSize,
) {
    Icon(
        painter = painterResource(R.drawable.ic_star_rate_24),
        contentDescription = stringResource(R.string.star_icon_content_description),
        tint = EBTheme.colors.ui500,
        modifier = modifier.size(starSize.size)
    )
}

@Composable
fun OutlineStar(
    modifier: Modifier = Modifier,
    starSize: StarSize,
) {
    Icon(
        painter = painterResource(R.drawable.ic_star_outline_24),
        contentDescription = stringResource(R.string.star_icon_content_description),
        tint = EBTheme.colors.primaryBrand,
        modifier = modifier.size(starSize.size)
    )
}

@Composable
fun HalfStar(
    modifier: Modifier = Modifier,
    starSize: StarSize,
) {
    Icon(
        painter = painterResource(R.drawable.ic_star_half_24),
        contentDescription = stringResource(R.string.star_icon_content_description),
        tint = EBTheme.colors.primaryBrand,
        modifier = modifier.size(starSize.size)
    )
}
