package com.callevik.android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.AbstractComposeView

/**
 * An android view that contains a Jetpack Compose root.
 */
abstract class InjectableAbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr)
