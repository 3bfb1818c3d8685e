/*
 * Defines two fixed semantic color themes, Light and Dark, by assigning MarmaladeColors palette
 * tokens to each role of the SemanticColors tree, and converts a theme into a Material Colors set.
 * Each theme is a single anonymous object whose nested role objects are built together with it and
 * hold plain vals, so their values never change once read. One accent set, independent of theme,
 * is reached from any SemanticColors through the accents extension. toMaterial reads only the core
 * and danger roles, so inverse and opportunity colors never reach Material components through it.
 */
package com.callevik.android.marmalade

import androidx.compose.material.Colors
import com.callevik.android.marmalade.color.MarmaladeColors

/**
 * Light theme: high-numbered coolGray shades for text and actions over low-numbered warmGray
 * backgrounds, with isLight set to true at the end of the object.
 */
val Light = object : SemanticColors {

    // Roles for ordinary content; toMaterial takes primary, secondary, background, surface and
    // every on-color except error from this object.
    override val core = object : Core {
        override val foreground = object : Foreground {
            // The three foreground levels step down the coolGray scale, 900, 700 and 550, from
            // base to tertiary.
            override val base = MarmaladeColors.coolGray900
            override val secondary = MarmaladeColors.coolGray700
            override val tertiary = MarmaladeColors.coolGray550
        }

        // base is the resting fill, hover and pressed are the fills for those states, and content
        // is drawn on top of them; here coolGray900 carries white content, and the state fills
        // step to 800 and then 750.
        override val action = object : Action {
            override val base = MarmaladeColors.coolGray900

            private val fill = object : PressingStatus {
                private val hover = MarmaladeColors.coolGray500_10
                private val pressed = MarmaladeColors.coolGray500_20
            }

            override val hover = MarmaladeColors.coolGray800
            override val pressed = MarmaladeColors.coolGray750
            private val focus = MarmaladeColors.coolGray500
            override val content = MarmaladeColors.white
        }

        // Raised uses plain white and sunken uses warmGray150, placing them on either side of the
        // warmGray100 base.
        override val background = object : Background {
            override val base = MarmaladeColors.warmGray100
            override val raised = MarmaladeColors.white
            override val sunken = MarmaladeColors.warmGray150
            // High sits further along the shade scale from the background base than low does: 750
            // against 250, with base at 100.
            override val contrast = object : Contrast {
                override val low = MarmaladeColors.warmGray250
                override val high = MarmaladeColors.warmGray750
            }
        }

        private val scrim = object : Scrim {
            private val base = MarmaladeColors.black_40
            private val light = MarmaladeColors.black_20
            private val heavy = MarmaladeColors.black_60
        }

        // Both border levels use variants of the same warmGray900 token, base the _10 one and
        // strong the _30 one.
        override val border = object : Border {
            override val base = MarmaladeColors.warmGray900_10
            override val strong = MarmaladeColors.warmGray900_30
        }
    }

    // Roles for content on the opposite-toned surface: white foregrounds, with alpha variants for
    // the lower levels, over a coolGray900 background.
    override val inverse = object : Inverse {
        override val foreground = object : Foreground {
            override val base = MarmaladeColors.white
            override val secondary = MarmaladeColors.white_80
            override val tertiary = MarmaladeColors.white_60
        }

        private val action = object : Action {
            override val base = MarmaladeColors.white

            private val fill = object : PressingStatus {
                private val hover = MarmaladeColors.coolGray500_10
                private val pressed = MarmaladeColors.coolGray500_20
            }

            override val hover = MarmaladeColors.coolGray100
            override val pressed = MarmaladeColors.coolGray200

            private val focus = MarmaladeColors.coolGray500_50
            override val content = MarmaladeColors.black
        }

        override val background = object : InverseBackground {
            override val base = MarmaladeColors.coolGray900
            // Transparent is the _70 variant of coolGray900, the same token as base.
            override val transparent = MarmaladeColors.coolGray900_70
        }
    }

    // Blue accent with white content, whose state fills climb the scale from base blue550 to hover
    // blue700 and pressed blue800.
    override val opportunity = object : ComplexAccent {
        override val base = MarmaladeColors.blue550

        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.blue500_10
            private val pressed = MarmaladeColors.blue500_20
        }

        override val hover = MarmaladeColors.blue700
        override val pressed = MarmaladeColors.blue800
        private val focus = MarmaladeColors.blue500
        override val content = MarmaladeColors.white

        private val contrast = object : Contrast {
            override val low = MarmaladeColors.blue350
            override val high = MarmaladeColors.blue650
        }

        private val foreground = MarmaladeColors.blue600
        private val static = MarmaladeColors.blue500
    }

    // Same shade numbers as opportunity, using red tokens instead; toMaterial uses base red550 as
    // the Material error color.
    override val danger = object : ComplexAccent {
        override val base = MarmaladeColors.red550

        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.red500_10
            private val pressed = MarmaladeColors.red500_20
        }

        override val hover = MarmaladeColors.red700
        override val pressed = MarmaladeColors.red800
        private val focus = MarmaladeColors.red500
        override val content = MarmaladeColors.white
        private val contrast = object : Contrast {
            override val low = MarmaladeColors.red350
            override val high = MarmaladeColors.red650
        }

        private val foreground = MarmaladeColors.red600
        private val static = MarmaladeColors.red500
    }

    private val success = object : ComplexAccent {
        override val base = MarmaladeColors.green550
        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.green500_10
            private val pressed = MarmaladeColors.green500_20
        }

        override val hover = MarmaladeColors.green700
        override val pressed = MarmaladeColors.green800
        private val focus = MarmaladeColors.green500
        override val content = MarmaladeColors.white

        private val contrast = object : Contrast {
            override val low = MarmaladeColors.green350
            override val high = MarmaladeColors.green650
        }

        private val foreground = MarmaladeColors.green600
        private val static = MarmaladeColors.green500
    }

    // toMaterial does not read this flag; it takes isLight as its own parameter.
    override val isLight = true
}

/**
 * Dark theme with the same role structure as Light and mostly mirrored shades, e.g. core
 * foreground base coolGray100 where Light uses coolGray900, and action content black where Light
 * uses white.
 */
val Dark = object : SemanticColors {
    // Declared first here and last in Light; the order of property declarations has no effect on
    // the values.
    override val isLight = false

    override val core = object : Core {
        override val foreground = object : Foreground {
            override val base = MarmaladeColors.coolGray100
            override val secondary = MarmaladeColors.coolGray300
            override val tertiary = MarmaladeColors.coolGray450
        }

        // Mirror of Light's action: coolGray100 base with black content, and state fills hover 250
        // and pressed 300 that move up the scale, away from base.
        override val action = object : Action {
            override val base = MarmaladeColors.coolGray100

            private val fill = object : PressingStatus {
                private val hover = MarmaladeColors.coolGray500_20
                private val pressed = MarmaladeColors.coolGray500_30
            }

            override val hover = MarmaladeColors.coolGray250
            override val pressed = MarmaladeColors.coolGray300
            private val focus = MarmaladeColors.coolGray500
            override val content = MarmaladeColors.black
        }

        // Base is warmGray900, with raised one step lighter at 850 and sunken one step darker at
        // 950.
        override val background = object : Background {
            override val base = MarmaladeColors.warmGray900
            override val raised = MarmaladeColors.warmGray850
            override val sunken = MarmaladeColors.warmGray950
            // Low and high are swapped compared with Light, 700 and 200, so that high again sits
            // further from the warmGray900 base than low does.
            override val contrast = object : Contrast {
                override val low = MarmaladeColors.warmGray700
                override val high = MarmaladeColors.warmGray200
            }
        }

        // Scrim alphas here are one step heavier than in Light, e.g. black_50 against black_40 for
        // base.
        private val scrim = object : Scrim {
            private val base = MarmaladeColors.black_50
            private val light = MarmaladeColors.black_30
            private val heavy = MarmaladeColors.black_70
        }

        override val border = object : Border {
            override val base = MarmaladeColors.warmGray100_20
            // Strong is the same light tint as base at forty percent opacity, so on this dark
            // background the two differ only in opacity.
            override val strong = MarmaladeColors.warmGray100.copy(alpha = 0.4f)
        }
    }

    // Black foregrounds over a coolGray100 background, the reverse of Light's inverse roles.
    override val inverse = object : Inverse {
        override val foreground = object : Foreground {
            override val base = MarmaladeColors.black
            override val secondary = MarmaladeColors.black_80
            override val tertiary = MarmaladeColors.black_60
        }

        private val action = object : Action {
            override val base = MarmaladeColors.black

            private val fill = object : PressingStatus {
                private val hover = MarmaladeColors.coolGray500_20
                private val pressed = MarmaladeColors.coolGray500_30
            }

            override val hover = MarmaladeColors.coolGray900
            override val pressed = MarmaladeColors.coolGray800

            private val focus = MarmaladeColors.coolGray500_50
            override val content = MarmaladeColors.white
        }

        override val background = object : InverseBackground {
            override val base = MarmaladeColors.coolGray100
            // Transparent is the _70 variant of coolGray100, the same token as base.
            override val transparent = MarmaladeColors.coolGray100_70
        }
    }

    // Blue accent with black content; state fills move down the scale, base blue450, hover blue300
    // and pressed blue200, the opposite direction from Light's 550, 700 and 800.
    override val opportunity = object : ComplexAccent {
        override val base = MarmaladeColors.blue450

        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.blue500_20
            private val pressed = MarmaladeColors.blue500_40
        }

        override val hover = MarmaladeColors.blue300
        override val pressed = MarmaladeColors.blue200
        private val focus = MarmaladeColors.blue500
        override val content = MarmaladeColors.black

        private val contrast = object : Contrast {
            override val low = MarmaladeColors.blue650
            override val high = MarmaladeColors.blue350
        }

        private val foreground = MarmaladeColors.blue400
        private val static = MarmaladeColors.blue500
    }

    // Red counterpart of Dark's opportunity with the same shade numbers; its base red450 becomes
    // the Material error color for this theme.
    override val danger = object : ComplexAccent {
        override val base = MarmaladeColors.red450

        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.red500_20
            private val pressed = MarmaladeColors.red500_40
        }

        override val hover = MarmaladeColors.red300
        override val pressed = MarmaladeColors.red200
        private val focus = MarmaladeColors.red500
        override val content = MarmaladeColors.black
        private val contrast = object : Contrast {
            override val low = MarmaladeColors.red650
            override val high = MarmaladeColors.red350
        }

        private val foreground = MarmaladeColors.red400
        private val static = MarmaladeColors.red500
    }

    private val success = object : ComplexAccent {
        override val base = MarmaladeColors.green450
        private val fill = object : PressingStatus {
            private val hover = MarmaladeColors.green500_20
            private val pressed = MarmaladeColors.green500_40
        }

        override val hover = MarmaladeColors.green300
        override val pressed = MarmaladeColors.green200
        private val focus = MarmaladeColors.green500
        override val content = MarmaladeColors.black

        private val contrast = object : Contrast {
            override val low = MarmaladeColors.green650
            override val high = MarmaladeColors.green350
        }

        private val foreground = MarmaladeColors.green400
        private val static = MarmaladeColors.green500
    }
}

/**
 * One accent set that does not vary by theme, so Light and Dark show identical accent colors.
 */
private val accentsImpl = object : Accents {
    // Orange accent: orange600 for foreground text and orange450 for the background base.
    override val brand = object : Accent {
        override val foreground = MarmaladeColors.orange600

        override val background = object : ActionBackground {
            override val base = MarmaladeColors.orange450

            private val hover = MarmaladeColors.orange400
            private val pressed = MarmaladeColors.orange350
        }

        private val focus = MarmaladeColors.orange450
        private val content = MarmaladeColors.black
        private val static = MarmaladeColors.orange450
    }

    private val urgency = object : Accent {
        override val foreground = MarmaladeColors.briteGreen600

        override val background = object : ActionBackground {
            override val base = MarmaladeColors.briteGreen150

            private val hover = MarmaladeColors.briteGreen250
            private val pressed = MarmaladeColors.briteGreen350
        }

        private val focus = MarmaladeColors.briteGreen500
        private val content = MarmaladeColors.black
        private val static = MarmaladeColors.briteGreen150
    }

    // Pink accent: pink600 foreground over a pink250 background base.
    override val warning = object : Accent {
        override val foreground = MarmaladeColors.pink600

        override val background = object : ActionBackground {
            override val base = MarmaladeColors.pink250

            private val hover = MarmaladeColors.pink350
            private val pressed = MarmaladeColors.pink450
        }

        private val focus = MarmaladeColors.pink500
        private val content = MarmaladeColors.black
        private val static = MarmaladeColors.pink250
    }

    private val context = object : Accent {
        override val foreground = MarmaladeColors.green600

        override val background = object : ActionBackground {
            override val base = MarmaladeColors.green100

            private val hover = MarmaladeColors.green200
            private val pressed = MarmaladeColors.green250
        }

        private val focus = MarmaladeColors.green500
        private val content = MarmaladeColors.black
        private val static = MarmaladeColors.green100
    }
}

/**
 * Ignores the receiver and always returns accentsImpl, so Light.accents and Dark.accents are the
 * same instance.
 */
val SemanticColors.accents: Accents
    get() = accentsImpl

/**
 * Builds Material Colors from the core and danger roles, reusing core.action.content for
 * primaryVariant, secondary, onPrimary and onError. For Light with isLight true this gives primary
 * coolGray900, onPrimary white, background and surface warmGray100, secondaryVariant warmGray150
 * and error red550. The isLight argument is copied into Colors unchanged and is not checked
 * against the receiver's own isLight, so callers pass the theme's flag, e.g.
 * Dark.toMaterial(Dark.isLight), to keep the two consistent.
 */
fun SemanticColors.toMaterial(isLight: Boolean) = Colors(
    primary = core.action.base,
    primaryVariant = core.action.content,
    secondary = core.action.content,
    secondaryVariant = core.background.sunken,
    background = core.background.base,
    surface = core.background.base,
    error = danger.base,
    onPrimary = core.action.content,
    onSecondary = core.foreground.base,
    onBackground = core.foreground.base,
    onSurface = core.foreground.base,
    onError = core.action.content,
    isLight = isLight
)
