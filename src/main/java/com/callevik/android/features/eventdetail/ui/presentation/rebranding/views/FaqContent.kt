/*
 * Holds one FAQ question and answer as composable text lambdas, typed as a GoodToKnowCardState.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable

class FaqContent(
    val question: @Composable () -> String,
    val answer: @Composable () -> String,
) : GoodToKnowCardState() {
    /**
     * Wraps plain strings in constant lambdas.
     */
    constructor(
        question: String,
        answer: String,
    ) : this(question = { question }, answer = { answer })
}
