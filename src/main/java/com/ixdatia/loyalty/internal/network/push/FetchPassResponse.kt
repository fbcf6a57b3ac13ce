/*
 * Carries the push API's fetch-pass reply, whose only member is one pass; both classes are read
 * and written by Moshi's generated adapters, and each property name is also its JSON key.
 */
package com.ixdatia.loyalty.internal.network.push

import com.ixdatia.loyalty.models.IxdatiaPass
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The push API's answer to a fetch-pass request. Moshi finds FetchPassResponseJsonAdapter and
 * FetchPassResponse_PassJsonAdapter by these class names.
 */
@JsonClass(generateAdapter = true)
public data class FetchPassResponse(
    val pass: Pass,
) {
    /**
     * data has no default, so an absent data key reads as null rather than failing.
     */
    @JsonClass(generateAdapter = true)
    public data class Pass(
        val _id: String,
        val version: Int,
        val passbook: String?,
        val template: String?,
        val barcode: String,
        val serial: String,
        val redeem: IxdatiaPass.Redeem,
        val redeemHistory: List<IxdatiaPass.Redemption>,
        val limit: Int,
        val token: String,
        val data: Map<String, Any>?,
        val date: Date,
    )
}
