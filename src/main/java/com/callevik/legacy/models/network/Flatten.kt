package com.callevik.legacy.models.network

/**
 * Annotation that allows to easily flat a sub-tree of the JSON into the annotated field.
 * Annotation property can accept a string "::" delimited list, of path items
 * Each level in the path corresponds to the JSON structure, i.e. the parent field
 * The last element is considered to contain the property name, this can be empty, in which case
 * the name of the field that is annotated will be used
 * Intermediate path items cannot be empty.
 *
 * E.G. JSON
 * { "a" : { "b" : { "val" : 10 } } }
 *
 * flat("a::b::val") => 10
 * flat("a::b") => { "val" : 10 }
 * flat("a::::val") => runtime exception
 *
 */
@Target(AnnotationTarget.FIELD)
annotation class Flatten(val value: String)
