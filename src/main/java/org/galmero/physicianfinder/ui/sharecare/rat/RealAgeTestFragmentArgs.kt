/*
 * Holds the navigation arguments for the real age test screen and rebuilds them from a Bundle.
 * fromBundle requires a "state" entry and reads two optional flags.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState

data class RealAgeTestFragmentArgs(
    val state: RealAgeTestState?,
    val shouldCreateAccountAndTakeTest: Boolean,
    val shouldExitOnUnfinishedTest: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RealAgeTestFragmentArgs {
      // Setting the class loader lets the Bundle find RealAgeTestState when it unpacks the stored
      // object.
      bundle.setClassLoader(RealAgeTestFragmentArgs::class.java.classLoader)
      val _state : RealAgeTestState?
      if (bundle.containsKey("state")) {
        // The cast below runs only when RealAgeTestState is Parcelable or Serializable; otherwise
        // reading fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RealAgeTestState::class.java) ||
            Serializable::class.java.isAssignableFrom(RealAgeTestState::class.java)) {
          // The key must exist, but its stored value may be null, giving a null state.
          _state = bundle.get("state") as RealAgeTestState?
        } else {
          throw UnsupportedOperationException(RealAgeTestState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here even though the property itself is nullable.
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val _shouldCreateAccountAndTakeTest : Boolean
      if (bundle.containsKey("shouldCreateAccountAndTakeTest")) {
        _shouldCreateAccountAndTakeTest = bundle.getBoolean("shouldCreateAccountAndTakeTest")
      } else {
        // A Bundle holding only "state" yields false for both flags.
        _shouldCreateAccountAndTakeTest = false
      }
      val _shouldExitOnUnfinishedTest : Boolean
      if (bundle.containsKey("shouldExitOnUnfinishedTest")) {
        _shouldExitOnUnfinishedTest = bundle.getBoolean("shouldExitOnUnfinishedTest")
      } else {
        _shouldExitOnUnfinishedTest = false
      }
      return RealAgeTestFragmentArgs(_state, _shouldCreateAccountAndTakeTest,
          _shouldExitOnUnfinishedTest)
    }
  }
}
