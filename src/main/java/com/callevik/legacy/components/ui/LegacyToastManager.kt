/*
 * Shows in-app banner toasts one at a time, either over an Activity or inside a ViewGroup.
 * createToast inflates the banner layout and wraps it in a ToastMessage. On the UI thread it then
 * appends the toast to a shared queue, and processToastQueue shows the queue head. Each
 * ToastMessage styles itself by mode when it is constructed and attaches its view in show(). The
 * timer, the dismiss icon and the call-to-action link all close it through one dismissAction.
 * After its exit animation the toast invokes cleanCallback, which polls the queue head and runs
 * processToastQueue again so the next queued toast appears.
 */
package com.callevik.legacy.components.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.ToastMessageBinding
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

class LegacyToastManager {
    /**
     * The queue below is shared by every toast created through these functions. Its head is the
     * toast on screen or the next one to show, and it stays queued until that toast's
     * cleanCallback polls it. Only this companion can replace the queue.
     */
    companion object {
        /** queue to store toasts when a toast is still shown */
        var toastQueue: Queue<ToastMessage> = LinkedList<ToastMessage>()
            @VisibleForTesting get
            private set

        /**
         * Uses the Activity constructor, so the toast runs in overlay mode and is added to the
         * Activity's content view. The ToastMessage is returned so callers can chain callToAction
         * or animation.
         */
        fun createToast(activity: Activity, message: SpannableString, toastMode: ToastMode, duration: ToastDuration = ToastDuration.SHORT): ToastMessage {
            val inflater = LayoutInflater.from(activity.applicationContext)
            val binding: ToastMessageBinding = ToastMessageBinding.inflate(inflater, null, false)
            val view = binding.root
            val text = view.findViewById<TextView>(R.id.text)

            text.text = message
            // LinkMovementMethod makes clickable spans inside the message respond to taps.
            text.movementMethod = LinkMovementMethod.getInstance()
            val toastMessage = ToastMessage(
                layout = view,
                parent = WeakReference(activity),
                toastMode = toastMode
            )
                .duration(duration)
            // queue the toast and show it on the UI thread
            runOnUI { processToastQueue(toastMessage) }
            return toastMessage
        }

        /**
         * Wraps the text in a SpannableString and delegates; unlike the main overload it returns
         * Unit, so the toast can't be chained.
         */
        fun createToast(activity: Activity, message: String, toastMode: ToastMode, duration: ToastDuration = ToastDuration.SHORT) {
            createToast(activity, SpannableString(message), toastMode, duration)
        }

        /**
         * Resolves the string resource through the Activity, then delegates like the String
         * overload.
         */
        fun createToast(activity: Activity, @StringRes message: Int, toastMode: ToastMode, duration: ToastDuration = ToastDuration.SHORT) {
            createToast(activity, SpannableString(activity.getString(message)), toastMode, duration)
        }

        /**
         * Drops every queued toast, the head included, without dismissing one already on screen.
         * When that toast finishes, its callback polls an empty queue, which returns null, and
         * nothing more is shown.
         */
        fun clearQueue() {
            toastQueue.clear()
        }

        /**
         * Called with a new toast to enqueue it, or with null just to re-check the head.
         */
        private fun processToastQueue(toastMessage: ToastMessage?) {
            // Nested so the callback can poll and recurse; it does nothing when given null.
            fun removeFromQueue(toastMessage: ToastMessage?) {
                toastMessage?.let {
                    // poll removes whatever is at the head, and only the head is ever shown here,
                    // so that is normally the toast that just finished.
                    toastQueue.poll()
                    processToastQueue(null)
                }
            }

            toastMessage?.let {
                toastQueue.offer(toastMessage)
            }
            // The size check guards first(), which throws on an empty collection.
            if (toastQueue.size > 0) {
                toastQueue.first()?.let { message ->
                    message.cleanCallback = { removeFromQueue(it) }
                    // A head already on screen is left alone, so adding a toast while another is
                    // shown only queues it.
                    if (!message.displayedToUser && message.parent?.get() != null) {
                        message.show()
                    }
                }
            }
        }
    }

    enum class ToastMode {
        ERROR,
        INFO,
        INFO_PLUS_ICON, // for toasts that have an icon but default colors
        SUCCESS,
        WARNING
    }

    /**
     * milliseconds is the auto-dismiss delay used in show(). PERSISTENT's 0 fails the > 0 check,
     * so that toast stays until the icon or link dismisses it.
     */
    enum class ToastDuration(var milliseconds: Int) {
        LONG(8000),
        SHORT(4000),
        PERSISTENT(0)
    }

    /**
     * animIn is played when an overlay toast is shown, and animOut by dismissAction.
     */
    enum class ToastAnimation(var animIn: Int, var animOut: Int) {
        DROP(R.anim.toast_slide_in, R.anim.toast_slide_out)
    }

    /**
     * parent must hold an Activity when overlayMode is true and a ViewGroup otherwise. init casts
     * it to match, so a mismatched or empty reference makes that cast throw.
     */
    class ToastMessage(internal var layout: View, toastMode: ToastMode, internal val parent: WeakReference<*>?, private val overlayMode: Boolean) {
        /**
         * IDLE until show attaches the view and SHOWING while attached. FINISHED after the exit
         * animation removes it, or when a ViewGroup parent was not shown.
         */
        enum class State {
            IDLE,
            SHOWING,
            FINISHED
        }

        var cleanCallback: ((toastMessage: ToastMessage) -> Unit)? = null
            set(value) {
                // Replacing the callback while the layout is not shown (isShown is false when
                // detached or hidden) first runs the old one. This way a toast that never reached
                // the screen still gives up its queue slot.
                if (!layout.isShown) field?.invoke(this)
                field = value
            }
        internal var currentAnimation: ToastAnimation = ToastAnimation.DROP
        var displayedToUser = false
        private var duration = ToastDuration.SHORT
        /**
         * Flipped once by compareAndSet in show and never reset here, so each ToastMessage
         * attaches at most once.
         */
        private val internalShowing = AtomicBoolean(false)
        internal var state = State.IDLE

        /**
         * Colors the banner, text and icons per mode. mutate() gives each drawable its own state,
         * so tinting here does not change other views that use the same resource.
         */
        private fun toastStyle(toastMode: ToastMode, context: Context) {
            val container = layout.findViewById<View>(R.id.banner_container)
            val toastIcon = layout.findViewById<ImageView>(R.id.image)
            val dismissToastIcon = layout.findViewById<ImageView>(R.id.dismiss)
            val toastText = layout.findViewById<TextView>(R.id.text)

            // intercept touches on the banner
            container.setOnClickListener { }

            when (toastMode) {
                ToastMode.ERROR -> {
                    container.setBackgroundColor(ContextCompat.getColor(context, R.color.rebrand_danger_action_base))
                    toastText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    var imageDrawable = toastIcon.drawable.mutate()
                    DrawableCompat.setTintList(imageDrawable, ContextCompat.getColorStateList(context, R.color.white))
                    toastIcon.setImageDrawable(imageDrawable)

                    imageDrawable = dismissToastIcon.drawable.mutate()
                    DrawableCompat.setTintList(imageDrawable, ContextCompat.getColorStateList(context, R.color.white))
                    dismissToastIcon.setImageDrawable(imageDrawable)
                }
                ToastMode.SUCCESS -> {
                    container.setBackgroundColor(ContextCompat.getColor(context, R.color.rebrand_core_background_raised))
                    toastText.setTextColor(ContextCompat.getColor(context, R.color.rebrand_core_foreground_base))
                    // SUCCESS swaps in a checkmark drawable instead of tinting the layout's icon;
                    // !! throws if that resource can't be loaded.
                    var imageDrawable = ContextCompat.getDrawable(context, R.drawable.symbol_checkmark_circle)!!
                    imageDrawable = DrawableCompat.wrap(imageDrawable.mutate())
                    DrawableCompat.setTintList(imageDrawable, ContextCompat.getColorStateList(context, R.color.ui_blue__active))
                    toastIcon.setImageDrawable(imageDrawable)
                }
                // WARNING keeps the default text color and dismiss icon, changing only the
                // background and the icon tint.
                ToastMode.WARNING -> {
                    container.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_yellow_bg))
                    val imageDrawable = toastIcon.drawable.mutate()
                    DrawableCompat.setTintList(imageDrawable, ContextCompat.getColorStateList(context, R.color.ui_red))
                    toastIcon.setImageDrawable(imageDrawable)
                }
                ToastMode.INFO_PLUS_ICON -> {
                    val imageDrawable = toastIcon.drawable.mutate()
                    DrawableCompat.setTintList(imageDrawable, ContextCompat.getColorStateList(context, R.color.grey_800))
                    toastIcon.setImageDrawable(imageDrawable)
                }
                else -> {
                    // Only INFO reaches here, getting a neutral background and a hidden icon.
                    container.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_100))
                    toastIcon.visibility = View.GONE
                }
            }
        }

        private var callbackToAction: (() -> Unit)? = null

        /**
         * Shows the link view with the given label and gravity. Tapping it runs callback, then
         * dismisses the toast; returns this for chaining.
         */
        fun callToAction(
            name: String,
            @SuppressLint("RtlHardcoded") linkGravity: Int,
            callback: () -> Unit
        ): ToastMessage {
            val action = layout.findViewById<TextView>(R.id.link)
            action.gravity = linkGravity // trust caller to know details (e.g. LEFT? RIGHT?)
            action.text = name
            action.visibility = View.VISIBLE
            callbackToAction = callback
            action.setOnClickListener {
                callbackToAction?.invoke()
                dismissAction?.invoke()
            }
            return this
        }

        /**
         * Only counts if set before show(), which reads duration once to schedule the
         * auto-dismiss.
         */
        fun duration(newDuration: ToastDuration): ToastMessage {
            duration = newDuration
            return this
        }

        fun animation(newAnimation: ToastAnimation): ToastMessage {
            currentAnimation = newAnimation
            return this
        }

        /**
         * Assigned in init, which runs after this declaration. The timer, the dismiss icon and the
         * link all invoke it.
         */
        private var dismissAction: (() -> Unit)?

        internal fun show() {
            // On a repeat call the toast is not attached again; only cleanCallback runs.
            if (!internalShowing.compareAndSet(false, true)) {
                // already showing
                cleanCallback?.invoke(this)
                return
            }

            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

            parent?.get()?.let { parent ->
                if (overlayMode) {
                    // Overlay mode adds the banner over the Activity content and pads its top by
                    // the status bar inset so the text clears it. It then plays animIn.
                    val activity = parent as Activity
                    activity.addContentView(layout, layoutParams)
                    displayedToUser = true
                    val paddingTop = calculateStatusBarPadding()
                    val container = layout.findViewById<View>(R.id.banner_container)
                    container.setPadding(container.paddingLeft, paddingTop, container.paddingRight, container.paddingBottom)

                    layout.startAnimation(AnimationUtils.loadAnimation(activity.baseContext, currentAnimation.animIn))
                    state = State.SHOWING
                } else {
                    val viewGroup = parent as ViewGroup
                    // A ViewGroup that is not on screen can't show the toast, so it is marked
                    // FINISHED and cleanCallback frees its queue slot without any animation.
                    if (!viewGroup.isShown) {
                        cleanCallback?.invoke(this) // clean the dead
                        state = State.FINISHED
                    } else {
                        displayedToUser = true
                        viewGroup.addView(layout, layoutParams)
                        state = State.SHOWING
                    }
                }
                layout.findViewById<View>(R.id.dismiss).setOnClickListener { dismissAction?.invoke() }
            }

            // Example: SHORT posts dismissAction 4000 ms after show and LONG after 8000 ms;
            // PERSISTENT posts nothing.
            if (duration.milliseconds > 0) {
                layout.postDelayed(dismissAction?.let { action -> Runnable { action.invoke() } }, duration.milliseconds.toLong())
            }
        }

        /**
         * On API 29+ returns stableInsets.top, otherwise the platform status_bar_height dimension.
         * If that resource is missing or any step throws, the layout's current paddingTop is kept
         * and the error is logged.
         */
        private fun calculateStatusBarPadding(): Int {
            var paddingTop = layout.paddingTop
            try {
                paddingTop = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> layout.rootWindowInsets.stableInsets.top
                    else -> {
                        val resourceId = layout.resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (resourceId > 0) layout.resources.getDimensionPixelSize(resourceId) else paddingTop
                    }
                }
            } catch (e: Exception) {
                ELog.e("error setting toast padding", e)
            }
            return paddingTop
        }

        constructor(layout: View, parent: WeakReference<Activity>, toastMode: ToastMode)
            : this(layout, toastMode, parent, true)

        init {
            // Styling runs once, at construction, with the parent's context, before the toast is
            // queued.
            val context = if (overlayMode) (parent?.get() as Activity).baseContext else (parent?.get() as ViewGroup).context
            toastStyle(toastMode, context)
            // dismissAction plays animOut. When the animation ends with the layout still attached,
            // runOnUI(500) removes the view, marks it FINISHED and calls cleanCallback to advance
            // the queue.
            dismissAction = {
                val anim = AnimationUtils.loadAnimation(context, currentAnimation.animOut)
                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        // A detached layout means the toast was already removed, so only
                        // displayedToUser is cleared and cleanCallback is not called again.
                        if (layout.parent != null) {
                            runOnUI(500) {
                                (layout.parent as? ViewGroup)?.removeView(layout)
                                state = State.FINISHED
                                displayedToUser = false
                                cleanCallback?.invoke(this@ToastMessage)
                            }
                        } else {
                            displayedToUser = false
                        }
                    }

                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                layout.startAnimation(anim)
            }
        }
    }
}
