/*
 * Defines the app's text styles in layers: one regular Base style with a single font family, two
 * variants derived from it, and nested role objects that copy one of those with a size from
 * MarmaladeTypographySizes, a fixed line height and, for most smaller roles, letter spacing. Each
 * role object keeps its styles private and exposes chosen sizes through read-only getters.
 * toMaterial maps those styles onto Material Typography slots so Material components pick up the
 * same fonts.
 */
package com.callevik.android.marmalade.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.callevik.android.marmalade.dimension.MarmaladeTypographySizes
import com.callevik.android.theme.R

object MarmaladeTypography {
    /**
     * Root of every style below: copy keeps any field not overridden, so changing the font
     * resource here changes every role at once.
     */
    private val Base = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.founders_grotesk_r_regular))
    )
    /**
     * Bold and Strong come from extension functions on TextStyle; Title, Head and Action build on
     * Bold, Signal and Badge on Strong. They must stay after Base, because object properties
     * initialise top to bottom and Base would not be set yet otherwise.
     */
    private val Bold = Base.bold()
    private val Strong = Base.strong()

    /**
     * Generates a Material Typography object whose slots are filled
     * with the matching Marmalade styles.
     */
    fun toMaterial() = Typography(
        h1 = Title.xXLarge,
        h2 = Title.xLarge,
        h3 = Title.large,
        h4 = Title.medium,
        h5 = Title.small,
        h6 = Head.xLarge,
        subtitle1 = Head.large,
        subtitle2 = Head.medium,
        body1 = Body.medium,
        body2 = Body.small,
        button = Action.medium,
        caption = Signal.medium,
        overline = Body.xSmall
    )

    /**
     * Line heights rise 30, 40, 48, 56, 64 sp from small to xXLarge; no letter spacing is set, so
     * whatever Bold carries stays.
     */
    object Title {
        private val Small = Bold.copy(
            fontSize = MarmaladeTypographySizes.titleSmall,
            lineHeight = 30.sp
        )

        private val Medium = Bold.copy(
            fontSize = MarmaladeTypographySizes.titleMedium,
            lineHeight = 40.sp
        )

        private val Large = Bold.copy(
            fontSize = MarmaladeTypographySizes.titleLarge,
            lineHeight = 48.sp
        )

        private val XLarge = Bold.copy(
            fontSize = MarmaladeTypographySizes.titleXLarge,
            lineHeight = 56.sp
        )

        private val XXLarge = Bold.copy(
            fontSize = MarmaladeTypographySizes.titleXXLarge,
            lineHeight = 64.sp
        )

        // Each getter returns the same stored instance, so every caller shares one immutable
        // TextStyle per size; use copy to derive a variant.
        val small get() = Small
        val medium get() = Medium
        val large get() = Large
        val xLarge get() = XLarge
        val xXLarge get() = XXLarge
    }

    /**
     * Line heights step by 3.75 sp per size: 18.75, 22.5, 26.25.
     */
    object Head {
        private val Medium = Bold.copy(
            fontSize = MarmaladeTypographySizes.headMedium,
            lineHeight = 18.75.sp
        )

        private val Large = Bold.copy(
            fontSize = MarmaladeTypographySizes.headLarge,
            lineHeight = 22.5.sp
        )

        private val XLarge = Bold.copy(
            fontSize = MarmaladeTypographySizes.headXLarge,
            lineHeight = 26.25.sp
        )

        val medium get() = Medium
        val large get() = Large
        val xLarge get() = XLarge
    }

    /**
     * The only role built straight on Base; each size pairs its line height with its own letter
     * spacing.
     */
    object Body {
        private val XSmall = Base.copy(
            fontSize = MarmaladeTypographySizes.bodyXSmall,
            lineHeight = 14.66.sp,
            letterSpacing = 0.22.sp
        )

        private val Small = Base.copy(
            fontSize = MarmaladeTypographySizes.bodySmall,
            lineHeight = 18.sp,
            letterSpacing = 0.27.sp
        )

        private val Medium = Base.copy(
            fontSize = MarmaladeTypographySizes.bodyMedium,
            lineHeight = 20.sp,
            letterSpacing = 0.15.sp
        )

        private val Large = Base.copy(
            fontSize = MarmaladeTypographySizes.bodyLarge,
            lineHeight = 24.sp,
            letterSpacing = 0.18.sp
        )

        private val XLarge = Base.copy(
            fontSize = MarmaladeTypographySizes.bodyXLarge,
            lineHeight = 28.sp,
            letterSpacing = 0.21.sp
        )

        val xSmall get() = XSmall
        val small get() = Small
        val medium get() = Medium
        val large get() = Large
        val xLarge get() = XLarge
    }

    /**
     * Uses the same line height and letter spacing per size as Body, so the two differ only by the
     * Bold base and their font sizes; only small and medium have public getters.
     */
    object Action {
        private val XSmall = Bold.copy(
            fontSize = MarmaladeTypographySizes.actionXSmall,
            lineHeight = 14.66.sp,
            letterSpacing = 0.22.sp
        )

        private val Small = Bold.copy(
            fontSize = MarmaladeTypographySizes.actionSmall,
            lineHeight = 18.sp,
            letterSpacing = 0.27.sp
        )

        private val Medium = Bold.copy(
            fontSize = MarmaladeTypographySizes.actionMedium,
            lineHeight = 20.sp,
            letterSpacing = 0.15.sp
        )

        private val Large = Bold.copy(
            fontSize = MarmaladeTypographySizes.actionLarge,
            lineHeight = 24.sp,
            letterSpacing = 0.18.sp
        )

        private val XLarge = Bold.copy(
            fontSize = MarmaladeTypographySizes.actionXLarge,
            lineHeight = 28.sp,
            letterSpacing = 0.21.sp
        )

        val small get() = Small
        val medium get() = Medium
    }

    /**
     * Same spacing per size as the matching Body and Action sizes, but on Strong; public getters
     * cover xSmall and medium.
     */
    object Signal {
        private val XSmall = Strong.copy(
            fontSize = MarmaladeTypographySizes.signalXSmall,
            lineHeight = 14.66.sp,
            letterSpacing = 0.22.sp
        )

        private val Small = Strong.copy(
            fontSize = MarmaladeTypographySizes.signalSmall,
            lineHeight = 18.sp,
            letterSpacing = 0.27.sp,
        )

        private val Medium = Strong.copy(
            fontSize = MarmaladeTypographySizes.signalMedium,
            lineHeight = 20.sp,
            letterSpacing = 0.15.sp,
        )

        val xSmall get() = XSmall
        val medium get() = Medium
    }

    /**
     * Its 16 sp line height sits between Body.xSmall's 14.66 sp and Body.small's 18 sp.
     */
    object Badge {
        private val Medium = Strong.copy(
            fontSize = MarmaladeTypographySizes.badgeMedium,
            lineHeight = 16.sp,
            letterSpacing = 0.18.sp
        )

        val medium get() = Medium
    }
}
