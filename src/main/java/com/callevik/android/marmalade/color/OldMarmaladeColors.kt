package com.callevik.android.marmalade.color

import androidx.compose.ui.graphics.Color

/**
 * The first Marmalade palette, by token: neutrals for surfaces, outlines, icons and text, and one
 * interactive palette (default, hover, active and a light surface) per role. The swatch each token
 * maps to is listed in Palettes.
 */
@Suppress("MagicNumber")
object OldMarmaladeColors {
    private val neutral100 = Color(0xFFF8F7FA)
    private val neutral200 = Color(0xFFEEEDF2)
    private val neutral300 = Color(0xFFDBDAE3)
    private val neutral400 = Color(0xFFC4C3CF)
    private val neutral500 = Color(0xFFA9A8B3)
    private val neutral600 = Color(0xFF6F7287)
    private val neutral700 = Color(0xFF585A6E)
    private val neutral800 = Color(0xFF39364F)
    private val neutral900 = Color(0xFF2A2737)
    private val neutral1000 = Color(0xFF1E0A3C)

    object Surface {
        val default = Color(0xFFFFFFFF)
        val sunken = neutral100
    }

    object Decorative {
        val default = neutral200
        val outline = neutral300
        val disabled = neutral400
    }

    object Active {
        val default = neutral500
        val neutral600 = OldMarmaladeColors.neutral600
        val icon = neutral700
        val neutral800 = OldMarmaladeColors.neutral800
        val neutral900 = OldMarmaladeColors.neutral900
        val neutral1000 = OldMarmaladeColors.neutral1000
    }

    object Typography {
        val body = neutral700
        val display = neutral800
        val header = neutral1000
    }

    // Orange 600, 700, 800 and 100
    object Accessible : WithSurface(Color(0xFFD1410C), Color(0xFFB5360A), Color(0xFF962D08), Color(0xFFFFF1EC))

    // Orange 500, 400, 300 and 100
    object Primary : WithSurface(Color(0xFFF05537), Color(0xFFF47A62), Color(0xFFF7A08F), Color(0xFFFFF1EC))

    // Berry Preserves 800, 700, 600 and 100
    object Secondary : WithSurface(Color(0xFF4B1D5E), Color(0xFF61287A), Color(0xFF783596), Color(0xFFF4ECF7))

    // Blueberry Jam 500, 600, 700 and 100
    object Control : WithSurface(Color(0xFF3659E3), Color(0xFF2A49C4), Color(0xFF213A9E), Color(0xFFEBEFFC))

    // Mint Jelly 500, 400, 300 and 100
    object Progress : WithSurface(Color(0xFF0D8547), Color(0xFF3FA46F), Color(0xFF72C198), Color(0xFFE9F3EC))

    // Lemon Curd 500, 400, 300 and 100
    object Warning : WithSurface(Color(0xFFF5C518), Color(0xFFF7D24D), Color(0xFFF9DE80), Color(0xFFFFFBE6))

    // Strawberry Jam 500, 600, 700 and 100
    object Danger : WithSurface(Color(0xFFC5162E), Color(0xFFA81326), Color(0xFF8A0F1F), Color(0xFFF9E6E8))
}
