package com.dorterel.transfer.core.api.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Force an API response to be parsed as an int.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ForceToInt
