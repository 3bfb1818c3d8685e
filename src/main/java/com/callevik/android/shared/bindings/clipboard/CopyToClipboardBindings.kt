/*
 * Provides clipboard access in the singleton component in two forms: a raw ClipboardManager, and a
 * CopyToClipboard function that puts text on the primary clip as plain text.
 */
package com.callevik.android.shared.bindings.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.callevik.shared.utilities.CopyToClipboard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ClipboardBindings {

    @Provides
    fun provideClipboardManger(@ApplicationContext context: Context): ClipboardManager =
        context.getSystemService(ClipboardManager::class.java)


    @Provides
    fun provideCopyToClipboard(
        @ApplicationContext context: Context
    ): CopyToClipboard {
        return object : CopyToClipboard {
            override fun invoke(text: String) {
                // Looks the clipboard service up on each copy. The safe call makes the copy do
                // nothing if the service is unavailable.
                ContextCompat
                    .getSystemService(context, ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText("", text))
            }
        }
    }
}
