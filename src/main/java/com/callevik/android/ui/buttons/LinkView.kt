/*
 * Hosts a Compose link button inside a classic view hierarchy: callers push a model with render,
 * and the composable content redraws from it.
 */
package com.callevik.android.ui.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.ui.InjectableAbstractComposeView

/**
 * A link button for view-based screens: render(model) shows the model's title, and a tap calls its
 * onClick. Nothing is drawn until a model is given.
 */
class LinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableAbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Kept as Compose state so that a render call from view code triggers recomposition of
     * Content.
     */
    private var model by mutableStateOf<LinkModel?>(null)

    fun render(model: LinkModel) {
        this.model = model
    }

    @Composable
    override fun Content() {
        // Before the first render the model is null and Content returns without emitting anything,
        // so the view stays empty.
        val link = model ?: return
        // Light or dark is taken from the system setting each time this composes.
        EBTheme(nightMode = isSystemInDarkTheme()) {
            when (link) {
                is LinkModel.Primary -> EBButtonLink(
                    text = stringResource(id = link.titleStringResourceId),
                    onClick = link.onClick,
                )
            }
        }
    }
}
