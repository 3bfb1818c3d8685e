package com.callevik.legacy.models.utilities

/**
 * Annotates a class or interface with the key that identifies it, so that retrieved data
 * can be de-serialized into the correct entity.
 */
@Target(AnnotationTarget.CLASS)
annotation class FirebaseModel(val key: String)
