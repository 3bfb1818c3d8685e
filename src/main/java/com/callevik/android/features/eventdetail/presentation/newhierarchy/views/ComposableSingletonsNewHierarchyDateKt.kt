/*
 * Holds two composable lambdas that render DateHierarchy, one with its default arguments and one
 * with fixed sample Content text.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable

object ComposableSingletonsNewHierarchyDateKt {
  @JvmField

  val lambda_1: @Composable () -> Unit = {
    DateHierarchy()
  }

  @JvmField

  val lambda_2: @Composable () -> Unit = {
    DateHierarchy(
      state = DateState.Content("Friday, April 7 \u00b7 10pm")
    )
  }

}
