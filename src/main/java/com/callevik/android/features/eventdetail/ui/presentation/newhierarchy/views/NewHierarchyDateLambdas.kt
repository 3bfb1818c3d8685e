/*
 * Two composable lambdas that render DateHierarchy: one with its default arguments and one with a
 * fixed DateState.Content date label.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
                    DateHierarchy()
                }

/**
 * The date is a literal string, so this lambda always shows that same label.
 */
internal val lambda2: @Composable () -> Unit = {
                    DateHierarchy(
                        state = DateState.Content(
                            date = "Friday, April 7 · 10pm",
                        )
                    )
                }
