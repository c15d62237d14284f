/*
 * Holds one prenatal class as shown in the UI and derives display values from it. These include
 * dates and times parsed from the startTime and endTime strings, an icon picked from the class
 * name, a Spanish flag and a joined address. Every getter recomputes its value on each access, so
 * nothing parsed is cached. The class is Parcelable by hand: writeToParcel and
 * PrenatalClassUICreator move the 19 constructor values in one fixed order, and both must change
 * together.
 */
package org.galmero.physicianfinder.compose.uimodels.prenatal

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.galmero.physicianfinder.compose.R

data class PrenatalClassUI(
    private val eventID: String,
    val name: String,
    val description: String,
    private val imageUrl: String,
    val locationName: String,
    val address: String,
    val address2: String,
    private val phone: String,
    private val latLong: LatLng? = null,
    val isVirtual: Boolean = false,
    private val category: String,
    private val subCategories: List<String>,
    val cancellationPolicyTitle: String,
    val cancellationPolicyDescription: String,
    private val contactLabel: String,
    val registrationCost: String,
    val registrationFeeLabel: String,
    private val startTime: String?,
    private val endTime: String?
    ) : Parcelable {
    class PrenatalClassUICreator : Parcelable.Creator<PrenatalClassUI> {
        override fun createFromParcel(parcel: Parcel): PrenatalClassUI {

            // Reads values in the exact order of writeToParcel. Each readString()!! throws if a
            // null was stored, latLong may come back null, and a nonzero int restores isVirtual as
            // true.
            return PrenatalClassUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PrenatalClassUI::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PrenatalClassUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PrenatalClassUICreator()
    }

    val isOnline: Boolean
        get() = isVirtual

    /**
     * Parses startTime as day/month/year with a two-digit 12-hour clock and uppercase AM or PM,
     * then formats it as weekday, short month, day and year. Only null gives null; any other
     * string, an empty one included, goes to the parser, which throws DateTimeParseException on a
     * mismatch.
     */
    val longStartDate: String?
        get() {
            startTime?.let {
                val startDate = LocalDateTime.parse(
                    it, DateTimeFormatter.ofPattern(
                        "dd/MM/yyyy hh:mm a",
                        Locale.ENGLISH
                    )
                )
                return startDate.format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.ENGLISH))
            }
            return null
        }

    /**
     * Uses the same parsing and null rule as longStartDate, but returns the LocalDateTime itself
     * instead of text.
     */
    val startDateTime: LocalDateTime?
        get() {
            startTime?.let {
                return LocalDateTime.parse(
                    it, DateTimeFormatter.ofPattern(
                        "dd/MM/yyyy hh:mm a",
                        Locale.ENGLISH
                    )
                )
            }
            return null
        }

    /**
     * Reorders the parsed date month-first with a two-digit year, so day 05 of month 03 shows as
     * 03/05 followed by the year's last two digits.
     */
    val shortStartDate: String?
        get() {
            startTime?.let {
                val startDate = LocalDateTime.parse(
                    it, DateTimeFormatter.ofPattern(
                        "dd/MM/yyyy hh:mm a",
                        Locale.ENGLISH
                    )
                )
                return startDate.format(DateTimeFormatter.ofPattern("MM/dd/yy", Locale.ENGLISH))
            }
            return null
        }

    /**
     * Strips only spaces, not hyphens or ampersands, which is why several spellings of the same
     * class are listed separately. Branches are tried top to bottom and the first match wins. All
     * branches but the tour branch need an exact match, while any tag containing tour matches that
     * one. For example, Virtual Understanding Birth becomes virtualunderstandingbirth and gets
     * class_s1; an unmatched name falls through to class_b1.
     */
    private fun pickIconResource(imageTag: String): Int {
        val classTag = imageTag.replace(" ", "")

        return if (listOf("virtualunderstandinggrandparenting").contains(classTag)) {
            R.drawable.class_g1
        } else if (classTag.contains("tour")) {
            R.drawable.class_t1
        } else if (listOf("bigbrotherandbigsister", "bigbrother&bigsister").contains(classTag)) {
            R.drawable.class_sibs1
        } else if (listOf(
                "virtualunderstandingbirth-spanish",
                "virtualunderstandingbirthspanish",
                "virtualunderstandingbirth",
                "understandingbirth"
            ).contains(classTag)
        ) {
            R.drawable.class_s1
        } else if (listOf(
                "virtualunderstandingyournewborn",
                "virtualunderstandingbreastfeeding&newborncare-spanish",
                "virtualunderstandingbreastfeeding&newborncarespanish",
                "virtualunderstandingbreastfeedingandnewborncare-spanish",
                "virtualunderstandingbreastfeedingandnewborncarespanish",
                "virtualunderstandingbreastfeeding",
                "understandingbreastfeeding",
                "breastfeedingwestgeorgiamedicalcenter",
                "breastfeedingspaldinghospital",
                "breastfeedingnorthfultonhospital",
                "breastfeedingdouglashospital",
                "breastfeedingcobbhospital"
            ).contains(classTag)
        ) {
            R.drawable.class_bf1
        } else {
            R.drawable.class_b1
        }
    }

    /**
     * The name is lowercased here, so the lists in pickIconResource only need lowercase entries.
     */
    val iconResId: Int
        get() = pickIconResource(name.lowercase())

    /**
     * Needs both times to be non-null and non-empty, otherwise it returns null. Only the clock
     * part of each time is kept, in h:mm a without a leading zero, so 02:30 PM to 04:00 PM becomes
     * 2:30 PM - 4:00 PM ET. The dates are dropped even if they differ, and ET is appended as fixed
     * text with no time zone conversion.
     */
    val timeRange: String?
        get() {
            return if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH)

                val startDateTime = LocalDateTime.parse(startTime, formatter)
                val endDateTime = LocalDateTime.parse(endTime, formatter)

                val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
                val formattedStart = startDateTime.format(timeFormatter)
                val formattedEnd = endDateTime.format(timeFormatter)

                "$formattedStart - $formattedEnd ET"
            } else {
                null
            }
        }

    /**
     * Runs a case-insensitive substring test on the name for three spellings, so a name mentioning
     * any of them anywhere counts.
     */
    val isSpanish: Boolean
        get() = when {
            name.lowercase().contains("spanish") -> true
            name.lowercase().contains("espanol") -> true
            name.lowercase().contains("español") -> true
            else -> false
        }

    /**
     * Joins the two parts with one space even when address2 is empty, which leaves a trailing
     * space.
     */
    val fullAddress: String
        get() = "$address $address2"

    override fun describeContents(): Int = 0

    /**
     * The order here defines the parcel layout that PrenatalClassUICreator reads. latLong may be
     * null, subCategories goes in as a string list, and the two times may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(eventID)
        writeString(name)
        writeString(description)
        writeString(imageUrl)
        writeString(locationName)
        writeString(address)
        writeString(address2)
        writeString(phone)
        writeParcelable(latLong, flags)
        writeInt(if (isVirtual) 1 else 0)
        writeString(category)
        writeStringList(subCategories)
        writeString(cancellationPolicyTitle)
        writeString(cancellationPolicyDescription)
        writeString(contactLabel)
        writeString(registrationCost)
        writeString(registrationFeeLabel)
        writeString(startTime)
        writeString(endTime)
    }
}
