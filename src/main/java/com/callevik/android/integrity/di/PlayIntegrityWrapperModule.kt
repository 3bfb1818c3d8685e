/*
 * Provides the Play side of attestation: an IntegrityManager made from the application context,
 * and the Android NonceEncoder. Together these build the PlayIntegrityWrapper that
 * IntegrityDataModule's repository binding injects.
 */
package com.callevik.android.integrity.di

import android.content.Context
import com.callevik.android.integrity.data.play.PlayIntegrityWrapper
import com.callevik.android.integrity.domain.usecase.NonceEncoder
import com.callevik.android.integrity.domain.usecase.NonceEncoderAndroid
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PlayIntegrityWrapperModule {

    /**
     * The factory is given the application context, not an activity's.
     */
    @Provides
    fun providesIntegrityManager(@ApplicationContext context: Context): IntegrityManager =
        IntegrityManagerFactory.create(context)

    /**
     * This one binding decides how nonces are encoded for every token request the wrapper makes.
     */
    @Provides
    fun providesNonceEncoder(): NonceEncoder = NonceEncoderAndroid()

    @Provides
    fun providesPlayIntegrityWrapper(
        integrityManager: IntegrityManager,
        nonceEncoder: NonceEncoder
    ): PlayIntegrityWrapper = PlayIntegrityWrapper(integrityManager, nonceEncoder)
}
