package com.callevik.android.ui.webview

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YouTubeVideoPlayer(
    videoId: String,
    onRetryError: ((videoId: String, exception: Exception) -> Unit)? = null
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    
    // Keyed on videoId and onRetryError, so a new callback instance also rebuilds the player and
    // clears cookies and cache again.
    val youTubePlayerView = remember(videoId, onRetryError) {
        // Clear cookies and WebView cache before creating player
        try {
            CookieManager.getInstance().apply {
                removeAllCookies(null)
                flush()
            }
            // Clear WebView cache directory
            val webView = WebView(context)
            webView.clearCache(true)
            webView.clearHistory()
            webView.clearFormData()
            webView.clearSslPreferences()
            webView.clearMatches()
        } catch (e: Exception) {
            // Errors here are ignored
        }
        
        YouTubePlayerView(context).apply {
            // The view observes the lifecycle itself; the observer is removed again on dispose.
            lifecycleOwner.lifecycle.addObserver(this)
            // Disable automatic initialization; the player is initialized below with custom options
            enableAutomaticInitialization = false
            // Configure iframe player options with the privacy-enhanced origin
            val iFramePlayerOptions = IFramePlayerOptions.Builder()
                .controls(1)
                .rel(0)  // Disable related videos
                .origin("https://www.youtube-nocookie.com")
                .build()
            // Initialization is explicit so the custom options apply; automatic initialization is
            // turned off above.
            initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Cueing shows the video without starting playback.
                    youTubePlayer.cueVideo(videoId, 0f)
                }
                
                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    // Only a video that can't play embedded (the player's codes 101 and 150) gets a
                    // reload; all other errors are ignored.
                    if (error == PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER) {
                        try {
                            // Retry by loading the video
                            youTubePlayer.loadVideo(videoId, 0f)
                        } catch (e: Exception) {
                            // If retry also fails, invoke error callback
                            onRetryError?.invoke(videoId, e)
                        }
                    }
                }
            }, iFramePlayerOptions)
        }
    }

    // Release the YouTubePlayerView when the composable is disposed
    DisposableEffect(lifecycleOwner, youTubePlayerView) {
        // Disposal releases the player and detaches it from the lifecycle, so a changed owner or
        // videoId never leaves the old view observing.
        onDispose {
            youTubePlayerView.release()
            lifecycleOwner.lifecycle.removeObserver(youTubePlayerView)
        }
    }

    AndroidView(
        factory = { youTubePlayerView },
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
    )
}
