/*
 * Holds one search result and converts it from a MatchingItemDto through the secondary
 * constructor. It can be passed between Android components as a Parcelable by hand-written code:
 * writeToParcel writes every field in a fixed order, and MatchingItemCreator.createFromParcel
 * reads them back in that same order. Nullable objects, numbers and booleans are each preceded by
 * an int flag, 0 for null and 1 for present. Object lists also carry their size. A field added or
 * moved must change both methods at the same position, or every later field is read from the wrong
 * bytes.
 */
package org.galmero.physicianfinder.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.galmero.physicianfinder.data.model.apidata.ApiCallToAction
import org.galmero.physicianfinder.data.model.apidata.Distinction
import org.galmero.physicianfinder.data.model.apidata.GlobalSearchCard
import org.galmero.physicianfinder.data.model.apidata.Image
import org.galmero.physicianfinder.data.model.apidata.MatchingItemDto
import org.galmero.physicianfinder.data.model.apidata.PhotoImage
import org.galmero.physicianfinder.data.model.apidata.PhysicianLocation
import org.galmero.physicianfinder.data.model.apidata.VisitTypeAlt

@Keep
data class MatchingItem(
    val address: String? = null,
    val address2: String? = null,
    val firstName: String? = null,
    val globalSearchCard: GlobalSearchCard? = null,
    val itemID: String? = null,
    val lastName: String? = null,
    val locationContactFax: String? = null,
    val locationContactPhone: String? = null,
    val locationID: String? = null,
    val locationTypes: List<String>? = null,
    val nPID: String? = null,
    val name: String? = null,
    val pageURL: String? = null,
    val featuredImage: Image? = null,
    val photoImage: PhotoImage? = null,
    val primaryCallToAction: ApiCallToAction? = null,
    val primarySpecialty: String? = null,
    val profession: List<String>? = null,
    val ratings: String? = null,
    val secondaryCallToAction: ApiCallToAction? = null,
    val specialtyTitle: String? = null,
    val urlField: String? = null,

    val geoDistance : Double? = null,

    val isPartOfGalmeRoGroup : Boolean? = false,
    val enableOnlineScheduling : Boolean? = false,
    val enableMyChartScheduling : Boolean? = false,
    val myChartSchedulingURL : String? = null,
    val allowVirtualVisits : Boolean? = false,

    val physicianLocation: List<PhysicianLocation>? = null,
    val distinction : Distinction? = null,
    val visitTypes : List<VisitTypeAlt>? = null
) : Parcelable {

    /**
     * Copies each DTO field one to one, except that geoDistance is always null here and
     * dto.physicianLocations maps to physicianLocation. The Boolean flags take whatever the DTO
     * holds, so their false defaults apply only when the primary constructor is called without
     * them.
     */
    constructor(dto: MatchingItemDto) : this(
        address = dto.address,
        address2 = dto.address2,
        firstName = dto.firstName,
        globalSearchCard = dto.globalSearchCard,
        itemID = dto.itemID,
        lastName = dto.lastName,
        locationContactFax = dto.locationContactFax,
        locationContactPhone = dto.locationContactPhone,
        locationID = dto.locationID,
        locationTypes = dto.locationTypes,
        nPID = dto.nPID,
        name = dto.name,
        pageURL = dto.pageURL,
        featuredImage = dto.featuredImage,
        photoImage = dto.photoImage,
        primaryCallToAction = dto.primaryCallToAction,
        primarySpecialty = dto.primarySpecialty,
        profession = dto.profession,
        ratings = dto.ratings,
        secondaryCallToAction = dto.secondaryCallToAction,
        specialtyTitle = dto.specialtyTitle,
        urlField = dto.urlField,

        geoDistance = null,
        isPartOfGalmeRoGroup = dto.isPartOfGalmeRoGroup,
        allowVirtualVisits = dto.allowVirtualVisits,
        enableMyChartScheduling = dto.enableMyChartScheduling,
        enableOnlineScheduling = dto.enableOnlineScheduling,
        myChartSchedulingURL = dto.myChartSchedulingURL,

        physicianLocation = dto.physicianLocations,
        distinction = dto.distinction,
        visitTypes = dto.visitTypes,
    )

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order. The reader depends on this exact sequence,
     * including the flag ints written before nullable values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.address)
        parcel.writeString(this.address2)
        parcel.writeString(this.firstName)
        // writeString and writeStringList encode null themselves, but a nested Parcelable cannot,
        // so an int flag comes first; the reader calls the nested creator only when it sees 1.
        if (this.globalSearchCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.globalSearchCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.itemID)
        parcel.writeString(this.lastName)
        parcel.writeString(this.locationContactFax)
        parcel.writeString(this.locationContactPhone)
        parcel.writeString(this.locationID)
        // writeStringList records a null list itself, and createStringArrayList in the reader
        // turns it back into null.
        parcel.writeStringList(this.locationTypes)
        parcel.writeString(this.nPID)
        parcel.writeString(this.name)
        parcel.writeString(this.pageURL)
        if (this.featuredImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.featuredImage.writeToParcel(parcel, flags)
        }
        if (this.photoImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.photoImage.writeToParcel(parcel, flags)
        }
        if (this.primaryCallToAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.primaryCallToAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.primarySpecialty)
        parcel.writeStringList(this.profession)
        parcel.writeString(this.ratings)
        if (this.secondaryCallToAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.secondaryCallToAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.specialtyTitle)
        parcel.writeString(this.urlField)
        // The flag is needed because writeDouble has no null form; a present 2.5 becomes the int 1
        // followed by the double 2.5.
        if(this.geoDistance == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(this.geoDistance)
        }

        // Each nullable Boolean takes two ints: true becomes 1,1, false becomes 1,0, and null
        // becomes a single 0.
        if (this.isPartOfGalmeRoGroup == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.isPartOfGalmeRoGroup) 1 else 0)
        }

        if (this.enableOnlineScheduling == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.enableOnlineScheduling) 1 else 0)
        }

        if (this.enableMyChartScheduling == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.enableMyChartScheduling) 1 else 0)
        }

        // This string sits between enableMyChartScheduling and allowVirtualVisits, not after the
        // flags, and the reader keeps the same position.
        parcel.writeString(this.myChartSchedulingURL)


        if (this.allowVirtualVisits == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(this.allowVirtualVisits) 1 else 0)
        }

        // A list becomes a flag, its size, then each element; two locations become 1, 2, first,
        // second. Elements have no per-element null flag, which the non-null element type allows.
        if (this.physicianLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((this.physicianLocation!!.size))
            for (v in this.physicianLocation){
                v.writeToParcel(parcel, flags)
            }
        }

        // Uses the same 0/1 presence flag as the other nested objects, written just before
        // distinction's own data.
        if (this.distinction == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            this.distinction.writeToParcel(parcel, flags)
        }

        // Uses the same flag-size-elements layout as physicianLocation, and it is the last block
        // the reader consumes.
        if (this.visitTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((this.visitTypes!!.size))
            for (v in this.visitTypes){
                v.writeToParcel(parcel, flags)
            }
        }

    }

    /**
     * Rebuilds a MatchingItem by reading values in exactly the order writeToParcel wrote them.
     * Each readInt flag must be consumed even when the value turns out to be null.
     */
    class MatchingItemCreator : Parcelable.Creator<MatchingItem> {
        override fun createFromParcel(parcel: Parcel): MatchingItem {
            val address = parcel.readString()
            val address2 = parcel.readString()
            val firstName = parcel.readString()
            // Reads and consumes the presence flag: 0 yields null, while any other value lets the
            // nested creator read its own data next.
            val globalSearchCard = if (parcel.readInt() == 0) null else GlobalSearchCard.CREATOR.createFromParcel(parcel)
            val itemID = parcel.readString()
            val lastName = parcel.readString()
            val locationContactFax = parcel.readString()
            val locationContactPhone = parcel.readString()
            val locationID = parcel.readString()
            // Returns null when a null list was written, otherwise a new ArrayList of the strings.
            val locationTypes = parcel.createStringArrayList()
            val nPID = parcel.readString()
            val name = parcel.readString()
            val pageURL = parcel.readString()
            val featuredImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
            val photoImage = if (parcel.readInt() == 0) null else PhotoImage.CREATOR.createFromParcel(parcel)
            val primaryCallToAction = if (parcel.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(parcel)
            val primarySpecialty = parcel.readString()
            val profession = parcel.createStringArrayList()
            val ratings = parcel.readString()
            val secondaryCallToAction = if (parcel.readInt() == 0) null else ApiCallToAction.CREATOR.createFromParcel(parcel)
            val specialtyTitle = parcel.readString()
            val urlField = parcel.readString()
            // The double is read only when the flag is nonzero, which mirrors the writer.
            val geoDistance = if (parcel.readInt() == 0) null else parcel.readDouble()
            // The second int maps to true for any nonzero value, so 1,1 gives true and 1,0 gives
            // false.
            val isPartOfGalmeRoGroup = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableOnlineScheduling = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val enableMyChartScheduling = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val myChartSchedulingURL = parcel.readString()
            val allowVirtualVisits = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Reads the flag, then the size, then that many elements. ArrayList(size) only
            // reserves capacity, and the list starts empty before the adds.
            val physicianLocation: ArrayList<PhysicianLocation>?
            if (parcel.readInt() == 0) {
                physicianLocation = null
            } else {
                val size = parcel.readInt()
                physicianLocation = ArrayList(size)
                for (i in 0 until size) {
                    physicianLocation.add(PhysicianLocation.CREATOR.createFromParcel(parcel))
                }
            }
            val distinction = if (parcel.readInt() == 0) null else Distinction.CREATOR.createFromParcel(parcel)
            val visitTypes: ArrayList<VisitTypeAlt>?
            if (parcel.readInt() == 0) {
                visitTypes = null
            } else {
                val size = parcel.readInt()
                visitTypes = ArrayList(size)
                for (i in 0 until size) {
                    // Gets VisitTypeAlt's Parcelable creator through kotlinx.parcelize instead of
                    // a direct CREATOR reference, unlike the other nested types here.
                    visitTypes.add(parcelableCreator<VisitTypeAlt>().createFromParcel(parcel))
                }
            }
            // Arguments are positional, so they must follow the primary constructor's parameter
            // order. Swapping two values of the same type, such as the Boolean flags or the
            // strings, still compiles but assigns fields wrongly.
            return MatchingItem(
                address, address2, firstName, globalSearchCard, itemID, lastName, locationContactFax,
                locationContactPhone, locationID, locationTypes, nPID, name, pageURL, featuredImage, photoImage,
                primaryCallToAction, primarySpecialty, profession, ratings, secondaryCallToAction, specialtyTitle,
                urlField, geoDistance, isPartOfGalmeRoGroup, enableOnlineScheduling, enableMyChartScheduling,
                myChartSchedulingURL, allowVirtualVisits, physicianLocation, distinction, visitTypes
            )
        }

        /**
         * Lets the framework allocate typed arrays for MatchingItem, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<MatchingItem?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * The companion holds the creator that the Android framework looks up when it unparcels this
     * class.
     */
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MatchingItem> = MatchingItemCreator()
    }
}
