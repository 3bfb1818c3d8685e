package com.callevik.shared.login.di

import android.content.Context
import com.callevik.shared.R

class SignUpModule {
    @PasswordRequiredMinLength
    @SuppressWarnings("ktlint:standard:function-naming")
    fun provideMinPasswordLengthRequirement(appContext: Context): Int {
        // The minimum length is read from a resource, so changing that resource changes the rule
        // with no code change.
        return appContext.resources.getInteger(R.integer.login_password_min_length_requirement)
    }
}
