/*
 * Builds the app's custom-layout alert dialog through a fluent builder. The setters only store
 * values and return the builder, so they can be chained in any order. Nothing is read until
 * create(), which inflates a fresh binding, maps title, message and buttons onto it and wires
 * dismissal. Because of that, one builder can produce several dialogs. show() is create() followed
 * by showing the result.
 */
package com.callevik.shared.utilities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.callevik.shared.databinding.CustomDialogBinding

class CallevikDialogBuilder(private val context: Context) {
    private var title: String? = null
    /**
     * An empty string means no plain message. spannableContent, when non-null, takes precedence in
     * create().
     */
    private var content: String = ""
    private var spannableContent: Spannable? = null
    private var cancelable = true
    /**
     * Keeps the dialog open after a positive click only; the negative button always dismisses.
     */
    private var persistent = false
    private var cancelListener: DialogInterface.OnCancelListener? = null
    /**
     * String resource id plus listener. When null, create() leaves that button at the layout's own
     * visibility and attaches no click handler.
     */
    private var positive: Pair<Int, DialogInterface.OnClickListener?>? = null
    private var negative: Pair<Int, DialogInterface.OnClickListener?>? = null

    fun create(): AlertDialog {
        val binding = CustomDialogBinding.inflate(LayoutInflater.from(context), null, false)
        // A null or empty title hides the title view rather than showing a blank row.
        if (title.isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = title
        }

        if (spannableContent != null) {
            binding.message.setText(spannableContent, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is what makes clickable spans inside the spannable text respond
            // to taps.
            binding.message.movementMethod = LinkMovementMethod.getInstance()
        } else if (content.isNotEmpty()) {
            binding.message.text = content
        } else {
            binding.message.visibility = View.GONE
        }

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCustomTitle(null)
            .setCancelable(cancelable)
            .setOnCancelListener(cancelListener)
            .create()

        // One flag drives both back-press cancelling and outside-touch cancelling.
        dialog.setCanceledOnTouchOutside(cancelable)

        positive?.let { (stringId, listener) ->
            binding.positive.visibility = View.VISIBLE
            binding.positive.setText(stringId)
            binding.positive.setOnClickListener {
                // Passes which = 0 for positive and 1 for negative, not the
                // DialogInterface.BUTTON_* constants. The wrappers built by the setters ignore
                // this value.
                listener?.onClick(dialog, 0)
                // isShowing guards against a listener that already dismissed the dialog itself.
                if (dialog.isShowing && !persistent) {
                    dialog.dismiss()
                }
            }
        }

        negative?.let { (stringId, listener) ->
            binding.negative.visibility = View.VISIBLE
            binding.negative.setText(stringId)
            binding.negative.setOnClickListener {
                listener?.onClick(dialog, 1)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

        return dialog
    }

    /**
     * 0 clears the title, because getString(0) would throw Resources.NotFoundException.
     */
    fun setTitle(@StringRes titleId: Int) = apply { this.title = if (titleId == 0) null else context.getString(titleId) }

    fun setTitle(title: String?) = apply { this.title = title }

    /**
     * The string is resolved immediately with the builder's context, not at create().
     */
    fun setMessage(@StringRes contentId: Int) = apply { this.content = context.getString(contentId) }

    fun setMessage(content: String) = apply { this.content = content }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setPersistent(persistent: Boolean) = apply { this.persistent = persistent }

    /**
     * The DialogInterface argument is dropped; the lambda receives nothing.
     */
    fun setOnCancelListener(cancelListener: () -> Unit) = apply {
        this.cancelListener = DialogInterface.OnCancelListener { cancelListener() }
    }

    /**
     * A null onClickListener still stores a wrapper, so the button is shown and just dismisses.
     * makeSimpleDialog uses this for its plain OK button.
     */
    fun setPositiveButton(@StringRes ok: Int, onClickListener: ((dialog: DialogInterface) -> Unit)?) = apply {
        positive = Pair(
            ok,
            DialogInterface.OnClickListener { dialog, _ ->
                onClickListener?.invoke(dialog)
            },
        )
    }

    fun setNegativeButton(@StringRes ok: Int, onClickListener: ((dialog: DialogInterface) -> Unit)?) = apply {
        negative = Pair(
            ok,
            DialogInterface.OnClickListener { dialog, _ ->
                onClickListener?.invoke(dialog)
            },
        )
    }

    // Convenience method to build and show the dialog
    fun show(): AlertDialog {
        val dialog = create()
        dialog.show()
        return dialog
    }
}
