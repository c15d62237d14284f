/*
 * Builds the navigation actions that lead away from the home screen. The companion factories
 * return private data classes, so outside code sees them only as NavDirections, each pairing an
 * action id with an argument Bundle. The login action carries an EpicScreen plus four optional
 * settings, and the search action carries a query. Every read of arguments builds a new Bundle
 * from the stored fields. equals and hashCode cover every field, so two requests with the same
 * values compare equal.
 */
package org.galmero.physicianfinder.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.epicnavigation.EpicScreen

public class HomeFragmentDirections private constructor() {
    /**
     * The defaults match the factory's: EpicScreen.None, -1 for bodyTextRefID, a null title and
     * both flags false.
     */
    private data class ActionHomeFragmentToLoginFragment(
        public val epicScreen: EpicScreen = EpicScreen.None,
        public val bodyTextRefID: Int = -1,
        public val customTitle: String? = null,
        public val navToMyChartAfterAuthenticated: Boolean = false,
        public val connectMyChartToIDPAccount: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_homeFragment_to_loginFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // EpicScreen is stored as a Parcelable if it implements that interface, otherwise
                // as a Serializable. If it is neither, no epicScreen key is written at all.
                if (Parcelable::class.java.isAssignableFrom(EpicScreen::class.java)) {
                    result.putParcelable("epicScreen", this.epicScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EpicScreen::class.java)) {
                    result.putSerializable("epicScreen", this.epicScreen as Serializable)
                }

                result.putInt("bodyTextRefID", this.bodyTextRefID)
                // A null customTitle is still put, so the key is present with a null value.
                result.putString("customTitle", this.customTitle)
                result.putBoolean("navToMyChartAfterAuthenticated",
                    this.navToMyChartAfterAuthenticated)
                result.putBoolean("connectMyChartToIDPAccount", this.connectMyChartToIDPAccount)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToLoginFragment) return false
            if (this.epicScreen != other.epicScreen) return false
            if (this.bodyTextRefID != other.bodyTextRefID) return false
            if (this.customTitle != other.customTitle) return false
            if (this.navToMyChartAfterAuthenticated != other.navToMyChartAfterAuthenticated) return false
            if (this.connectMyChartToIDPAccount != other.connectMyChartToIDPAccount) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: with bodyTextRefID -1, the second step gives 31 * epicScreen.hashCode() -
            // 1, and a null customTitle adds 0 in the next step.
            var result = epicScreen.hashCode()
            result = 31 * result + bodyTextRefID
            result = 31 * result + (customTitle?.hashCode() ?: 0)
            result = 31 * result + navToMyChartAfterAuthenticated.hashCode()
            result = 31 * result + connectMyChartToIDPAccount.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionHomeFragmentToLoginFragment(epicScreen=${this.epicScreen}, bodyTextRefID=${this.bodyTextRefID}, customTitle=${this.customTitle}, navToMyChartAfterAuthenticated=${this.navToMyChartAfterAuthenticated}, connectMyChartToIDPAccount=${this.connectMyChartToIDPAccount})"
        }
    }

    /**
     * The only argument is a non-null query, stored under the key "query" whenever arguments is
     * read.
     */
    private data class ActionHomeFragmentToSearchFragment(
        public val query: String = "",
    ) : NavDirections {
        public override val actionId: Int = R.id.action_homeFragment_to_searchFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", this.query)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToSearchFragment) return false
            if (this.query != other.query) return false
            return true
        }

        override fun hashCode(): Int {
            return query.hashCode()
        }

        override fun toString(): String {
            return "ActionHomeFragmentToSearchFragment(query=${this.query})"
        }
    }

    public companion object {
        /**
         * Each call creates a new action object, and the parameters pass straight through in
         * constructor order.
         */
        public fun actionHomeFragmentToLoginFragment(
            epicScreen: EpicScreen = EpicScreen.None,
            bodyTextRefID: Int = -1,
            customTitle: String? = null,
            navToMyChartAfterAuthenticated: Boolean = false,
            connectMyChartToIDPAccount: Boolean = false,
        ): NavDirections = ActionHomeFragmentToLoginFragment(epicScreen, bodyTextRefID,
            customTitle, navToMyChartAfterAuthenticated, connectMyChartToIDPAccount)

        /**
         * Unlike the data class, this factory has no default, so every caller must supply a query.
         */
        public fun actionHomeFragmentToSearchFragment(query: String): NavDirections =
            ActionHomeFragmentToSearchFragment(query)
    }
}
