package com.callevik.legacy.network.utilities.retrofit

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Indicates that the class is using an external api unlike our own Callevik's API
 * and gives the url base to use for it
 * */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExternalApi(val baseUrl: String)
