/*
 * Builds a CloseListener from up to four optional lambdas. Only the Positive lambda receives the
 * result. An action whose lambda is null is ignored.
 */
package org.galmero.physicianfinder.ui.dialog

import org.galmero.physicianfinder.infrastructure.util.exhaustive

fun createCloseListener(
  onPositive: ((Any?) -> Unit)? = null,
  onNegative: (() -> Unit)? = null,
  onDismiss: (() -> Unit)? = null,
  onCancelled: (() -> Unit)? = null
): CloseListener {
  return object : CloseListener {
    /**
     * The when is used as an expression, so the compiler requires every CloseAction constant to be
     * covered.
     */
    override fun onClose(closeAction: CloseAction, result: Any?) {
      (when (closeAction) {
          CloseAction.Positive -> onPositive?.invoke(result)
          CloseAction.Negative -> onNegative?.invoke()
          CloseAction.Dismiss -> onDismiss?.invoke()
          CloseAction.Cancelled -> onCancelled?.invoke()
        }).exhaustive()
    }
  }
}
