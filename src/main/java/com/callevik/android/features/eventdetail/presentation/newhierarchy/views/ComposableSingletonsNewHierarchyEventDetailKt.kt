/*
 * Holds fixed pieces of lazy-list item content for the event detail screen as shared instances,
 * built once when the object is first accessed and then reused. Every field wraps a composable
 * body with composableLambdaInstance under its own integer key and casts the result to a Function3
 * of the LazyItemScope, a Composer and an Int. Some bodies are written inline as spacers and
 * dividers sized from Spacing and coloured from EBTheme. Others hand over a body declared
 * elsewhere in the package.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing

/**
 * UNCHECKED_CAST is needed because every field casts to a generic Function3 whose type arguments
 * cannot be checked at runtime; the other two entries silence naming rules for the underscore
 * field and object names.
 */
@Suppress("ClassName", "ktlint:standard:class-naming", "UNCHECKED_CAST")
object ComposableSingletonsNewHierarchyEventDetailKt {
    /**
     * Wraps a body declared elsewhere in the package. The cast lets it be stored with the same
     * item-content type as the inline fields.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1689111684, false, ComposableSingletonsNewHierarchyEventDetailKt1)
            as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Blank square gap: Modifier.size gives Spacing.large to both width and height. The item scope
     * is ignored, so the gap looks the same wherever it is placed.
     */
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1551378508, false) @Composable { _: LazyItemScope ->
            Spacer(
                modifier =
                    Modifier.size(
                        Spacing.large,
                    ),
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Square gap of Spacing.normal. lambda_4 has an identical body but its own key, so the two
     * stay separate instances.
     */
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1072470770, false) @Composable { _: LazyItemScope ->
            Spacer(
                modifier =
                    Modifier.size(
                        Spacing.normal,
                    ),
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1993284951, false) @Composable { _: LazyItemScope ->
            Spacer(
                modifier =
                    Modifier.size(
                        Spacing.normal,
                    ),
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Like lambda_1, the fields from here through lambda_11 each wrap a body declared elsewhere,
     * each under a distinct key.
     */
    internal val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1493082393, false, ComposableSingletonsNewHierarchyEventDetailKt10)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_6: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-992879835, false, ComposableSingletonsNewHierarchyEventDetailKt11)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_7: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1647766770, false, ComposableSingletonsNewHierarchyEventDetailKt12)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_8: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-446851254, false, ComposableSingletonsNewHierarchyEventDetailKt13)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_9: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1897868049, false, ComposableSingletonsNewHierarchyEventDetailKt14)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_10: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-2146997968, false, ComposableSingletonsNewHierarchyEventDetailKt2)
            as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_11: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1896896689, false, ComposableSingletonsNewHierarchyEventDetailKt3)
            as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Divider line in ui200, inset by Spacing.normal from both sides, with Spacing.large above and
     * below. With the default 1.dp thickness the row is 1.dp plus twice Spacing.large tall.
     */
    internal val lambda_12: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1646795410, false) @Composable { _: LazyItemScope ->
            androidx.compose.material.Divider(
                modifier =
                    Modifier.padding(
                        horizontal = Spacing.normal,
                        vertical = Spacing.large,
                    ),
                color = EBTheme.colors.ui200,
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Same divider and padding as lambda_12, kept under a separate key.
     */
    internal val lambda_13: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1396694131, false) @Composable { _: LazyItemScope ->
            androidx.compose.material.Divider(
                modifier =
                    Modifier.padding(
                        horizontal = Spacing.normal,
                        vertical = Spacing.large,
                    ),
                color = EBTheme.colors.ui200,
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Padding covers start, top and end only, so the line sits Spacing.xLarge below whatever
     * precedes it and has no space beneath it.
     */
    internal val lambda_14: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(53351304, false) @Composable { _: LazyItemScope ->
            androidx.compose.material.Divider(
                modifier =
                    Modifier.padding(
                        start = Spacing.normal,
                        top = Spacing.xLarge,
                        end = Spacing.normal,
                    ),
                color = EBTheme.colors.ui200,
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>
}
