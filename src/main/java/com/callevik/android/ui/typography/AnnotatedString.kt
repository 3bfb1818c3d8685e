package com.callevik.android.ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control

/**
 * A getter rather than a stored value, because the color comes from the current theme and must be
 * read inside a composition.
 */
private val linkStyle: SpanStyle
    @Composable get() = SpanStyle(
        color = EBTheme.colors.control,
        fontWeight = FontWeight.Bold
    )

/**
 * Adds a style and a url annotation to this builder.
 * @param url the url to annotate the builder with
 * @param start the start index that we want to annotate, INCLUSIVE
 * @param end the end index that we want to annotate, EXCLUSIVE
 * @param tag the annotation tag to use, by default is "url"
 */
@Composable
fun AnnotatedString.Builder.AddUrlStringAnnotation(
    url: String,
    start: Int,
    end: Int,
    tag: String = "url"
) {
    // The style and the annotation share the same start and end, so the highlighted text is
    // exactly the text that resolves to the url when clicked.
    addStyle(
        style = linkStyle,
        start = start,
        end = end
    )
    addStringAnnotation(
        tag = tag,
        annotation = url,
        start = start,
        end = end
    )
}



/**
 * Handle the previously annotated string to be clickable.
 * @param offset the offset that the string was clicked on
 * @param tag the annotation tag to use, by default is "url"
 * @param onClick the action to perform when the annotated url was clicked
 */
fun AnnotatedString.handleUrlStringAnnotation(
    offset: Int,
    tag: String = "url",
    onClick: (url: String) -> Unit
) {
    // Querying the single point [offset, offset] returns every annotation with this tag whose
    // range covers the clicked character; where ranges overlap, only the first is passed to
    // onClick, and nothing happens when none match.
    getStringAnnotations(
        tag = tag,
        start = offset,
        end = offset
    )
        .firstOrNull()
        ?.let { range ->
            onClick(range.item)
        }
}
