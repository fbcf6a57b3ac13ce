package com.ixdatia.utilities.moshi

/**
 * On a class read by Moshi: a null member of its JSON object reads as an absent one.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class UseDefaultsWhenNull
