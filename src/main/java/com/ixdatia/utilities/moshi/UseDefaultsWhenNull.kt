/*
 * Lets a class have its null JSON members treated as absent. The factory checks the raw class for
 * the annotation and takes the adapter that would otherwise be used. It returns a wrapper that
 * loads the whole value as a tree, drops the null top-level members and decodes the rest.
 */
package com.ixdatia.utilities.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * On a class read by Moshi: a null member of its JSON object reads as an absent one, so a parameter
 * with a default takes it. UseDefaultsWhenNullFactory, registered on the Moshi, does the work.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class UseDefaultsWhenNull

/**
 * For a class carrying UseDefaultsWhenNull, hands its JSON object to the next adapter with the null
 * members removed; writing goes to the next adapter unchanged. Other types: null.
 */
public object UseDefaultsWhenNullFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Types.getRawType(type).isAnnotationPresent(UseDefaultsWhenNull::class.java)) {
            return null
        }
        // nextAdapter skips this factory, so the delegate is never this wrapper itself.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val value = reader.readJsonValue()
                // Only top-level members are filtered: {"a":null,"b":{"c":null}} becomes
                // {"b":{"c":null}}.
                return delegate.fromJsonValue(if (value is Map<*, *>) value.filterValues { it != null } else value)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
