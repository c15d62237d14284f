/*
 * Adapts a MyChartPatient to IPEPatientIndex for restricted access. Its patient index comes from
 * the session user and its colors from the session theme, both held by AuthSessionManager. A
 * missing photo can be replaced by a generated initials image, which is stored in the photo field
 * so that later calls reuse it.
 */
package com.brivitra.patientengagement.authentication.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient
import com.brivitra.patientengagement.authentication.utilities.AuthSessionManager
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.session.IPEPatientIndex
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.UiUtil

/**
 * A [MyChartPatient] which implements the [IPEPatientIndex] interface. Its colors come from the
 * theme and its patient index from the user held by the [AuthSessionManager].
 */
class RestrictedAccessPatient : MyChartPatient(), IPEPatientIndex {
    /**
     * Returns 0 only when the session user exists and is a patient. A missing user or a
     * non-patient gives -1.
     */
    override fun getPatientIndex(): Int {
        return if (AuthSessionManager.user?.isPatient == true) 0 else -1
    }

    override fun getPhoto(context: Context?, listener: IImageLoaderListener?) : Bitmap? {
        return getPhoto(context, true, listener)
    }

    override fun getPhoto(context: Context?, useFallback: Boolean, listener: IImageLoaderListener?) : Bitmap? {
        if (context != null) {
            // The initials image is built only once, because after it is assigned to photo this
            // check is false on later calls. Its size is 150 dp converted to pixels for the
            // device.
            if (photo == null && useFallback) {
                val pictureSizePx = UiUtil.convertDPtoPX(context, 150f).toInt()
                photo = UiUtil.getImageWithInitials(context, photo, getColor(context), nickname, pictureSizePx)
            }
            // The listener is called before returning, with the same bitmap that is returned, even
            // when no fallback was made and photo is still null.
            listener?.onImageLoaded(BitmapDrawable(context.resources, photo), null)
            return photo
        }

        return null
    }

    // If there is no theme loaded, fall back to a default color.
    override fun getColor(context: Context): Int {
        // colorIndex values 2 to 7 pick the matching person color. Every other value, such as 1, 0
        // or 9, picks PERSON_COLOR_1, and a missing theme gives the fixed fallback color.
        return AuthSessionManager.theme?.getBrandedColor(context, when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_COLOR_1
        }) ?: Color.parseColor("#258cdb")
    }

    // If there is no theme loaded, fall back to a default text color.
    override fun getTextColor(context: Context): Int {
        // Uses the same index mapping as getColor, but with the text color slots and its own fixed
        // fallback.
        return AuthSessionManager.theme?.getBrandedColor(context, when (colorIndex) {
            2 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_2
            3 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_3
            4 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_4
            5 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_5
            6 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_6
            7 -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_7
            else -> IPETheme.BrandedColor.PERSON_TEXT_COLOR_1
        }) ?: Color.parseColor("#3a9be5")
    }
}
