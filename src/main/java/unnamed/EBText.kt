/*
 * Every public text composable here forwards its parameters unchanged to the private EBText, which
 * passes them to Material Text with one typography entry, so a new style needs only one more such
 * wrapper. All wrappers share the same defaults: clip on overflow, soft wrap on, no line limit and
 * a layout callback that does nothing. The auto-scaling heading keeps its own remembered style and
 * re-measures until the text fits. The clickable caption instead copies the caption style with the
 * colour and alignment folded into it.
 */
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.titleText

/*
 * The design system's text and icon composables: each draws a plain Text (or Icon) in one style of
 * the app's theme (EBTheme.typography), so callers choose colour, alignment and wrapping but not
 * the type scale. Headings default to the title colour, body and caption text to the body colour.
 */

@Composable
private fun EBText(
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
    // Style is passed last by name; a specified color, textDecoration or textAlign here takes
    // precedence over the style's own value.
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
 * headingXLarge in the title colour; it wraps and clips instead of shrinking, unlike the
 * auto-scaling version below.
 */
@Composable
fun EBHeadingXLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.headingXLarge, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * headingXLarge on one line: while the text is wider than the space it has, the font shrinks by a
 * tenth and the text is measured again; it is drawn only once it fits.
 */
@Composable
fun EBHeadingXLargeTextAutoScale(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textAlign: TextAlign? = null,
) {
    // A theme with a different heading style value changes the remember keys below, which resets
    // both states.
    val headingXLarge = EBTheme.typography.headingXLarge
    // style starts at the full heading size and is rewritten by onTextLayout; it is keyed on the
    // text, so new text starts again at full size.
    var style by remember(text, headingXLarge) { mutableStateOf(headingXLarge) }
    // fits stays false until one layout fits, which keeps the text hidden while it is still being
    // shrunk, so oversized frames are never drawn.
    var fits by remember(text, headingXLarge) { mutableStateOf(false) }
    // With soft wrap off and a single line, text that is too wide shows up as didOverflowWidth
    // instead of wrapping.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        textAlign = textAlign,
        softWrap = false,
        maxLines = 1,
        style = style,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // Each shrink writes the style state, which recomposes Text and lays it out again;
                // for example 32.sp becomes 28.8.sp, then 25.92.sp, and so on until a layout fits.
                style = style.copy(fontSize = style.fontSize * 0.9f)
            } else {
                // For the same text and style, fits never goes back to false; a later overflow
                // still shrinks the font, but the text stays visible while it does.
                fits = true
            }
        },
    )
}

/**
 * headingLarge, with the title colour by default; every parameter except text has a default, so
 * callers may pass only text.
 */
@Composable
fun EBHeadingLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.headingLarge, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * headingMedium, with the title colour by default; maxLines defaults to Int.MAX_VALUE, which means
 * no line limit.
 */
@Composable
fun EBHeadingMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.headingMedium, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * headingSmall with the title colour; the layout callback defaults to doing nothing.
 */
@Composable
fun EBHeadingSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.headingSmall, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * headingXSmall, still in the title colour; pass TextOverflow.Ellipsis together with maxLines to
 * truncate instead of clipping.
 */
@Composable
fun EBHeadingXSmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.titleText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.headingXSmall, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodyLarge in the body colour; from here on the default colour is body instead of title.
 */
@Composable
fun EBBodyLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodyLarge, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodyLargeMedium in the body colour; only the typography entry differs from EBBodyLargeText.
 */
@Composable
fun EBBodyLargeMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodyLargeMedium, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodyMedium in the body colour, with the same parameter list and defaults as the other wrappers.
 */
@Composable
fun EBBodyMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodyMedium, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodyMediumBold in the body colour; only the typography entry differs from EBBodyMediumText.
 */
@Composable
fun EBBodyMediumBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodyMediumBold, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodySmall in the body colour; softWrap defaults to true, so long text breaks over lines.
 */
@Composable
fun EBBodySmallText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodySmall, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * bodySmallBold in the body colour; only the typography entry differs from EBBodySmallText.
 */
@Composable
fun EBBodySmallBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.bodySmallBold, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * caption in the body colour; the clickable caption below starts from the same typography entry.
 */
@Composable
fun EBCaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.caption, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * captionBold in the body colour; only the typography entry differs from EBCaptionText.
 */
@Composable
fun EBCaptionBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = EBText(
    text, EBTheme.typography.captionBold, modifier, color, textDecoration, textAlign, overflow,
    softWrap, maxLines, onTextLayout,
)

/**
 * Caption text whose taps report the character offset, so the caller can open the link annotated
 * there.
 */
@Composable
fun EBCaptionClickableText(
    annotated: AnnotatedString,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = EBTheme.colors.bodyText,
    textAlign: TextAlign? = null,
) {
    // ClickableText takes colour and alignment only through its style, so they are copied into the
    // caption style, and a null alignment becomes TextAlign.Unspecified; onClick receives the
    // offset of the tapped character.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = EBTheme.typography.caption.copy(color = color, textAlign = textAlign ?: TextAlign.Unspecified),
        onClick = onClick,
    )
}

/**
 * Draws a drawable resource as an icon; a null contentDescription marks it as decorative for
 * accessibility services.
 */
@Composable
fun EBIcon(iconRes: Int, contentDescription: String?) {
    // No modifier or tint is passed, so Icon's own default size and tint apply.
    Icon(painter = painterResource(id = iconRes), contentDescription = contentDescription)
}
