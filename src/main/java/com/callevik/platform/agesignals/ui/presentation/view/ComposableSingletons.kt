/*
 * Holds reusable composable lambdas for the age signals status screen as fields of a single
 * object, so each one is created once and shared. The third lambda builds the full screen: a
 * column filled with the background color, holding a heading and then a card whose content is the
 * second lambda's column of sample status rows. The first lambda renders only the status update
 * title heading and is not referenced by the other two.
 */
package com.callevik.platform.agesignals.ui.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.platform.agesignals.ui.R

import unnamed.EBHeadingSmallText

internal object `ComposableSingletons$AgeSignalsScreenKt` {
   internal val `lambda-1`: @Composable () -> Unit = {
      EBHeadingSmallText(stringResource(R.string.status_update_title))
   }

   // Sample status rows shown inside the status card
   internal val `lambda-2`: @Composable () -> Unit = {
      Column(
         modifier = Modifier.padding(Spacing.normal),
         verticalArrangement = Arrangement.spacedBy(Spacing.small)
      ) {
         // Each row's label and value are fixed literals rather than string resources.
         StatusRow("User Status", "Verified")
         StatusRow("Age Range", "18 - 25 years")
         StatusRow("Install ID", "test_install_id_123")
         StatusRow("Most Recent Approval", "Jan 15, 2024")
      }
   }

   internal val `lambda-3`: @Composable () -> Unit = {
      Column(
         modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.background)
            .padding(Spacing.normal)
      ) {
         // Bottom padding separates the heading from the card below it.
         EBHeadingSmallText(
            stringResource(R.string.age_signals_status_title),
            modifier = Modifier.padding(bottom = Spacing.normal)
         )
         // The card's content is the second lambda, so any edits to those rows appear here.
         Card(
            modifier = Modifier
               .fillMaxWidth()
               .padding(bottom = Spacing.normal),
            backgroundColor = EBTheme.colors.surface,
            elevation = 4.dp,
            content = `lambda-2`
         )
      }
   }
}
