/*
 * Zero-argument callback that forwards each call to owner.startShareCareRealAgeTest().
 */
package org.galmero.physicianfinder.ui.auth

internal class StartRealAgeTestCallback(private val owner: UserProfileViewModel) : () -> Unit {
    override fun invoke() {
        owner.startShareCareRealAgeTest()
    }
}
