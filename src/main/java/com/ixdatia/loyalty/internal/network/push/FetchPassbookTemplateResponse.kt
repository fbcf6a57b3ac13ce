/*
 * Describes a response holding a passbook whose only field is its pass style; @JsonClass asks
 * Moshi for adapters for both classes.
 */
package com.ixdatia.loyalty.internal.network.push

import com.ixdatia.loyalty.models.IxdatiaPass
import com.ixdatia.utilities.moshi.UseDefaultsWhenNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FetchPassbookTemplateResponse(
    val passbook: Passbook,
) {
    @UseDefaultsWhenNull
    @JsonClass(generateAdapter = true)
    internal data class Passbook(
        val passStyle: IxdatiaPass.PassType,
    )
}
