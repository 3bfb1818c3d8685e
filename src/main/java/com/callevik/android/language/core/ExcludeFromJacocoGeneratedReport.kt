package com.callevik.android.language.core

/**
 * Marks code that Jacoco leaves out of its coverage report (it skips annotations whose name holds
 * "Generated" and that are kept in the class files).
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FILE,
)
annotation class ExcludeFromJacocoGeneratedReport
