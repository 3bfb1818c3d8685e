/*
 * Backs a React Native native view, registered as VideoViewBridge, that plays a video from a URL
 * with a Media3 ExoPlayer and shows no on-screen controls. React props set url, loop, muted and
 * gravity on the view. The view stores each value and, if a player already exists, applies it to
 * that player as well. The player is created and given the stored url when the view is attached to
 * a window, and it is stopped, released and dropped on detach, so props set before attachment take
 * effect through the stored values. The pause and resume commands forward to the player and do
 * nothing while no player exists.
 */
package com.callevik.attendee.react.bridge.video

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class VideoViewManager : SimpleViewManager<VideoViewManager.VideoView>() {

    override fun getName() = "VideoViewBridge"

    override fun createViewInstance(context: ThemedReactContext): VideoView {
        return VideoView(context)
    }

    @ReactProp(name = "url")
    fun setUrl(view: VideoView, url: String) {
        // The url is only stored here and is read when the view attaches, so a value set while the
        // view is attached does not reach the current player.
        view.url = url
    }

    @ReactProp(name = "loop")
    fun setLoop(view: VideoView, loop: Boolean) {
        view.loop = loop
    }

    @ReactProp(name = "muted")
    fun setMuted(view: VideoView, muted: Boolean) {
        // Before the player exists the value is stored and applied when the player is created.
        view.setMuted(muted)
    }

    @ReactProp(name = "gravity")
    fun setGravity(view: VideoView, gravity: String) {
        view.gravity = gravity
    }

    /**
     * Commands are matched by string id; any id other than pause or resume passes through with no
     * effect here.
     */
    override fun receiveCommand(root: VideoView, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)

        when (commandId) {
            "pause" -> {
                root.pause()
            }
            "resume" -> {
                root.play()
            }
        }
    }

    class VideoView(context: Context, attrs: AttributeSet? = null) : PlayerView(context, attrs) {

        private var _player: ExoPlayer? = null

        private var _muted: Boolean = true

        var url: String = ""

        var loop: Boolean = false
            set(value) {
                field = value
                _player?.repeatMode = if (value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            }

        var gravity: String = ""
            set(value) {
                field = value
                // Any value other than resize, including the empty default, gets the cropping
                // mode; aspectFill maps to the same mode as an unknown value.
                _player?.videoScalingMode = when (value) {
                    "resize" -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    "aspectFill" -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    else -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                }
            }

        private fun initializePlayer() {
            // Prevents a second player from being built while one is already held.
            if (_player != null) return

            _player = ExoPlayer.Builder(context).build().apply {
                // Apply the current gravity setting; aspect fill unless resize was requested.
                videoScalingMode = if (gravity == "resize") C.VIDEO_SCALING_MODE_SCALE_TO_FIT else C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

                // Apply the current looping setting.
                repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

                // Apply the current muted setting.
                volume = if (_muted) 0f else 1f

                // hide all controls.
                this@VideoView.useController = false
            }

            _player?.also {
                player = it
            }
        }

        fun setMuted(muted: Boolean) {
            _muted = muted
            _player?.volume = if (muted) 0F else 1F
        }

        fun play() {
            _player?.play()
        }

        fun pause() {
            _player?.pause()
        }

        private fun setMediaItem(url: String) {
            // An empty url, which is the default, leaves the player created but without media.
            if (url.isNotEmpty()) {
                _player?.setMediaItem(MediaItem.fromUri(url))
                _player?.prepare()
                // Playback starts on its own once preparation completes.
                _player?.playWhenReady = true
            }
        }

        private var isViewAttached = false
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // The flag keeps a repeated attach from running setup again; detach clears it, so a
            // later attach builds a fresh player.
            if (!isViewAttached) {
                isViewAttached = true
                initializePlayer()
                setMediaItem(url)
            }
        }

        override fun onDetachedFromWindow() {
            isViewAttached = false
            _player?.stop()
            _player?.release()
            _player = null
            super.onDetachedFromWindow()
        }
    }
}
