/*
 * Top-level composable lambdas that each draw one heading row inside a lazy list, as large body
 * text from a string resource padded by the normal spacing on every side. Each is a top-level val,
 * so there is one lambda instance per heading and every caller shares it.
 */
package com.callevik.android.features.search.presentation.composable.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.search.R
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodyLargeText

/**
 * The LazyItemScope receiver lets this lambda be passed straight in as a lazy list item's content.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda1: @Composable LazyItemScope.() -> Unit =
    {
        EBBodyLargeText(
            text = stringResource(R.string.categories_text),
            modifier = Modifier.padding(Spacing.normal),
        )
    }
/**
 * Same text style and padding as the heading above, with a different string.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda2: @Composable LazyItemScope.() -> Unit =
    {
        EBBodyLargeText(
            text = stringResource(R.string.event_type_text),
            modifier = Modifier.padding(Spacing.normal),
        )
    }
/**
 * Changing Spacing.normal moves all five headings together.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda3: @Composable LazyItemScope.() -> Unit =
    {
        EBBodyLargeText(
            text = stringResource(R.string.languages_text),
            modifier = Modifier.padding(Spacing.normal),
        )
    }
@Suppress("ktlint:standard:property-naming")
internal val lambda4: @Composable LazyItemScope.() -> Unit =
    {
        EBBodyLargeText(
            text = stringResource(R.string.price_text),
            modifier = Modifier.padding(Spacing.normal),
        )
    }
/**
 * stringResource resolves during composition, so the heading follows the current configuration's
 * language.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda5: @Composable LazyItemScope.() -> Unit =
    {
        EBBodyLargeText(
            text = stringResource(R.string.sort_by_text),
            modifier = Modifier.padding(Spacing.normal),
        )
    }
