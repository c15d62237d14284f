/*
 * Groups library login results into a few local failure categories, letting callers branch on
 * fewer cases; being sealed, its implementers must sit in this module and package.
 */
package org.galmero.physicianfinder.epicwrapper.enums

import epic.mychart.android.library.api.enums.WPAPILoginResult

//Local failure types
sealed interface EpicLoginFailure {

    companion object Mapper {

        /**
         * Several library codes share a category; for example MAX_ATTEMPTS_EXCEEDED and
         * MAX_PASSWORD_RESET_TRIES_REACHED both give LockedOutResult.
         */
        fun fromLoginResult(epicResult: WPAPILoginResult): EpicLoginFailure {
            // The else branch sends every unlisted result to UnknownLoginResult, so new library
            // values need no code change but also get no specific category.
            return when (epicResult) {
                WPAPILoginResult.PASSWORD_EXPIRED_FAILED -> InvalidCredentialsResult
                WPAPILoginResult.USERNAME_PASSWORD_FAILED -> InvalidCredentialsResult
                WPAPILoginResult.MAX_ATTEMPTS_EXCEEDED -> LockedOutResult
                WPAPILoginResult.MAX_PASSWORD_EXCEEDED_CAN_RESET -> LockedOutResult
                WPAPILoginResult.MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET -> LockedOutResult
                WPAPILoginResult.MAX_PASSWORD_RESET_TRIES_REACHED -> LockedOutResult
                WPAPILoginResult.TERMS_AND_CONDITION_DECLINED -> TermsNotAcceptedResult
                WPAPILoginResult.TERMS_AND_CONDITION_LOAD_FAILED -> TermsNotAcceptedResult
                WPAPILoginResult.USER_CANCELED -> UserCanceledResult
                else -> UnknownLoginResult
            }
        }
    }
}
