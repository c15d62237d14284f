/*
 * Zero-argument callback that forwards each call to owner.deleteShareCareRealAgeTest().
 */
package org.galmero.physicianfinder.ui.auth

internal class DeleteRealAgeTestCallback(private val owner: UserProfileViewModel) : () -> Unit {
    override fun invoke() {
        owner.deleteShareCareRealAgeTest()
    }
}
