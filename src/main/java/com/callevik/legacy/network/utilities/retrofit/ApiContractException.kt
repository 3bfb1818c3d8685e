/*
 * Runtime exception naming the declaring class and field that broke the API contract. Its message
 * adds the original message and the offending object's toString.
 */
package com.callevik.legacy.network.utilities.retrofit

import java.lang.reflect.Field

class ApiContractException(field: Field, private val obj: Any, private val orgMessage: String) : RuntimeException() {
    private val fieldName: String
    private val className: String
    override val message: String
        get() = ("\n            " + className + "." + fieldName + " : " + orgMessage + "\n            "
                + obj + "\n            ")

    init {
        fieldName = field.name
        className = field.declaringClass.name
    }
}
