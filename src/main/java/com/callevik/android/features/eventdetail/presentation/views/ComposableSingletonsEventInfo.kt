/*
 * Holds four shared composable lambdas that take no parameters. The first three draw nothing. The
 * fourth places the third inside a Surface that fills the width and wraps its height.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:experimental:composable-lambda-naming-check", "ComposableLambdaParameterNaming")
internal object ComposableSingletonsEventInfo {
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = {
    }

    internal val `lambda-3`: @Composable () -> Unit = {
    }

    /**
     * Because the third lambda is empty, this Surface has no content to measure, so its wrapped
     * height comes only from the Surface itself.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            content = ComposableSingletonsEventInfo.`lambda-3`,
        )
    }
}
