package org.galmero.physicianfinder.compose.uievents.prenatal

import java.time.LocalDate

/**
 * Sealed, so onboarding handlers can use an exhaustive when. Labels differ from type names; for
 * example, SignOnCta logs as OnSignInGalmeroAccount.
 */
sealed interface OnboardingUiEvent {

    /**
     * Reflects the selection of the date picker field
     */
    data class ToggleDueDate(val promptCalendar: Boolean) : OnboardingUiEvent {
        override fun toString(): String {
            return "OnToggleDueDateDialog(promptCalendar=$promptCalendar)"
        }
    }

    /**
     * Event containing the date selected from the date picker field
     */
    data class DateSelected(val dateSelected: LocalDate?) : OnboardingUiEvent {
        override fun toString(): String {
            return "OnDueDateSelected(dateSelected=$dateSelected)"
        }
    }

    /**
     * User intends to browse the module
     */
    data object BrowseCta : OnboardingUiEvent {
        override fun toString(): String {
            return "OnBrowsing"
        }
    }

    /**
     * User intends to sign in to an existing account
     */
    data object SignOnCta : OnboardingUiEvent {
        override fun toString(): String {
            return "OnSignInGalmeroAccount"
        }
    }

    /**
     * User intends to create an account
     */
    data object CreateAccountCta : OnboardingUiEvent {
        override fun toString(): String {
            return "OnCreateGalmeroAccount"
        }
    }

    /**
     * User intends to exit the module
     */
    data object ExitCta : OnboardingUiEvent {
        override fun toString(): String {
            return "OnExit"
        }
    }
}
