/*
 * Hilt module installed in the ViewModel component. It provides the minimum password length as an
 * Int qualified with PasswordRequiredMinLength.
 */
package com.callevik.shared.login.di

import android.content.Context
import com.callevik.shared.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ViewModelComponent::class)
class SignUpModule {
    @PasswordRequiredMinLength
    @SuppressWarnings("ktlint:standard:function-naming")
    @Provides
    fun provideMinPasswordLengthRequirement(@ApplicationContext appContext: Context): Int {
        // With no scope annotation, the resource is read again on every injection.
        return appContext.resources.getInteger(R.integer.login_password_min_length_requirement)
    }
}
