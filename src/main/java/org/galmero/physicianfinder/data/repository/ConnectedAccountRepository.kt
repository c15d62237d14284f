/*
 * Contract that turns two linked-state flags into a list of connected-account UI items.
 */
package org.galmero.physicianfinder.data.repository

import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem

interface ConnectedAccountRepository {

    fun getConnectedAccounts(isMyChartLinked: Boolean, isActiveDirectoryLinked: Boolean): List<ConnectedAccountItem>
}
