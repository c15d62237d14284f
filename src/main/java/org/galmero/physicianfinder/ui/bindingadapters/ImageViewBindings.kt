/*
 * Binding adapters that load images into ImageViews. Remote URLs are first made absolute with
 * toAbsoluteUrl. Distinction icons and provider or location photos then go through Coil, and
 * generic avatar images through Glide. The other adapters set a local drawable, either picked by
 * an authentication flag or supplied by a DrawableResolver.
 */
@file:JvmName("ImageViewBindings")

package org.galmero.physicianfinder.ui.bindingadapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.decode.SvgDecoder
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.util.toAbsoluteUrl
import org.galmero.physicianfinder.util.ResourceResolver.DrawableResolver

@BindingAdapter("imgDistinction")
fun ImageView.loadImage(imgDistinctionUrl: String?) {
    // A null attribute value loads nothing and leaves the current image in place.
    imgDistinctionUrl?.let(String::toAbsoluteUrl)?.let {
        // Any URL containing ".svg" anywhere, including a path segment or query, takes this
        // branch.
        if (it.contains(".svg")) {
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(it)
                .target(this)
            val policy = CachePolicy.ENABLED
            // SVG specific request - it is built but never enqueued
            ImageRequest.Builder(context)
                .data(it)
                .memoryCacheKey(it)
                .diskCacheKey(it)
                .memoryCachePolicy(policy)
                .diskCachePolicy(policy)
                .decoderFactory(SvgDecoder.Factory())
                .build()
            imageLoader.enqueue(request.build())
        } else {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(it)
                    .target(this)
                    .build()
            )
        }
    }
}


@BindingAdapter("setBackgroundDrawable")
fun ImageView.bindAuthIcon(isAuth: Boolean) {
    // The drawable is resolved on each binding, so switching the flag swaps the icon.
    setImageDrawable(
        DrawableResolver(
            if (isAuth) {
                R.drawable.patient_details_promise_authenticated
            }else{
                R.drawable.patient_details_promise
            }
        ).getDrawable()
    )
}

@BindingAdapter("imgPathUrl", "facetNameTitle")
fun ShapeableImageView.loadProviderImage(
    imgPathUrl: String?,
    facet: String?,
) {
    // The facet title picks the fallback image, e.g. "Locations" gives ic_organization, while null
    // or any other title gets the generic non-doctor placeholder. The same drawable serves while
    // loading and on error.
    val defaultFacetImagePlaceholder = when (facet) {
        "Providers" -> R.drawable.generic_provider_placeholder
        "Locations" -> R.drawable.ic_organization
        else -> R.drawable.generic_notdoctor_placeholder
    }
    imgPathUrl.toAbsoluteUrl().let { imgUrl ->
        val context = context.imageLoader
        // Here the local named context is Coil's ImageLoader, so the request builder reaches the
        // view's Android Context through this@loadProviderImage.
        with(context) {
            val request = ImageRequest.Builder(this@loadProviderImage.context)
                .data(imgUrl)
                .target(this@loadProviderImage as ImageView)
                .placeholder(defaultFacetImagePlaceholder)
                .error(defaultFacetImagePlaceholder)
                .build()
            context.enqueue(request)
        }
    }
}

@BindingAdapter(value = ["imageUrl", "placeholderDrawable"], requireAll = false)
fun ImageView.loadImage(
    imageUrl: String?,
    placeholderDrawable: Drawable?,
) {
    // if there is a specific request for a placeholder - use it, otherwise utilize the default one
    val placeholder = placeholderDrawable
        ?: DrawableResolver(
            R.drawable.generic_profile_avatar
        )
            .getDrawable()

    // Both attributes are optional. Without placeholderDrawable, the generic avatar shows while
    // loading and when the load fails.
    Glide.with(this)
        .load(imageUrl.toAbsoluteUrl())
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

@BindingAdapter("helper")
fun ImageView.bindDrawable(helper: DrawableResolver?) =
    helper?.let {
        // A null resolver leaves the current image unchanged.
        setImageDrawable(it.getDrawable())
    }
