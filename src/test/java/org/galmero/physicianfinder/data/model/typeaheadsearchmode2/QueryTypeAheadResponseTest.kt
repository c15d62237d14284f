/*
 * Parses a typeahead response with Moshi from JSON whose keys mix PascalCase and camelCase. It
 * then checks that the response survives being written to and read back from a Parcel.
 */
package org.galmero.physicianfinder.data.model.typeaheadsearchmode2

import android.os.Parcel
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueryTypeAheadResponseTest {
    private val json = """{"matchingItems":[{"GroupName":"Providers","Items":[{"Id":"p1","IsLinkable":true,"Name":"Dr. Ada Stone","URL":"/doctors/ada-stone"}]}],
        "matchingGeo":[],"hasMore":true,"numFound":1,"serverTime":42}"""

    @Test
    fun typeaheadResponseParsesAndSurvivesAParcel() {
        // Moshi is built with no extra adapters. The non-null assertion fails the test if parsing
        // yields null.
        val response = Moshi.Builder().build().adapter(QueryTypeAheadResponse::class.java).fromJson(json)!!
        // The JSON key GroupName maps to groupName, so the key mapping must handle case.
        assertEquals("Providers", response.matchingItems!!.single().groupName)
        assertEquals("Dr. Ada Stone", response.matchingItems!!.single().items!!.single().name)
        assertEquals(true, response.hasMore)

        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        // The read position is rewound to 0 before reading. Otherwise createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0)
        // The response read back from the Parcel must equal the one parsed from JSON.
        assertEquals(response, QueryTypeAheadResponse.CREATOR.createFromParcel(parcel))
    }
}
