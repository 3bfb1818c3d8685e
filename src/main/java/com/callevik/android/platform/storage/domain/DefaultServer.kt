/*
 * Qualifier annotation, kept in bytecode but not visible to runtime reflection, marking one
 * injected binding.
 */
package com.callevik.android.platform.storage.domain

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultServer
