/*
 * Holds two shared composable lambdas for Location, built once and reused: one calls it with its
 * defaults, the other with a HasLocation state.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by Location.
object `ComposableSingletons$LocationKt` {

  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 1899845377,
    tracked = false,
    block = @Composable {
      Location()
    }
  ) as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
    key = -745000675,
    tracked = false,
    block = @Composable {
      // This state carries latitude and longitude as doubles together with the display name and
      // the address text.
      Location(state = LocationState.Content.HasLocation(
        infoUI = LocationUI(
          latitude = 0.0,
          longitude = 0.0,
          name = "Cool location",
          address = "Fake Street 123",
        )
      ),)
      }
  ) as @Composable () -> Unit
}
