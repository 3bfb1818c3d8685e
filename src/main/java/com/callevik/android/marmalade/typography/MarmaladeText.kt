/*
 * Gives each Marmalade type style its own text composable. Two TextStyle extensions swap in the
 * bold or semibold font family with the matching weight. A private MarmaladeText forwards every
 * parameter to the Material Text, and each public wrapper fixes only the MarmaladeTypography style
 * it passes. Bold wrappers derive their style by calling bold() on the regular one at each
 * composition. The last two composables react to taps: one hands the tapped character offset to
 * the caller, and the other finds web addresses with a regex, underlines and annotates them, and
 * opens the tapped one through the platform's URI handler.
 */
package com.callevik.android.marmalade.typography

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.R

/** The style in the bold font (Bold, Title, Head and Action styles build on it). */
fun TextStyle.bold() = copy(
    fontWeight = FontWeight.Bold,
    fontFamily = FontFamily(Font(R.font.founders_grotesk_r_bold))
)

/** The style in the semibold font (Signal and Badge styles build on it). */
fun TextStyle.strong() = copy(
    fontWeight = FontWeight.SemiBold,
    fontFamily = FontFamily(Font(R.font.founders_grotesk_r_semibold))
)

/*
 * The Marmalade text composables: each draws a plain Text in one MarmaladeTypography style, so
 * callers choose colour, alignment and wrapping but not the type scale. The colour defaults to the
 * theme's base foreground.
 */

@Composable
private fun MarmaladeText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // With the Material Text, a specified colour wins over the style's colour, and a null
    // decoration or alignment leaves the style's own value in place.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Title small at the weight the typography defines. Every argument after the text is passed by
 * position in MarmaladeText's order, so adding a parameter there means updating each wrapper.
 */
@Composable
fun MarmaladeTitleSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Title.small, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * bold() copies Title.small with the bold weight and font family, building a new FontFamily on
 * each composition. Size and spacing stay those of Title small.
 */
@Composable
fun MarmaladeTitleSmallBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Title.small.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Title medium with bold() applied, the bold font replacing the style's family.
 */
@Composable
fun MarmaladeTitleMediumBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Title.medium.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Title large as MarmaladeTypography defines it, with no font or weight change.
 */
@Composable
fun MarmaladeTitleLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Title.large, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * The bold counterpart of MarmaladeTitleLarge: the same size, with bold()'s weight and font.
 */
@Composable
fun MarmaladeTitleLargeBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Title.large.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Head medium as defined, passed through without bold().
 */
@Composable
fun MarmaladeHeadMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Head.medium, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Passes the same Head.medium style as MarmaladeHeadMedium, so the two draw identically. Changing
 * the style in one leaves the other as it was.
 */
@Composable
fun MarmaladeHeadingMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Head.medium, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Head large, passed through unchanged. With softWrap true and maxLines at Int.MAX_VALUE by
 * default, the heading wraps over as many lines as it needs.
 */
@Composable
fun MarmaladeHeadLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Head.large, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Head xLarge, passed through unchanged.
 */
@Composable
fun MarmaladeHeadXLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Head.xLarge, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body xSmall at its defined weight. The default overflow, Clip, cuts text at the bounds rather
 * than adding an ellipsis.
 */
@Composable
fun MarmaladeBodyXSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.xSmall, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body xSmall with bold() applied.
 */
@Composable
fun MarmaladeBodyXSmallBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.xSmall.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * The plain-string overload of MarmaladeBodySmall. The AnnotatedString overloads are chosen by
 * argument type, and the one taking onClick by that extra parameter.
 */
@Composable
fun MarmaladeBodySmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.small, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body small with bold() applied.
 */
@Composable
fun MarmaladeBodySmallBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.small.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body medium as defined; MarmaladeBodyMediumWithLinks draws its text in the same style.
 */
@Composable
fun MarmaladeBodyMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.medium, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body medium with bold() applied.
 */
@Composable
fun MarmaladeBodyMediumBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.medium.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body large as defined.
 */
@Composable
fun MarmaladeBodyLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.large, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body large with bold() applied.
 */
@Composable
fun MarmaladeBodyLargeBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.large.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body xLarge passed through bold(), so it draws in the bold font.
 */
@Composable
fun MarmaladeBodyXLargeBold(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Body.xLarge.bold(), modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Action small used as defined, with no bold() call.
 */
@Composable
fun MarmaladeActionSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Action.small, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Action medium, likewise used unchanged.
 */
@Composable
fun MarmaladeActionMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Action.medium, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Signal xSmall used as MarmaladeTypography defines it; strong() is not called here.
 */
@Composable
fun MarmaladeSignalXSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Signal.xSmall, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Signal medium, used as defined.
 */
@Composable
fun MarmaladeSignalMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = MarmaladeText(
    text, MarmaladeTypography.Signal.medium, modifier, color, textDecoration, textAlign, overflow, softWrap,
    maxLines, onTextLayout,
)

/**
 * Body small text whose taps report the character offset, so the caller can act on the annotation
 * there.
 */
@Composable
fun MarmaladeBodySmall(
    text: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textAlign: TextAlign? = null,
) {
    // ClickableText passes onClick the offset of the tapped character in text, and the caller
    // looks up annotations at that offset. Colour and alignment go into a copy of the style, as
    // this overload takes no separate colour.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MarmaladeTypography.Body.small.copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
        onClick = onClick,
    )
}

private val webUrl = Regex("""(?:https?://|www\.)[^\s]+[^\s.,;:!?)\]'"]""")

/**
 * Body medium text whose web addresses are underlined and open in the browser when tapped.
 */
@Composable
fun MarmaladeBodyMediumWithLinks(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MarmaladeTheme.semanticColors.core.foreground.base,
    textAlign: TextAlign? = null,
) {
    // Read during composition because a CompositionLocal cannot be read from the onClick lambda,
    // which runs outside composition.
    val uriHandler = LocalUriHandler.current
    val annotated = buildAnnotatedString {
        // The whole text is appended first and the regex runs on that same string, so match
        // offsets index the annotated string directly.
        append(text)
        webUrl.findAll(text).forEach { match ->
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), match.range.first, match.range.last + 1)
            // The annotation holds the matched text itself under URL_TAG, and that text is what a
            // tap later opens.
            addStringAnnotation(URL_TAG, match.value, match.range.first, match.range.last + 1)
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = MarmaladeTypography.Body.medium.copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { link ->
                uriHandler.openUri(if (link.item.startsWith("www.")) "https://" + link.item else link.item)
            }
        },
    )
}

/**
 * Ties the annotations added above to the lookup in onClick. As a private compile-time constant,
 * it can be declared after its use.
 */
private const val URL_TAG = "URL"
