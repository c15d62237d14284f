/*
 * Holds a text input value, an optional list of error ids and a validation-icon flag, and makes
 * them Parcelable by hand. writeToParcel and createFromParcel must keep the same field order: the
 * string, a 0/1 marker for the list, then the size and ids, then the icon flag as an int.
 */
package org.galmero.physicianfinder.compose.util

import android.os.Parcel
import android.os.Parcelable

data class InputWrapper(
    val value: String = "",
    val errorIds: List<Int>? = null,
    val displayValidationIcon: Boolean = false,
): Parcelable {

    fun hasErrors() = errorIds.isNullOrEmpty().not()
    /**
     * True only when the value has non-whitespace text and errorIds is null or empty.
     */
    fun isValidWithoutErrors() = hasNonBlankValue() && hasErrors().not()
    fun hasNonBlankValue() = value.isNotBlank()

    class InputWrapperCreator : Parcelable.Creator<InputWrapper> {
        override fun createFromParcel(parcel: Parcel): InputWrapper {
            return InputWrapper(
                value = parcel.readString()!!,
                errorIds = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }
                },
                displayValidationIcon = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InputWrapper?> {
            return arrayOfNulls<InputWrapper?>(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)

        if (errorIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(errorIds.size)
            errorIds.forEach {
                out.writeInt(it)
            }
        }


        out.writeInt(if (displayValidationIcon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = InputWrapperCreator()
    }
}
