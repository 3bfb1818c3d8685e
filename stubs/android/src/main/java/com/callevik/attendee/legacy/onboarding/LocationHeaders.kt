// PROBE (temporary): stands for src/main/java/com/callevik/attendee/legacy/onboarding/LocationHeaders.kt until its part lands
package com.callevik.attendee.legacy.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LocationCollapsedHeader(modifier: Modifier = Modifier) = Unit

@Composable
fun LocationExpandedHeader(modifier: Modifier = Modifier) = Unit
