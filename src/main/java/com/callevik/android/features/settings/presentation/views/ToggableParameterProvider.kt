/*
 * Builds the full set of Toggable preference states for Compose previews that take a
 * PreviewParameterProvider. Each of three content bases is crossed with each of the three toggle
 * kinds and each checked value. That gives 3 × 3 × 2 = 18 states, exposed as a sequence.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.PreferenceState

internal class ToggableParameterProvider : PreviewParameterProvider<PreferenceState.Individual.Toggable> {

    /**
     * The when in values covers every constant, so adding a constant here forces a matching branch
     * there.
     */
    private enum class Types { CHECK, SWITCH, RADIO }

    /**
     * The three bases share a title and route and differ only in description: normal, empty, and a
     * long paragraph.
     */
    private val BASES = listOf(
        Preference.Content(
            title = "Example Title",
            description = "Example Description",
            route = "1234"
        ),
        Preference.Content(
            title = "Example Title",
            description = "",
            route = "1234"
        ),
        Preference.Content(
            title = "Example Title",
            description = "Dragée cookie caramels powder halvah chocolate cake dragée. Lollipop muffin chocolate powder dessert chocolate cupcake chocolate bar wafer. Chocolate macaroon halvah chocolate gummi bears gummi bears bear claw candy canes brownie. Cupcake marshmallow biscuit ice cream shortbread sweet oat cake gummies muffin. Sesame snaps fruitcake sesame snaps biscuit marshmallow lemon drops apple pie sweet danish. Candy cupcake dragée jelly-o danish danish cotton candy fruitcake macaroon. Ice cream bonbon gummi bears marzipan pie. Sugar plum gingerbread macaroon jujubes gingerbread danish shortbread sweet. Carrot cake donut lemon drops sesame snaps cupcake gummi bears danish donut danish. Marshmallow pie cake halvah bear claw cake macaroon. Sweet roll sugar plum brownie shortbread lemon drops wafer. Candy cake dragée sweet icing wafer.",
            route = "1234"
        )
    )
    /**
     * Both checked states are paired with every base and kind.
     */
    private val VALUES = listOf(true, false)

    /**
     * The maps nest in base, then type, then value order. The inner flatten merges each base's 3×2
     * grid into 6 items, and the outer flatten joins the three bases. For example, item 0 is
     * CheckboxPreference(base 0, true), item 3 is SwitchPreference(base 0, false), and item 6 is
     * CheckboxPreference(base 1, true).
     */
    override val values: Sequence<PreferenceState.Individual.Toggable> = BASES.map { base ->
        Types.values().map { type ->
            VALUES.map { value ->
                when (type) {
                    Types.CHECK -> PreferenceState.Individual.Toggable.CheckboxPreference(
                        base, value)
                    Types.SWITCH -> PreferenceState.Individual.Toggable.SwitchPreference(
                        base, value)
                    Types.RADIO -> PreferenceState.Individual.Toggable.RadioPreference(
                        base, value)
                }
            }
        }.flatten()
    }.flatten().asSequence()
}
