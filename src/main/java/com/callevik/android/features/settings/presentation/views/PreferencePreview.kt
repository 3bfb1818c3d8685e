/*
 * Renders the Preference composable in four preview states for Compose tooling: title with
 * description, empty description, very long description, and the Loading variant. Each preview
 * wraps the composable in EBTheme, fed by isSystemInDarkTheme, so it follows the dark or light
 * setting of the rendering environment. The Content fixtures are private fields that the preview
 * functions read.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.theme.EBTheme

@Suppress("ktlint:standard:function-naming")
class PreferencePreview {
    /**
     * All three Content fixtures share title and id "1234" and differ only in description, so each
     * preview isolates how the description affects layout.
     */
    private val EXAMPLE_PREFERENCE =
        Preference.Content(
            title = "Example Title",
            description = "Example Description",
            id = "1234",
        )

    /**
     * An empty description shows how Preference lays out when there is no secondary text.
     */
    private val EXAMPLE_PREFERENCE_NO_DESCRIPTION =
        Preference.Content(
            title = "Example Title",
            description = "",
            id = "1234",
        )

    /**
     * Filler text long enough to wrap across many lines, for checking wrapping and row height.
     */
    private val EXAMPLE_PREFERENCE_LONG_DESCRIPTION =
        Preference.Content(
            title = "Example Title",
            description =
                "Dragée cookie caramels powder halvah chocolate cake dragée. Lollipop muffin " +
                    "chocolate powder dessert chocolate cupcake chocolate bar wafer. Chocolate macaroon " +
                    "halvah chocolate gummi bears gummi bears bear claw candy canes brownie. Cupcake " +
                    "marshmallow biscuit ice cream shortbread sweet oat cake gummies muffin. Sesame " +
                    "snaps fruitcake sesame snaps biscuit marshmallow lemon drops apple pie sweet " +
                    "danish. Candy cupcake dragée jelly-o danish danish cotton candy fruitcake " +
                    "macaroon. Ice cream bonbon gummi bears marzipan pie. Sugar plum gingerbread macaroon " +
                    "jujubes gingerbread danish shortbread sweet. Carrot cake donut lemon drops sesame " +
                    "snaps cupcake gummi bears danish donut danish. Marshmallow pie cake halvah bear claw " +
                    "cake macaroon. Sweet roll sugar plum brownie shortbread lemon drops wafer. Candy " +
                    "cake dragée sweet icing wafer.",
            id = "1234",
        )

    @Preview(name = "Preference")
    @Composable
    fun ShowPreference() {
        // Passing isSystemInDarkTheme() lets one preview show either theme, depending on the
        // environment's dark-mode setting.
        EBTheme(isSystemInDarkTheme()) {
            Preference(preference = EXAMPLE_PREFERENCE)
        }
    }

    @Preview(name = "Preference without description")
    @Composable
    fun ShowPreferenceWithoutDescription() {
        EBTheme(isSystemInDarkTheme()) {
            Preference(preference = EXAMPLE_PREFERENCE_NO_DESCRIPTION)
        }
    }

    @Preview(name = "Preference with long description")
    @Composable
    fun ShowPreferenceLongDescription() {
        EBTheme(isSystemInDarkTheme()) {
            Preference(preference = EXAMPLE_PREFERENCE_LONG_DESCRIPTION)
        }
    }

    @Preview(name = "Preference Inline Progress Indicator")
    @Composable
    fun ShowPreferenceLoadingMode() {
        EBTheme(isSystemInDarkTheme()) {
            // Loading takes no fields, unlike Content, so no fixture is needed here.
            Preference(preference = Preference.Loading)
        }
    }
}
