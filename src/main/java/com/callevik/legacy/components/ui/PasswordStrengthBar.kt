/*
 * Shows a coloured progress bar and a label rating a password, and hides itself when there is
 * nothing to rate. Setting password recomputes strength and then refreshes the view through
 * display, and only that setter changes strength. The init block draws the starting NONE state, so
 * the view begins as GONE.
 */
package com.callevik.legacy.components.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.ProgressBarBinding

import me.gosimple.nbvcxz.Nbvcxz

class PasswordStrengthBar(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Constants must stay in ascending threshold order, because fromScore takes the last one whose
     * threshold does not exceed the score. The -1 resources of NONE are never looked up, since
     * display skips that level.
     */
    private enum class PasswordStrength(val threshold: Int, val progress: Int, @ColorRes val color: Int, @StringRes val text: Int) {
        NONE(-1, 0, -1, -1),
        WEAK(0, 30, R.color.password_strength_weak, R.string.password_strength_weak),
        MEDIUM(2, 50, R.color.password_strength_medium, R.string.password_strength_medium),
        STRONG(3, 100, R.color.password_strength_strong, R.string.password_strength_strong);

        companion object {
            /**
             * For example, a score of 1 matches only NONE and WEAK and yields WEAK, a score of 2
             * yields MEDIUM, and 3 or 4 yields STRONG.
             */
            fun fromScore(value: Int) = values().last { it.threshold <= value }
        }
    }

    private val binding: ProgressBarBinding = ProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var strength = PasswordStrength.NONE

    var password: String? = null
        set(value) {
            field = value.nullIfNullOrEmpty()
            estimatePasswordStregth(value)
            display()
        }

    private fun estimatePasswordStregth(password: String?) {
        strength = when {
            password.isNullOrEmpty() -> PasswordStrength.NONE
            // Passwords shorter than eight characters are rated WEAK without running the
            // estimator; longer ones take their level from the Nbvcxz basic score.
            password.length < 8 -> PasswordStrength.WEAK
            else -> PasswordStrength.fromScore(Nbvcxz().estimate(password).basicScore)
        }
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        display()
    }

    private fun display() {
        visibility = if (strength == PasswordStrength.NONE) View.GONE else View.VISIBLE

        if (strength != PasswordStrength.NONE) {
            binding.strengthBar.progress = strength.progress
            binding.strengthBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, strength.color))
            binding.strengthText.text = context.getString(strength.text)
        }

        invalidate()
    }
}
