/*
 * Keeps two composable lambdas in static fields, so the same instances are reused rather than
 * rebuilt on each call. The first only renders GoodToKnowBodyContentPreview. The second builds a
 * full RebrandingGoodToKnowFullScreen from a fixed Content state whose list holds, in order, a
 * highlights card, a refund policy card and an FAQ card. Only the first lambda has a getter.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType
import kotlin.time.Duration.Companion.minutes

object `ComposableSingletons$RebrandingGoodToKnowFullScreenKt` {
    /**
     * JvmField exposes lambda_1 as a plain static field with no property accessor; because it is a
     * var, reassigning it also changes what the getter at the bottom returns.
     */
    @JvmField
    var lambda_1 =
        @Composable @Suppress("MagicNumber") {
            GoodToKnowBodyContentPreview()
        }

    @JvmField
    var lambda_2 =
        @Composable @Suppress("MagicNumber") {
            // Passes TypeGoodToKnow.All() and an empty navigation callback, so pressing the
            // navigation button in this sample does nothing.
            RebrandingGoodToKnowFullScreen(
                state = GoodToKnowState.Content(
                    items = listOf(
                        HighlightsContent(
                            duration = HighlightDuration.Known(
                                eventDuration = 30.minutes,
                            ),
                            ageRestriction = HighlightAgeRestriction.AllAges,
                            doorsOpen = HighlightDoorsOpen.At(
                                doorsOpen = "9am",
                            ),
                            nextSession = HighlightNextSession.Date(
                                date = "05/12",
                            ),
                            parking = HighlightParking.FREE,
                            location = HighlightLocation.ONLINE,
                        ),
                        GoodToKnowCardState.RefundPolicyContent(
                            daysBeforeEvent = 3,
                            refundPolicy = RefundPolicyType.FLEXIBLE,
                        ),
                        FaqContent(
                            title = "Food & Drink",
                            description = "Zombie ipsum reversus ab viral inferno, nam rick grimes malum cerebro. " +
                                "De carne lumbering animata corpora quaeritis. Summus brains sit\u200b\u200b, " +
                                "morbo vel maleficia? De apocalypsi gorger omero undead survivor dictum mauris. " +
                                "Hi mindless mortuis soulless creaturas, imo evil stalking monstra adventus resi " +
                                "dentevil vultus comedat cerebella viventium.",
                        ),
                    ),
                ),
                typeGoodToKnow = TypeGoodToKnow.All(),
                onNavigationButtonClick = {},
            )
        }

    /**
     * Returns whatever lambda_1 currently holds; lambda_2 has no accessor and is read through its
     * field.
     */
    fun `getLambda_1$ui_attendeePlaystoreRelease`(): @Composable () -> Unit = lambda_1
}
