/*
 * Loads a Lottie animation from a raw resource, plays it and draws it centred and cropped to fill
 * the height. It calls the given callback once playback progress reaches the end.
 */
package com.callevik.attendee.rebranding.splash.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.callevik.attendee.R

@Composable
fun SplashScreen(onAnimationFinished: () -> Unit) {
    // The composition loads asynchronously and stays null until parsed, so playback waits for it.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_animation))
    val progress by animateLottieCompositionAsState(
        composition = composition
    )
    // With the default single iteration, progress ends at exactly 1f; the Unit-keyed effect then
    // runs once, so later recompositions do not repeat the callback.
    if (progress == 1f) LaunchedEffect(Unit) { onAnimationFinished() }
    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
        LottieAnimation(
            modifier = Modifier.fillMaxHeight(),
            composition = composition,
            contentScale = ContentScale.Crop,
        )
    }
}
