package com.callevik.android.shared.unittest.parameterized

/**
 * Generates test cases by applying each item from [values] to every array from parent list.
 *
 * If list is empty, each item from [values] will return a separate [Array] containing it.
 *
 * Declared as a top level function so it compiles to a static method.
 */
inline fun <reified T> List<Array<T>>.combineWithParameters(vararg values: T): List<Array<T>> =
  if (this.isEmpty()) {
    values.map { arrayOf(it) }
  } else {
    var parameters: List<Array<T>> = emptyList()
    // Each existing array is extended by every value in turn, so 2 arrays and 3 values give 6
    // arrays, grouped by existing array, then by value order.
    this.forEach { exitingParams ->
      parameters = parameters.toMutableList().apply {
        values.forEach { newValue ->
          // Add new value.
          val current = mutableListOf<T>()
          // The existing array is copied, so arrays in the receiver list are never modified.
          current.addAll(exitingParams)
          current.add(newValue)

          // Convert to an array.
          add(current.toTypedArray())
        }
      }.toList()
    }
    parameters
  }

/** Used to start the combination chain */
fun parameterizedParams(vararg values: Any?): List<Array<Any?>> = values.map { arrayOf(it) }
