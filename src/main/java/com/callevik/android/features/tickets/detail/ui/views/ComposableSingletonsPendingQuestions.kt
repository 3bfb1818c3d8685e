/*
 * Keeps composable lambdas as single shared instances, built once when the object is first loaded,
 * so callers get the same function object on each composition instead of a new allocation. Each is
 * cast to Function2 of Composer and Int, the shape through which a parameterless composable block
 * is invoked.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.android.features.tickets.detail.ui.model.QuestionsState

internal object `ComposableSingletons$PendingQuestionsKt` {
    /**
     * Wraps a singleton function object that already exists instead of an inline block, so no new
     * body is created here.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1597227546,
            false,
            `ComposableSingletons$PendingQuestionsKt$1`.INSTANCE,
        ) as Function2<Composer, Int, Unit>

    // Pending-questions state with empty texts and no questions
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-642404527, false) @Composable {
            PendingQuestions(
                state = QuestionsState.HasPendingQuestions(false, "", "", "", "", emptySet()),
            )
        } as Function2<Composer, Int, Unit>
}
