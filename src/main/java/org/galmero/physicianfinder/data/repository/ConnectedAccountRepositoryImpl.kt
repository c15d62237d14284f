/*
 * Builds the list of connected-account items, one for each account type whose feature flag is
 * active. The order is fixed: MyChart comes first, then ActiveDirectory. Each item's title comes
 * from buildLabel, which resolves the account name from resources. When the account is not linked,
 * buildLabel places that name inside a not-linked template string.
 */
package org.galmero.physicianfinder.data.repository

import androidx.annotation.StringRes
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountItem
import org.galmero.physicianfinder.compose.uimodels.auth.ConnectedAccountType
import org.galmero.physicianfinder.util.ResourceResolver

class ConnectedAccountRepositoryImpl : ConnectedAccountRepository {

    /**
     * The account name is resolved in both cases. A linked account returns it as is, and an
     * unlinked one passes it as the format argument of the not-linked template.
     */
    private fun buildLabel(isLinked: Boolean, @StringRes accountTypeRes: Int): String {
        val accountType = ResourceResolver.StringResolver(accountTypeRes).getString()
        return if (isLinked) {
            accountType
        } else {
            ResourceResolver.StringResolver(R.string.manage_connected_accounts_account_not_linked, accountType).getString()
        }
    }

    override fun getConnectedAccounts(isMyChartLinked: Boolean, isActiveDirectoryLinked: Boolean): List<ConnectedAccountItem> {
        val accounts = mutableListOf<ConnectedAccountItem>()
        if (FeatureFlags.MyChart.isActive) {
            accounts.add(
                ConnectedAccountItem(
                    title = buildLabel(isMyChartLinked, R.string.manage_connected_accounts_account_name_mychart),
                    isConnected = isMyChartLinked,
                    itemType = ConnectedAccountType.MyChart,
                    navigation = R.id.connected_accounts_detail
                )
            )
        }
        // The ActiveDirectory item passes no navigation argument, so it keeps whatever default
        // ConnectedAccountItem declares for that field.
        if (FeatureFlags.ActiveDirectory.isActive) {
            accounts.add(
                ConnectedAccountItem(
                    title =  buildLabel(isActiveDirectoryLinked, R.string.manage_connected_accounts_account_name_active_directory),
                    isConnected = isActiveDirectoryLinked,
                    itemType = ConnectedAccountType.ActiveDirectory,
                )
            )
        }
        // When both feature flags are inactive, the list is empty whatever the linked flags say.
        return accounts
    }
}
