package com.callevik.shared.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.callevik.legacy.components.kotlin.getResourceId
import com.callevik.legacy.components.ui.ButtonStyle
import com.callevik.legacy.components.databinding.SocialLoginButtonBinding
import com.callevik.legacy.components.R
import com.callevik.shared.login.utils.SocialLogin

/**
 * A button that allows the user to login or connect to a social account.
 * This composite view is responsible for displaying the button state as well
 * as displaying the text and image of the network button
 */
class SocialLoginButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private val binding = SocialLoginButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String? = null
        set(value) {
            field = value
            binding.text.setText(field)
        }

    private var onClickListener: View.OnClickListener? = null
    private lateinit var socialLogin: SocialLogin
    private lateinit var onLogin: () -> Unit
    private lateinit var onConnect: () -> Unit

    init {
        // Parse any custom attributes in the layout.
        parseAttributes(attributeSet)
    }

    // Initialized after the attributes are parsed, so the stored style is reset to PRIMARY
    // without changing the visibility applied while parsing.
    var buttonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            if (field == ButtonStyle.PRIMARY) {
                binding.buttonPrimary.visibility = View.VISIBLE
                binding.buttonSecondary.visibility = View.GONE
            } else {
                binding.buttonPrimary.visibility = View.GONE
                binding.buttonSecondary.visibility = View.VISIBLE
            }
        }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Called to initialize the view.
     *
     * @param socialLogin - The social login we are displaying the button for.
     * @param onLogin     - Callback to perform if the user is already connected.
     * @param onConnect   - Callback to perform if the user is not connected.
     */
    fun init(socialLogin: SocialLogin, onLogin: () -> Unit, onConnect: () -> Unit, analyticsOnClick: () -> Unit) {
        this.onLogin = onLogin
        this.onConnect = onConnect
        this.socialLogin = socialLogin

        binding.buttonPrimary.setOnClickListener { view ->
            onClickListener?.onClick(view)
            connectOrLogin()
        }
        binding.buttonSecondary.setOnClickListener { view ->
            onClickListener?.onClick(view)
            connectOrLogin()
        }
        setOnClickListener { analyticsOnClick() }
    }

    private fun connectOrLogin() {
        if (socialLogin.isConnected) {
            onLogin()
        } else {
            onConnect()
        }
    }

    /**
     * If any affected attributes were added in the layout these attributes
     * are parsed into our view.
     */
    @SuppressLint("ResourceType")
    fun parseAttributes(attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SocialLoginButton)

        text = typedArray.getString(R.styleable.SocialLoginButton_android_text)
        typedArray.getResourceId(R.styleable.SocialLoginButton_android_background) {
            binding.buttonPrimary.background = ContextCompat.getDrawable(context, it)
            binding.buttonSecondary.background = ContextCompat.getDrawable(context, it)
        }
        typedArray.getResourceId(R.styleable.SocialLoginButton_android_src) {
            binding.socialLogo.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
        buttonStyle = ButtonStyle.from(typedArray.getInt(R.styleable.SocialLoginButton_buttonTypeStyle, 0))

        typedArray.recycle()
    }
}
