/*
 * Models a text field's displayed values as immutable states of two kinds, Regular and Error. Each
 * state holds composable lambdas for the label, the text and the optional slots, plus a line
 * limit. The text and icon methods return a new instance of the same kind, while onState can
 * switch the kind. The block overload of onState lets the caller derive the error flag from the
 * current state and then passes it to the Boolean overload.
 */
package com.callevik.android.marmalade.textfield

import androidx.compose.runtime.Composable

sealed class TextFieldState(
    val label: @Composable () -> String,
    val text: @Composable () -> String,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val maxLines: Int
) {
    fun onState(
        block: (TextFieldState) -> Boolean
    ): TextFieldState {
        val response = block.invoke(this)
        return onState(response)
    }

    fun onState(
        error: Boolean
    ): TextFieldState {
        // The current kind is decided by type, not by the error property.
        val isCurrentError = this is Error
        // A matching flag returns this same instance, so repeated calls with the same flag change
        // nothing. A Regular given true becomes an Error carrying the same label, text, slots and
        // maxLines.
        return when {
            // if we're changing the state, make the opposite version
            (isCurrentError && error) || (!isCurrentError && !error) -> this
            this is Error -> Regular(
                label = label,
                text = text,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                maxLines = maxLines
            )
            // A when without a subject is not checked for exhaustiveness, so the else below is
            // needed to compile, even though the two subclasses cover every case.
            this is Regular -> Error(
                label = label,
                text = text,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                maxLines = maxLines
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This replaces the text rather than appending to it: a Regular showing "ab" plus "abc" gives
     * a Regular showing "abc", whose new lambda returns the captured string on every call.
     */
    operator fun plus(
        newText: String
    ): TextFieldState = when (this) {
        is Error -> Error(
            label = label,
            text = { newText },
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            maxLines = maxLines
        )

        is Regular -> Regular(
            label = label,
            text = { newText },
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            maxLines = maxLines
        )
    }

    /**
     * The kind and every other value are kept; only the trailing slot is swapped.
     */
    fun withTrailingIcon(
        block: @Composable () -> Unit
    ): TextFieldState = when (this) {
        is Error -> Error(
            label = label,
            text = text,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = block,
            maxLines = maxLines
        )

        is Regular -> Regular(
            label = label,
            text = text,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = block,
            maxLines = maxLines
        )
    }

    abstract val error: Boolean

    class Error(
        label: @Composable () -> String,
        text: @Composable () -> String,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        maxLines: Int
    ) : TextFieldState(label, text, placeholder, leadingIcon, trailingIcon, maxLines) {
        override val error: Boolean = true
    }

    /**
     * Only text is required; the optional slots default to absent and maxLines defaults to a
     * single line.
     */
    class Regular(
        label: @Composable () -> String = { "" },
        text: @Composable () -> String,
        placeholder: (@Composable () -> Unit)? = null,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        maxLines: Int = 1
    ) : TextFieldState(label, text, placeholder, leadingIcon, trailingIcon, maxLines) {
        override var error: Boolean = false
            private set
    }
}
