package com.brivitra.patientengagement.core.compat

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import java.io.Serializable

/**
 * Reified form of the overload below, so callers can write
 * getDrawableTypeCompat<BitmapDrawable>(id) without passing a class. It returns null when the
 * resource cannot be loaded or its drawable is not a T.
 */
inline fun <reified T : Drawable> Context.getDrawableTypeCompat(@DrawableRes resId: Int): T? =
    getDrawableTypeCompat(resId, T::class.java)

/**
 * The isInstance filter runs before the cast, so a drawable of another type gives null rather than
 * a ClassCastException. For example, asking for a BitmapDrawable from a resource that loads as a
 * vector drawable returns null. Callers must therefore treat null as either "not found" or "wrong
 * type".
 */
fun <T : Drawable> Context.getDrawableTypeCompat(@DrawableRes resId: Int, clazz: Class<T>): T? =
    getDrawableCompat(resId)?.takeIf(clazz::isInstance)?.let(clazz::cast)

/**
 * Calls the [AppCompatResources.getDrawable] API for backwards compatibility
 */
fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
    AppCompatResources.getDrawable(this, resId)

/**
 * Calls the [ResourcesCompat.getColor] API for backwards compatibility
 */
fun Resources.getColorCompat(@ColorRes id: Int, theme: Resources.Theme? = null): Int =
    ResourcesCompat.getColor(this, id, theme)

/**
 * Calls the [android.os.Bundle.getParcelableArray] API for backwards compatibility
 */
fun <T : Parcelable> Bundle.getParcelableArrayCompat(key: String?, clazz: Class<T>): Array<Parcelable>? =
    BundleCompat.getParcelableArray(this, key, clazz)

/**
 * Calls the [android.os.Bundle.getParcelableArray] API for backwards compatibility
 */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayCompat(key: String?): Array<Parcelable>? =
    getParcelableArrayCompat(key, T::class.java)

/**
 * Calls the [android.os.Bundle.getParcelable] API for backwards compatibility
 */
fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/**
 * Calls the [android.os.Bundle.getParcelable] API for backwards compatibility
 */
inline fun <reified T> Bundle.getParcelableCompat(key: String?): T? =
    getParcelableCompat(key, T::class.java)

/**
 * Calls the [android.os.Bundle.getSerializable] API for backwards compatibility
 */
fun <T : Serializable> Bundle.getSerializableCompat(name: String?, clazz: Class<T>): T? =
    SerializableCompat.getSerializable(this, name, clazz)

/**
 * Calls the [android.os.Bundle.getSerializable] API for backwards compatibility
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(name: String?): T? =
    getSerializableCompat(name, T::class.java)

/**
 * Calls the [Intent.getParcelableExtra] API for backwards compatibility
 */
fun <T> Intent.getParcelableExtraCompat(name: String?, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)

/**
 * Calls the [Intent.getParcelableExtra] API for backwards compatibility
 */
inline fun <reified T> Intent.getParcelableExtraCompat(name: String?): T? =
    getParcelableExtraCompat(name, T::class.java)

/**
 * Calls the [Intent.getParcelableArrayListExtra] API for backwards compatibility
 */
fun <T> Intent.getParcelableArrayListExtraCompat(name: String?, clazz: Class<T>): ArrayList<T>? =
    IntentCompat.getParcelableArrayListExtra(this, name, clazz)

/**
 * Calls the [Intent.getParcelableArrayListExtra] API for backwards compatibility
 */
inline fun <reified T> Intent.getParcelableArrayListExtraCompat(key: String?): ArrayList<T>? =
    getParcelableArrayListExtraCompat(key, T::class.java)

/**
 * Calls the [Intent.getSerializableExtra] API for backwards compatibility
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(name: String?, clazz: Class<T>): T? =
    SerializableCompat.getSerializableExtra(this, name, clazz)

/**
 * Calls the [Intent.getSerializableExtra] API for backwards compatibility
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String?): T? =
    getSerializableExtraCompat(name, T::class.java)
