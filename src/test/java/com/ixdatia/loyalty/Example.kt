/*
 * Round-trips one JSON file from the command line. It picks the target class by the first argument
 * and uses the same Moshi setup as the tests.
 */
package com.ixdatia.loyalty

import com.ixdatia.loyalty.internal.network.push.FetchPassResponse
import com.ixdatia.loyalty.internal.network.push.FetchPassbookTemplateResponse
import com.ixdatia.loyalty.internal.network.push.RegisterPassPayload
import com.ixdatia.loyalty.models.IxdatiaPass
import com.ixdatia.utilities.moshi.UseDefaultsWhenNullFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.io.File
import java.util.Date

/**
 * Reads a JSON file of one kind (pass, fetch-pass, template or register) through the library's
 * adapter, then prints the object read and the JSON written back from it.
 */
fun main(args: Array<String>) {
    val kinds = mapOf(
        "pass" to IxdatiaPass::class.java,
        "fetch-pass" to FetchPassResponse::class.java,
        "template" to FetchPassbookTemplateResponse::class.java,
        "register" to RegisterPassPayload::class.java,
    )
    // getOrNull gives null when there is no first argument, and an unknown kind also gives null,
    // so both cases reach the usage error.
    val type = kinds[args.getOrNull(0)]
    require(type != null && args.size == 2) { "usage: <${kinds.keys.joinToString("|")}> <file.json>" }
    // The generated adapters need an adapter for java.util.Date, which Moshi does not supply by
    // itself.
    val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(UseDefaultsWhenNullFactory)
        .build()
    val adapter = moshi.adapter<Any>(type)
    val value = adapter.fromJson(File(args[1]).readText())
    println(value)
    println(adapter.toJson(value))
}
