package com.callevik.android.marmalade

import androidx.compose.ui.graphics.Color

/**
 * The colour roles of the Marmalade design system, by purpose rather than by swatch: Light and Dark
 * (SemanticThemeKt) fill them from MarmaladeColors.
 */
interface SemanticColors {
    val core: Core
    val inverse: Inverse
    val opportunity: ComplexAccent
    val danger: ComplexAccent
    val isLight: Boolean
}

interface Core {
    val foreground: Foreground
    val action: Action
    val background: Background
    val border: Border
}

interface Foreground {
    val base: Color
    val secondary: Color
    val tertiary: Color
}

interface Action {
    val base: Color
    val hover: Color
    val pressed: Color
    val content: Color
}

/** Fill tints of a pressable surface (its hover and pressed states). */
interface PressingStatus

interface Background {
    val base: Color
    val raised: Color
    val sunken: Color
    val contrast: Contrast
}

interface Contrast {
    val low: Color
    val high: Color
}

/** Overlay tints drawn over content behind a sheet or dialog. */
interface Scrim

interface Border {
    val base: Color
    val strong: Color
}

interface Inverse {
    val foreground: Foreground
    val background: InverseBackground
}

interface InverseBackground {
    val base: Color
    val transparent: Color
}

interface ComplexAccent {
    val base: Color
    val hover: Color
    val pressed: Color
    val content: Color
}

interface Accents {
    val brand: Accent
    val warning: Accent
}

interface Accent {
    val foreground: Color
    val background: ActionBackground
}

interface ActionBackground {
    val base: Color
}
