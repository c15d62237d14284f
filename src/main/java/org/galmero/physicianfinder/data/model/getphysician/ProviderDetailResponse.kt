/*
 * Holds a provider's detail record parsed from JSON and carries it between Android components as a
 * Parcelable through a hand-written write/read pair. writeToParcel writes every property in
 * constructor order, and createFromParcel passes reads in that same order as positional
 * constructor arguments, so the two sequences must match exactly. Nullable values are preceded by
 * a presence int: 0 for null, 1 for present. Lists of nested parcelables also carry a size before
 * their items. Adding, removing or reordering a property means changing the constructor, the
 * writer and the reader at the same position.
 */
package org.galmero.physicianfinder.data.model.getphysician

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.galmero.physicianfinder.data.model.apidata.PhysicianDistinction
import org.galmero.physicianfinder.data.model.apidata.VisitType
import org.galmero.physicianfinder.data.model.getlocation.WorkingHoursMarker

/**
 * Moshi generates the JSON adapter for this class, and a default applies when its key is absent.
 * For non-null properties such as isPartOfGalmeRoGroup, allowVirtualVisits and
 * secondarySpecialties, an explicit JSON null fails parsing rather than falling back to the
 * default.
 */
@JsonClass(generateAdapter = true)
data class ProviderDetailResponse(
    @Json(name = "affiliations")
    val affiliations: List<String>? = null,
    @Json(name = "articles")
    val articles: List<Article>? =null,
    @Json(name = "certification")
    val certification: List<String>? =null,
    @Json(name = "degree")
    val degree: List<String>? =null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "enableOnlineScheduling")
    val enableOnlineScheduling: Boolean? = null,
    @Json(name = "enableMyChartScheduling")
    val enableMyChartScheduling: Boolean? = null,
    @Json(name = "myChartSchedulingURL")
    val myChartSchedulingURL :String? = null,
    @Json(name = "faq")
    val faq: String? = null,
    @Json(name = "featuredChips")
    val featuredChips: List<FeaturedChip>? =null,
    @Json(name = "fellowship")
    val fellowship: List<String>? =null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "isPartOfGalmeRoGroup")
    val isPartOfGalmeRoGroup: Boolean = false,
    @Json(name = "itemID")
    val itemID: String? = null,
    @Json(name = "languages")
    val languages: List<String>? =null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "licenseID")
    val licenseID: String? = null,
    @Json(name = "locationIds")
    val locationIds: String? = null,
    @Json(name = "middleName")
    val middleName: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "npid")
    val npid: String? = null,
    @Json(name = "openSchedulingIds")
    val openSchedulingIds: List<String>? =null,
    @Json(name = "pageMetaTags")
    val pageMetaTags: PageMetaTags? = null,
    @Json(name = "photoImage")
    val photoImage: PhotoImage? = null,
    @Json(name = "physicianHeaderItemInformation")
    val physicianHeaderItemInformation: PhysicianHeaderItemInformation? = null,
    @Json(name = "physicianLocations")
    val physicianLocations: List<PhysicianLocation>? =null,
    @Json(name = "primarySpecialty")
    val primarySpecialty: String? = null,
    @Json(name = "profession")
    val profession: List<String>? =null,
    @Json(name = "questions")
    val questions: List<Question>? =null,
    @Json(name = "ratings")
    val ratings: String? = null,
    @Json(name = "residency")
    val residency: List<String>? =null,
    @Json(name = "reviewCount")
    val reviewCount: Int? = null,
    @Json(name = "reviews")
    val reviews: List<Review>? =null,
    @Json(name = "school")
    val school: List<String>? =null,
    @Json(name = "secondarySpecialties")
    val secondarySpecialties: List<String> = listOf(""),
    @Json(name = "specialtyNegation")
    val specialtyNegation: List<String>? =null,
    @Json(name = "specialtyTitle")
    val specialtyTitle: String? = null,
    @Json(name = "togglePatientScheduling")
    val togglePatientScheduling: Boolean? = null,
    @Json(name = "urlField")
    val urlField: String? = null,
    @Json(name = "yearSince")
    val yearSince: String? = null,
    @Json(name = "allowVirtualVisits")
    val allowVirtualVisits: Boolean = false,
    @Json(name = "distinction")
    val distinction: PhysicianDistinction? = null,
    @Json(name = "osVisitTypes")
    val visitTypes: List<VisitType>? = null
) : Parcelable, WorkingHoursMarker {

    // Writes properties in constructor order because createFromParcel consumes the parcel purely
    // by position; writing one value out of place shifts every later read onto the wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records null itself, and createStringArrayList gives back either null or
        // an ArrayList, so plain string lists need no separate presence flag.
        parcel.writeStringList(affiliations)
        // A nullable list of parcelables is written as a flag, then a size, then each element's
        // own fields. Two articles give 1, 2, article one, article two. An empty list gives 1, 0
        // and reads back as an empty list, not null.
        if (articles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articles.size)
            articles.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(certification)
        parcel.writeStringList(degree)
        parcel.writeString(description)
        // A nullable Boolean takes two ints when present and one when null. True gives 1, 1; false
        // gives 1, 0; null gives only 0.
        if (enableOnlineScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableOnlineScheduling) 1 else 0)
        }
        if (enableMyChartScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enableMyChartScheduling) 1 else 0)
        }
        parcel.writeString(myChartSchedulingURL)
        parcel.writeString(faq)
        if (featuredChips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featuredChips.size)
            featuredChips.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(fellowship)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        // A non-null Boolean is a single int with no presence flag, and the reader turns it back
        // with readInt() != 0.
        parcel.writeInt(if (isPartOfGalmeRoGroup) 1 else 0)
        parcel.writeString(itemID)
        parcel.writeStringList(languages)
        parcel.writeString(lastName)
        parcel.writeString(licenseID)
        parcel.writeString(locationIds)
        parcel.writeString(middleName)
        parcel.writeString(name)
        parcel.writeString(npid)
        parcel.writeStringList(openSchedulingIds)
        // A nested nullable object is written as a flag followed by its own fields inline, with no
        // size, because there is only ever one.
        if (pageMetaTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageMetaTags.writeToParcel(parcel, flags)
        }
        if (photoImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            photoImage.writeToParcel(parcel, flags)
        }
        if (physicianHeaderItemInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            physicianHeaderItemInformation.writeToParcel(parcel, flags)
        }
        if (physicianLocations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(physicianLocations.size)
            physicianLocations.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(primarySpecialty)
        parcel.writeStringList(profession)
        if (questions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            questions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(ratings)
        parcel.writeStringList(residency)
        // The presence flag keeps a review count of zero (1, 0) apart from a missing count (0).
        if (reviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewCount)
        }
        if (reviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            reviews.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(school)
        // This property is non-null, so the list written here is never null. That is what lets the
        // reader apply !! to createStringArrayList at this position.
        parcel.writeStringList(secondarySpecialties)
        parcel.writeStringList(specialtyNegation)
        parcel.writeString(specialtyTitle)
        if (togglePatientScheduling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (togglePatientScheduling) 1 else 0)
        }
        parcel.writeString(urlField)
        parcel.writeString(yearSince)
        // Like isPartOfGalmeRoGroup, this is one int with no flag, and the reader matches it with
        // a bare readInt() != 0.
        parcel.writeInt(if (allowVirtualVisits) 1 else 0)
        if (distinction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            distinction.writeToParcel(parcel, flags)
        }
        // This is the last value written. Any new property placed after it must also be read after
        // the visit-type list in createFromParcel.
        if (visitTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visitTypes.size)
            visitTypes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Zero means no special contents such as file descriptors are flagged for this parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // rebuild Parcelable instances.
    companion object CREATOR : Parcelable.Creator<ProviderDetailResponse> {
        override fun createFromParcel(source: Parcel): ProviderDetailResponse {
            // Kotlin evaluates arguments left to right, so each expression below reads the parcel
            // in the order the arguments appear, matching writeToParcel. Every inline flag check
            // consumes its int before its value does.
            return ProviderDetailResponse(
                source.createStringArrayList(),
                if (source.readInt() == 0) null else {
                    // This mirrors the writer's flag/size/items layout, and the flag has already
                    // been read by the enclosing condition. Building the list inside apply lets
                    // the size be read before any element.
                    ArrayList<Article>().apply {
                        val size = source.readInt()
                        // A size of zero skips the loop and yields an empty list. Each pass
                        // consumes exactly one article's worth of parcel data.
                        repeat(size) {
                            // Each element is rebuilt through Article's own creator, which must
                            // read the same fields Article.writeToParcel wrote.
                            add(Article.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    ArrayList<FeaturedChip>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            // parcelableCreator looks up FeaturedChip's creator by its reified
                            // type. It reads the same element layout that each chip's
                            // writeToParcel produced.
                            add(parcelableCreator<FeaturedChip>().createFromParcel(source))
                        }
                    }
                },
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else PageMetaTags.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PhotoImage.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PhysicianHeaderItemInformation.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else {
                    // Location elements are rebuilt one by one after their count. A mismatch
                    // between a location's writer and reader would corrupt every value read after
                    // this list.
                    ArrayList<PhysicianLocation>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            add(PhysicianLocation.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else {
                    // The question list follows the same flag, size and items layout as the other
                    // parcelable lists.
                    ArrayList<Question>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            // Questions are read through the reified creator lookup rather than a
                            // direct CREATOR reference, but the element layout is the same either
                            // way.
                            add(parcelableCreator<Question>().createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    // Reviews come right after reviewCount's flag and value. The two are
                    // independent, so the count is not used to size this list.
                    ArrayList<Review>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            // Each review consumes only its own fields, which leaves the parcel
                            // positioned on the school list that follows.
                            add(Review.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.createStringArrayList(),
                source.createStringArrayList()!!,
                source.createStringArrayList(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                if (source.readInt() == 0) null else PhysicianDistinction.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    // This is the final read and matches the last block of writeToParcel. After
                    // it, the parcel position sits just past this object's data.
                    ArrayList<VisitType>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            // Visit types are created through the reified creator of VisitType,
                            // consuming each item written by its writeToParcel.
                            add(parcelableCreator<VisitType>().createFromParcel(source))
                        }
                    }
                }
            )
        }

        /**
         * This supplies typed arrays for Parcel's array helpers. Every slot starts as null until
         * filled.
         */
        override fun newArray(size: Int): Array<ProviderDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
