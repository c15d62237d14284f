/*
 * Hands the cacheable image loader a linked account's fallback image URL, which is read on each
 * access and must be non-null.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.linkedaccounts

import com.brivitra.patientengagement.core.images.ICacheableImageDataSource
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccount

internal class FallbackImageDataSource(private val linkedAccount: LinkedAccount) :
    ICacheableImageDataSource {
    override val imageURL: String
        get() = linkedAccount.fallbackImageUrl()!!
}
