package epic.mychart.android.library.general

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson
import com.brivitra.patientengagement.core.images.IImageDataSource
import com.brivitra.patientengagement.core.images.IImageLoaderListener
import com.brivitra.patientengagement.core.images.ImageLoader
import com.brivitra.patientengagement.core.images.PersonPhotoDataSource
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.UiUtil
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener
import epic.mychart.android.library.general.theme.BrandedTheme
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.ErrorNotifier

object PersonAvatarHelper {
    /**
     * Returns the theme color for the specified person.
     */
    fun getThemeColor(context: Context, person: MyChartPerson): Int {
        // Branded person colors are used only when the current server supports HOME_PAGE. The
        // elvis fallback covers a null server, theme or color in that branch.
        return if (WebServer.currentServer?.isFeatureAvailable(SupportedFeature.HOME_PAGE) == true) {
            WebServer.currentServer?.getBrandedTheme()?.getPersonColor(context, person.colorIndex)
        } else {
            ErrorNotifier.getColorForAccount(
                context,
                person.accountId
            )
        }
            ?: // Fall back to the person's account color.
            ErrorNotifier.getColorForAccount(
                context,
                person.accountId
            )
    }

    /**
     * Loads a person's avatar.
     * @param context Context
     * @param person The person to load
     * @param withInitials True if we want to show the person's initials in the avatar if their profile photo can't be loaded.
     * @param listener The listener to load the person's avatar. This is an optional field -- when client code wants to know when the avatar is ready, a listener can be provided.
     *
     * @return the avatar that was loaded synchronously.
     *         Return null if context is null
     */
    @JvmStatic
    fun loadPersonPhoto(
        context: Context?,
        person: MyChartPerson,
        withInitials: Boolean,
        listener: IWPPersonPhotoListener?
    ): Bitmap? {
        // The wrapper is never null, so this overload always starts the asynchronous load; with a
        // null listener the callbacks are simply dropped.
        return loadPersonPhoto(context, person, withInitials,
            object : IImageLoaderListener {
                override fun onImageLoaded(image: BitmapDrawable, source: IImageDataSource) {
                    listener?.onBitmapLoaded(image.bitmap)
                }

                override fun onImageLoadFailed(source: IImageDataSource) {
                    listener?.onBitmapFailedToLoad()
                }
            })
    }

    /**
     * Loads a person's avatar.
     * @param context Context
     * @param person The person to load
     * @param withInitials True if we want to show the person's initials in the avatar if their profile photo can't be loaded.
     * @param listener The listener to load the person's avatar. This is an optional field -- when client code wants to know when the avatar is ready, a listener can be provided.
     *
     * @return the avatar that was loaded synchronously.
     *         Return null if context is null
     */
    @JvmStatic
    fun loadPersonPhoto(
        context: Context?,
        person: MyChartPerson,
        withInitials: Boolean,
        listener: IImageLoaderListener? = null
    ): Bitmap? {
        // Without a context nothing is loaded and no listener is called.
        if (context == null) {
            return null
        }

        // With no listener, no asynchronous load starts and only the local image is returned.
        if (listener != null) {
            ImageLoader.loadImage(
                context,
                PersonPhotoDataSource(
                    person,
                    person.photoBlobResourceTicket,
                    person.photo
                ),
                object : IImageLoaderListener {
                    override fun onImageLoaded(image: BitmapDrawable, source: IImageDataSource) {
                        listener.onImageLoaded(image, source)
                    }

                    override fun onImageLoadFailed(source: IImageDataSource) {
                        // With withInitials, a failed load is reported as success with a 150dp
                        // initials image in the person's color. onImageLoadFailed then never
                        // reaches the listener.
                        if (withInitials) {
                            val imageHeight = UiUtil.convertDPtoPX(
                                context,
                                150f
                            ).toInt()
                            val imageWithInitials = UiUtil.getImageWithInitials(
                                context,
                                null,
                                person.getColor(
                                    context
                                ),
                                person.nickname,
                                imageHeight
                            )
                            listener.onImageLoaded(
                                BitmapDrawable(
                                    context.resources,
                                    imageWithInitials
                                ), source
                            )
                        } else {
                            listener.onImageLoadFailed(source)
                        }
                    }
                })
        }

        // This is returned whether or not a load was started. It can be null when withInitials is
        // false.
        return getLocalPersonPhoto(context, person, withInitials)
    }

    private fun getLocalPersonPhoto(
        context: Context,
        person: MyChartPerson,
        withInitials: Boolean
    ): Bitmap? {
        val imageDataSource: IImageDataSource =
            PersonPhotoDataSource(
                person,
                person.photoBlobResourceTicket,
                person.photo
            )
        var image = ImageLoader.getLocalImage(imageDataSource, WebServer.getCurrentOrganization())?.bitmap
        if (withInitials) {
            val imageHeight = UiUtil.convertDPtoPX(context, 150f).toInt()
            // The local image, possibly null, is handed in together with the person's color and
            // nickname at 150dp.
            image = UiUtil.getImageWithInitials(
                context,
                image,
                person.getColor(context),
                person.nickname,
                imageHeight
            )
        }

        return image
    }

    /**
     * Returns the theme text color for the specified person.
     */
    fun getThemeTextColor(context: Context, person: MyChartPerson): Int {
        // The elvis fallback derives a text color from the account color when the branded branch
        // yields null.
        return if (WebServer.currentServer?.isFeatureAvailable(SupportedFeature.HOME_PAGE) == true) {
            WebServer.currentServer?.getBrandedTheme()?.getPersonTextColor(context, person.colorIndex)
        } else {
            BrandedTheme.getTextColorForBackground(
                ErrorNotifier.getColorForAccount(
                    context,
                    person.accountId
                )
            )
        }
            ?: // Fall back to the text color for the person's account color.
            BrandedTheme.getTextColorForBackground(
                ErrorNotifier.getColorForAccount(
                    context,
                    person.accountId
                )
            )
    }
}
