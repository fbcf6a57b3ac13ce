package com.ixdatia.loyalty.internal.network.push

import com.squareup.moshi.JsonClass

/**
 * Moshi looks up RegisterPassPayloadJsonAdapter by this class's name.
 */
@JsonClass(generateAdapter = true)
internal data class RegisterPassPayload(
    val transport: String,
)
