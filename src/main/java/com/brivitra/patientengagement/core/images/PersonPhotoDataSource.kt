/*
 * Identifies a person's photo by a cache key built at construction, with an optional blob ticket
 * and local bitmap kept alongside.
 */
package com.brivitra.patientengagement.core.images

import android.graphics.Bitmap

import com.brivitra.patientengagement.core.component.util.applicationApi
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.utilities.StringUtils

class PersonPhotoDataSource(
    person: IPEPerson,
    val blobResourceTicket: String? = null,
    val localBitmap: Bitmap? = null
) : ICacheableImageDataSource {
    override val imageURL: String

    init {
        val userIdentifier = applicationApi?.currentUserContext?.user?.identifier
        // With a non-blank current user id the key is scoped by it, e.g. user u1 and person p2
        // give user:u1|person:p2; otherwise it is person:p2.
        imageURL = if (userIdentifier.isNullOrBlank()) {
            "person:${person.identifier}"
        } else {
            "user:${userIdentifier}|person:${person.identifier}"
        }
    }

    fun hasImageOnBlob() = !StringUtils.isNullOrWhiteSpace(blobResourceTicket)
}
