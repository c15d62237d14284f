/*
 * Holds the five navigation arguments for the MyChart login fragment, each with a default, and
 * rebuilds them from a Bundle. equals and hashCode are written out field by field, so two
 * instances match only when every field matches. fromBundle reads each key on its own and falls
 * back to the constructor default when a key is absent. Only epicScreen is type-checked and
 * rejected when its value is null.
 */
package org.galmero.physicianfinder.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.galmero.physicianfinder.epicnavigation.EpicScreen

class MyChartLoginFragmentArgs(
  val epicScreen: EpicScreen = EpicScreen.None,
  val bodyTextRefID: Int = -1,
  val customTitle: String? = null,
  val navToMyChartAfterAuthenticated: Boolean = false,
  val connectMyChartToIDPAccount: Boolean = false,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyChartLoginFragmentArgs) return false
    if (epicScreen != other.epicScreen) return false
    if (bodyTextRefID != other.bodyTextRefID) return false
    if (customTitle != other.customTitle) return false
    if (navToMyChartAfterAuthenticated != other.navToMyChartAfterAuthenticated) return false
    if (connectMyChartToIDPAccount != other.connectMyChartToIDPAccount) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = epicScreen.hashCode()
    // Each step multiplies the running hash by 31 and adds the next field's hash. The Int is added
    // directly. For example, a running hash of 2 with bodyTextRefID 5 gives 31*2+5 = 67.
    result = 31 * result + bodyTextRefID
    // A null customTitle contributes 0, so it still hashes consistently with equals.
    result = 31 * result + (customTitle?.hashCode() ?: 0)
    result = 31 * result + navToMyChartAfterAuthenticated.hashCode()
    result = 31 * result + connectMyChartToIDPAccount.hashCode()
    return result
  }

  public override fun toString(): String =
      "MyChartLoginFragmentArgs(epicScreen=$epicScreen, bodyTextRefID=$bodyTextRefID, customTitle=$customTitle, navToMyChartAfterAuthenticated=$navToMyChartAfterAuthenticated, connectMyChartToIDPAccount=$connectMyChartToIDPAccount)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyChartLoginFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable EpicScreen be read back with
      // this app's classes.
      bundle.setClassLoader(MyChartLoginFragmentArgs::class.java.getClassLoader())
      val epicScreen: EpicScreen?
      if (bundle.containsKey("epicScreen")) {
        // This checks the EpicScreen class itself, so it gives the same result on every call. If
        // EpicScreen is neither Parcelable nor Serializable, reading fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(EpicScreen::class.java) ||
            Serializable::class.java.isAssignableFrom(EpicScreen::class.java)) {
          epicScreen = bundle.get("epicScreen") as EpicScreen?
        } else {
          throw UnsupportedOperationException(EpicScreen::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, whereas a missing key yields
        // EpicScreen.None.
        if (epicScreen == null) {
          throw IllegalArgumentException("Argument \"epicScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        epicScreen = EpicScreen.None
      }
      val bodyTextRefID: Int
      if (bundle.containsKey("bodyTextRefID")) {
        bodyTextRefID = bundle.getInt("bodyTextRefID")
      } else {
        bodyTextRefID = -1
      }
      val customTitle: String?
      if (bundle.containsKey("customTitle")) {
        // customTitle may still be null here even when the key exists, because a null string can
        // be stored under it.
        customTitle = bundle.getString("customTitle")
      } else {
        customTitle = null
      }
      val navToMyChartAfterAuthenticated: Boolean
      if (bundle.containsKey("navToMyChartAfterAuthenticated")) {
        // Both Boolean flags default to false when their keys are absent.
        navToMyChartAfterAuthenticated = bundle.getBoolean("navToMyChartAfterAuthenticated")
      } else {
        navToMyChartAfterAuthenticated = false
      }
      val connectMyChartToIDPAccount: Boolean
      if (bundle.containsKey("connectMyChartToIDPAccount")) {
        connectMyChartToIDPAccount = bundle.getBoolean("connectMyChartToIDPAccount")
      } else {
        connectMyChartToIDPAccount = false
      }
      return MyChartLoginFragmentArgs(epicScreen, bodyTextRefID, customTitle,
          navToMyChartAfterAuthenticated, connectMyChartToIDPAccount)
    }
  }
}
