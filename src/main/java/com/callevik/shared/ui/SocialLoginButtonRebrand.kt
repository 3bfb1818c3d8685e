/*
 * Compound social sign-in button holding a primary and a secondary inner button, of which only the
 * one matching buttonStyle is shown. XML attributes set the text, a shared background, the logo
 * and the style at construction. init must then be called to store the SocialLogin and callbacks
 * and to wire both inner buttons. A tap on either button first notifies the stored click listener,
 * then calls onLogin if the account is already connected or onConnect otherwise.
 */
package com.callevik.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.legacy.components.R
import com.callevik.legacy.components.databinding.SocialLoginButtonRebrandBinding
import com.callevik.legacy.components.kotlin.getResourceId
import com.callevik.legacy.components.ui.ButtonStyle
import com.callevik.shared.login.utils.SocialLogin

class SocialLoginButtonRebrand(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val binding = SocialLoginButtonRebrandBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These lateinit fields are read only by the click handlers attached in init, and the inner
     * buttons have no handlers before init runs.
     */
    private lateinit var socialLogin: SocialLogin
    private lateinit var onLogin: () -> Unit
    private lateinit var onConnect: () -> Unit
    private var onClickListener: OnClickListener? = null

    var text: String? = null
        set(value) {
            field = value
            binding.text.text = value
        }

    init {
        parseAttributes(attributeSet)
    }

    var buttonStyle: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            if (value == ButtonStyle.PRIMARY) {
                binding.buttonPrimary.isVisible = true
                binding.buttonSecondary.isVisible = false
            } else {
                binding.buttonPrimary.isVisible = false
                binding.buttonSecondary.isVisible = true
            }
        }

    /**
     * Stores the listener instead of registering it on this view; it is invoked only from the
     * inner buttons' handlers.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    fun init(socialLogin: SocialLogin, onLogin: () -> Unit, onConnect: () -> Unit, analyticsOnClick: () -> Unit) {
        this.onLogin = onLogin
        this.onConnect = onConnect
        this.socialLogin = socialLogin
        binding.buttonPrimary.setOnClickListener {
            onClickListener?.onClick(it)
            connectOrLogin()
        }
        binding.buttonSecondary.setOnClickListener {
            onClickListener?.onClick(it)
            connectOrLogin()
        }
        // This replaces any listener set earlier, so the analytics callback is the one the inner
        // buttons notify.
        setOnClickListener { analyticsOnClick() }
    }

    private fun connectOrLogin() {
        when (socialLogin.isConnected) {
            true -> onLogin()
            false -> onConnect()
        }
    }

    fun parseAttributes(attributeSet: AttributeSet?) {
        attributeSet ?: return
        val styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SocialLoginButton)
        text = styledAttributes.getString(R.styleable.SocialLoginButton_android_text)

        styledAttributes.getResourceId(R.styleable.SocialLoginButton_android_background) { resId ->
            binding.buttonPrimary.background = ContextCompat.getDrawable(context, resId)
            binding.buttonSecondary.background = ContextCompat.getDrawable(context, resId)
        }

        styledAttributes.getResourceId(R.styleable.SocialLoginButton_android_src) { resId ->
            binding.socialLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
        }

        buttonStyle = ButtonStyle.from(styledAttributes.getInt(R.styleable.SocialLoginButton_buttonTypeStyle, 0))
        // The TypedArray must be recycled after reading. The style int is 0 when the attribute is
        // absent, and that value still goes through ButtonStyle.from.
        styledAttributes.recycle()
    }
}
