/*
 * Fills one linked-account page of a homepage view pager with a logo, a title, action buttons, a
 * switch-accounts icon, an unread-alerts badge and a failed-link indicator. Views are looked up
 * once in the constructor and reused on every bindItem call, so most branches set visibility both
 * ways to clear state left by an earlier item. The logo comes from the organization's bitmap for
 * payer-only accounts, else from the image URL through ImageUrlDataSource, else from the fallback
 * URL. createLogoDrawable turns a bitmap into a circular drawable, grayed when the link failed.
 * The title's content description is rebuilt through the alert and failed-link checks, and a later
 * check overrides an earlier one.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.linkedaccounts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.brivitra.patientengagement.core.session.ContextProvider
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.ui.CircularBitmapDrawable
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.ui.MyChartTextView
import com.brivitra.patientengagement.core.ui.ShowSubjectsForH2GOrgFragment
import com.brivitra.patientengagement.core.utilities.StringUtils
import com.brivitra.patientengagement.core.utilities.UiUtil
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.FeaturedProvider
import com.brivitra.patientengagement.homepage.auxiliary.HomepageAuxiliary
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.ViewPagerAdapter
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccount
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedOrganization
import com.fullstory.FS

class LinkedAccountViewHolder(
    view: View,
    private val featureListener: FeaturedProvider
) : ViewPagerAdapter.ItemViewHolder(view) {
    private val logoView: ImageLoaderImageView =
        view.findViewById(R.id.wp_hmp_linked_account_item_org_logo)
    /**
     * Resolved once when the holder is built, so every later bind uses this same theme, or the
     * fixed fallback color if it was null.
     */
    private val theme: IPETheme? = ContextProvider.getThemeForCurrentOrganization()
    private val titleView: MyChartTextView =
        view.findViewById(R.id.wp_hmp_linked_account_item_title)
    private val payerOnlyIcon: ImageView =
        view.findViewById(R.id.wp_hmp_linked_account_payer_only_org_icon)
    private val payerOnlyText: MyChartTextView =
        view.findViewById(R.id.wp_hmp_linked_account_payer_only_org_text)
    private val actionButtons: FeedActionButtonsControl =
        view.findViewById(R.id.wp_feed_buttons_control)
    private val showAccountsIcon: ImageView = view.findViewById(R.id.wp_hmp_linked_account_ce)
    private val hasAlertsIcon: ImageView =
        view.findViewById(R.id.wp_hmp_linked_account_has_alerts)
    private val failedLinkIcon: ImageView =
        view.findViewById(R.id.wp_hmp_linked_account_failed_link)
    private val errorText: MyChartTextView = view.findViewById(R.id.wp_hmp_linked_account_error)

    override fun bindItem(item: ViewPagerAdapter.ViewPagerItem, person: IPEPerson?) {
        // Throws ClassCastException if an item that is not a LinkedAccount is bound to this
        // holder.
        val linkedAccount: LinkedAccount = item as LinkedAccount

        logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)

        if (linkedAccount.isPayerOnly()) {
            payerOnlyIcon.setVisibility(View.VISIBLE)
            payerOnlyText.setVisibility(View.VISIBLE)
        } else {
            payerOnlyIcon.setVisibility(View.GONE)
            payerOnlyText.setVisibility(View.GONE)
        }

        // The organization bitmap is used only for payer-only accounts. A payer-only account with
        // no logo bitmap but a non-blank image URL falls through to the next branch, like any
        // other account.
        if (linkedAccount.isPayerOnly() && linkedAccount.organization()?.hasLogoBitmap() == true) {
            logoView.setVisibility(View.VISIBLE)
            // The !! relies on getLogoBitmap returning non-null whenever hasLogoBitmap was true
            // just before.
            logoView.setImage(
                createLogoDrawable(linkedAccount, linkedAccount.organization()?.getLogoBitmap()!!)
            )
        } else if (!StringUtils.isNullOrWhiteSpace(linkedAccount.imageUrl())) {
            logoView.setVisibility(View.VISIBLE)
            logoView.setImage(
                ImageUrlDataSource(linkedAccount),
                null,
                null,
                null,
                object : ImageLoaderImageView.IImageProcessor {
                    // A loaded image becomes a circular logo, gray if the link failed. A null
                    // result is shown as plain white instead.
                    override fun processImage(drawable: BitmapDrawable?): Drawable {
                        if (drawable != null) {
                            return createLogoDrawable(
                                linkedAccount,
                                drawable.getBitmap()
                            )
                        } else {
                            return ColorDrawable(Color.WHITE)
                        }
                    }
                })
        } else if (!StringUtils.isNullOrWhiteSpace(linkedAccount.fallbackImageUrl())) {
            logoView.setVisibility(View.VISIBLE)
            logoView.setImage(
                FallbackImageDataSource(linkedAccount),
                null,
                null,
                null,
                null
            )
        } else {
            // INVISIBLE rather than GONE keeps the logo's space in the layout.
            logoView.setVisibility(View.INVISIBLE)
        }

        titleView.setText(linkedAccount.name())

        val context: Context = actionButtons.getContext()
        // The account gets this context and the person before the same account and person are
        // handed to the buttons control.
        linkedAccount.applyContext(context, person)
        actionButtons.bind(
            linkedAccount,
            linkedAccount.actions(),
            person,
            featureListener,
            linkedAccount,
            true
        )

        // The switch icon needs both subjects at an organization and a current user context with
        // proxy subjects. For example, two subjects but a null user context hides the icon.
        val hasSubjects =
            linkedAccount.organization() != null && linkedAccount.subjects().size > 0
        val userContext: UserContext? = HomepageAuxiliary.currentUserContext()
        val hasProxySubjects =
            userContext != null && userContext.hasProxySubjects()
        if (hasSubjects && hasProxySubjects) {
            showAccountsIcon.setVisibility(View.VISIBLE)
            // With no person, the icon's color filter is left as it already was.
            if (person != null) {
                showAccountsIcon.setColorFilter(person.getColor(showAccountsIcon.getContext()))
            }
            showAccountsIcon.setContentDescription(
                showAccountsIcon.getContext().getResources().getString(
                    R.string.wp_switch_accounts_ax_show_accounts_at_org
                )
            )
            // Each bind installs a new delegate. It passes titleView to S0 on the node before the
            // default initialization runs.
            ViewCompat.setAccessibilityDelegate(showAccountsIcon, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    info.S0(titleView)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })

            // The dialog needs an AppCompatActivity's fragment manager. In any other context the
            // listener is cleared so that no handler from an earlier bind stays attached.
            val activity: AppCompatActivity? =
                showAccountsIcon.getContext() as? AppCompatActivity
            if (activity != null) {
                showAccountsIcon.setOnClickListener { view ->
                    showSubjectsDialog(linkedAccount, activity, view)
                }
            } else {
                showAccountsIcon.setOnClickListener(null)
            }
        } else {
            showAccountsIcon.setVisibility(View.GONE)
        }

        // Starts as the plain title. Alert wording replaces it, and failed-link wording replaces
        // that, so an account with both unread alerts and a failed link is described as a failed
        // link.
        var contentDescription: CharSequence = titleView.getText()
        if (linkedAccount.hasUnreadAlerts()) {
            val bell = FS.Resources_getDrawable(
                hasAlertsIcon.getResources(),
                R.drawable.wp_linked_account_bell
            )
            // The bell is tinted white so it shows on the colored oval set as its background.
            UiUtil.colorifyDrawable(bell, Color.WHITE)

            // The oval behind the bell uses the theme's unread-dot color, or the fixed parsed
            // color when no theme was found.
            val shape: GradientDrawable = GradientDrawable()
            shape.setShape(GradientDrawable.OVAL)
            shape.setColor(
                if (theme != null)
                    theme.getBrandedColor(
                        hasAlertsIcon.getContext(),
                        IPETheme.BrandedColor.UNREAD_INDICATOR_DOT_COLOR
                    )
                else
                    Color.parseColor("#005ebb")
            )
            hasAlertsIcon.setBackground(shape)

            hasAlertsIcon.setImageDrawable(bell)
            hasAlertsIcon.setVisibility(View.VISIBLE)

            contentDescription = hasAlertsIcon.getResources().getString(
                R.string.wp_switch_accounts_ax_org_name_with_alerts,
                titleView.getText()
            )
        } else {
            hasAlertsIcon.setVisibility(View.GONE)
        }

        if (linkedAccount.hasFailedLink()) {
            // The error text shows only when the account has no secondary action, while the
            // failed-link icon shows for every failed link.
            if (linkedAccount.getSecondaryAction() == null) {
                errorText.setVisibility(View.VISIBLE)
            } else {
                errorText.setVisibility(View.GONE)
            }
            failedLinkIcon.setVisibility(View.VISIBLE)
            val failedLinkDrawable: Drawable?
            if (linkedAccount.needsSignup()) {
                failedLinkDrawable = FS.Resources_getDrawable(
                    errorText.getContext().getResources(),
                    R.drawable.wp_question_circle
                )
                contentDescription = hasAlertsIcon.getResources().getString(
                    R.string.wp_switch_accounts_ax_org_name_signup_needed,
                    titleView.getText()
                )
            } else {
                failedLinkDrawable = FS.Resources_getDrawable(
                    errorText.getContext().getResources(),
                    R.drawable.warning_banner_icon
                )
                contentDescription = hasAlertsIcon.getResources().getString(
                    R.string.wp_switch_accounts_ax_org_name_failed_link,
                    titleView.getText()
                )
            }
            failedLinkIcon.setImageDrawable(failedLinkDrawable)
        } else {
            errorText.setVisibility(View.GONE)
            failedLinkIcon.setVisibility(View.GONE)
        }

        // Configure so screen reader users can jump to org name, action buttons, or org icons.
        titleView.setContentDescription(contentDescription)
        titleView.setFocusable(true)
        // The container is made neither focusable nor important, so the title and the buttons are
        // reached as separate stops rather than as one merged row.
        itemView.setFocusable(false)
        titleView.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        )
        actionButtons.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        )
        itemView.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        )
    }

    /**
     * Creates the circular drawable for the linked account logo, drawing the logo in
     * grayscale when the link failed.
     */
    private fun createLogoDrawable(linkedAccount: LinkedAccount, logo: Bitmap): Drawable {
        var logo: Bitmap = logo
        if (linkedAccount.hasFailedLink()) {
            // A failed link swaps in a grayscale copy. The !! throws if toGrayscale returns null.
            logo = UiUtil.toGrayscale(logo)!!
        }
        // The color comes from the core module's R, since this resource is referenced there rather
        // than in the homepage R.
        val backgroundColor: Int = logoView.getContext().getResources()
            .getColor(com.brivitra.patientengagement.core.R.color.wp_portrait_default_background)
        return CircularBitmapDrawable(
            logoView.getContext(),
            logo,
            ' ',
            backgroundColor,
            1.0f
        )
    }

    companion object {
        /**
         * Opens the subjects dialog for the account's organization through the activity's support
         * fragment manager, under a fixed tag.
         */
        private fun showSubjectsDialog(
            linkedAccount: LinkedAccount,
            activity: AppCompatActivity,
            view: View
        ) {
            val subjects = linkedAccount.subjects()
            val org: LinkedOrganization? = linkedAccount.organization()
            // This runs only from the listener set when organization() was non-null at bind time,
            // but the value is read again here at click time, and !! throws if it is null by then.
            ShowSubjectsForH2GOrgFragment.newInstance(subjects, org!!)
                .show(activity.getSupportFragmentManager(), "fordata")
        }
    }
}
