/*
 * Holds the settings for a simple message dialog: a title, a message given as a resource id or a
 * string, up to three buttons with label resources and callbacks, a link, an image and
 * cancellability. With no arguments it describes an error dialog: the title_error title, the
 * err_unknown message and an OK button. The JvmName annotations only rename the generated Java
 * getters. Among the properties, only positive is a var. Each with-method builds a brand new event
 * and ignores the receiver's values. Each one sets an OK button, dismissOnFun true and
 * exitVisibility GONE.
 */
package org.galmero.physicianfinder.ui.dialog

import android.view.View
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Common dialog event for simple message + yes
 */
data class DialogEvent(
  @get:JvmName("getTitleText")
  val title: String? = ResourceResolver.StringResolver(R.string.title_error).getString(),
  @get:JvmName("getInternalMsgRes")
  val internalMsg: Int? = R.string.err_unknown,
  val stringMessage: String? = null,
  @get:JvmName("getPositiveRes")
  var positive: Int? = R.string.OK,
  val positiveFun: (() -> Unit)? = null,
  @get:JvmName("getAdditionalPositiveRes")
  val additionalPositive: Int? = null,
  val additionalPositionFun: (() -> Unit)? = null,
  val dismissOnFun: Boolean = true,
  @get:JvmName("getNegativeRes")
  val negative: Int? = null,
  val negativeFun: (() -> Unit)? = null,
  val showContactMsg: Boolean = false,
  val exitVisibility: Int = View.VISIBLE,
  @get:JvmName("getGalmeroLogo")
  val imageResource: ResourceResolver.DrawableResolver? = ResourceResolver.DrawableResolver(R.drawable.ic_launcher_background),
  val linkType: LinkType? = null,
  val linkText: String? = null,
  val isCancellable: Boolean = true
) {

  /**
   * The dialog's positive button, as the colored dialog layout binds it.
   */
  fun onPositiveClick() {
    // This runs only the positive callback, and does nothing when none was set.
    positiveFun?.invoke()
  }

  /**
   * Only the given arguments and the fixed button settings are used. Everything else falls back to
   * the constructor defaults, such as the launcher image and no negative button.
   */
  fun withTitle(
    title: String,
    internalMsg: Int? = null,
    stringMessage: String? = null,
    isCancellable: Boolean = true,
    onPositive: (() -> Unit)? = null
  ) = DialogEvent(
    title = title,
    internalMsg = internalMsg,
    stringMessage = stringMessage,
    positive = R.string.OK,
    positiveFun = onPositive,
    dismissOnFun = true,
    exitVisibility = View.GONE,
    isCancellable = isCancellable
  )

  /**
   * Same as withTitle, except that the title stays at the constructor default built from
   * title_error.
   */
  fun withMessage(
    internalMsg: Int? = null,
    stringMessage: String? = null,
    isCancellable: Boolean = true,
    onPositive: (() -> Unit)? = null
  ) = DialogEvent(
    internalMsg = internalMsg,
    stringMessage = stringMessage,
    positive = R.string.OK,
    positiveFun = onPositive,
    dismissOnFun = true,
    exitVisibility = View.GONE,
    isCancellable = isCancellable
  )

  /**
   * The defaults describe a phone support contact, and they are evaluated afresh on each call. A
   * null title is replaced with the title_error text.
   */
  fun withLink(
    title: String? = ResourceResolver.StringResolver(R.string.need_passage).getString(),
    internalMsg: Int? = R.string.contact_support,
    stringMessage: String? = ResourceResolver.StringResolver(R.string.kf_support_msg).getString(),
    linkType: LinkType = LinkType.PHONE,
    linkText: String = ResourceResolver.StringResolver(R.string.kf_support_phone).getString(),
    isCancellable: Boolean = true,
    onPositive: (() -> Unit)? = null
  ) = DialogEvent(
    title = title ?: R.string.title_error.intToText(),
    internalMsg = internalMsg,
    stringMessage = stringMessage,
    positive = R.string.OK,
    positiveFun = onPositive,
    dismissOnFun = true,
    exitVisibility = View.GONE,
    linkType = linkType,
    linkText = linkText,
    isCancellable = isCancellable
  )
}
