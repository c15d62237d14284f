/*
 * Maps a completed Unit operation to ApiResult.Success, so callers can treat it like any
 * successful API result.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import org.galmero.physicianfinder.data.model.ApiResult

internal object UnitToResultMapper: (Unit) -> ApiResult<Unit> {
    override fun invoke(it: Unit) = ApiResult.Success(it)
}
