/*
 * Stateless mapper that turns any Unit into ApiResult.Success(Unit) and never yields a Failure.
 */
package org.galmero.physicianfinder.ui.auth

import org.galmero.physicianfinder.data.model.ApiResult

internal object UnitToResultMapper : (Unit) -> ApiResult<Unit> {
    override fun invoke(it: Unit): ApiResult<Unit> = ApiResult.Success(Unit)
}
