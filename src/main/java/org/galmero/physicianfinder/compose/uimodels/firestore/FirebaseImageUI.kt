/*
 * Declares the image properties shared by parcelable image models such as BadgeImageUI. All of
 * them are nullable except zOrder.
 */
package org.galmero.physicianfinder.compose.uimodels.firestore

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
interface FirebaseImageUI : Parcelable {
    val itemId: String?
    val uiTag: String?
    val color: String?
    val description: String?
    val height: Int?
    val imageUrl: String?
    val name: String?
    val padding: MPJUIPadding?
    val placeholderUrl: String?
    val svgUrl: String?
    val useExactDimensions: Boolean?
    val width: Int?
    val zOrder: Int
}
