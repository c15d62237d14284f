/*
 * Shows a spinner image that rotates continuously around its own center while it is visible.
 * Rotation starts once inflation finishes and restarts or stops on each visibility change, and
 * each start first clears any running animation so animations never pile up.
 */
package org.galmero.physicianfinder.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import org.galmero.physicianfinder.R

class GalmeroProgressView: AppCompatImageView {

    companion object {
        private const val spinnerResId = R.drawable.img_spinner
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        this@GalmeroProgressView.setImageResource(spinnerResId)
        startRotation()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            startRotation()
        } else {
            // Both INVISIBLE and GONE stop the spinning.
            clearAnimation()
        }
    }

    private fun startRotation() {
        clearAnimation()

        // Pivots of 0.5 relative to the view put the rotation at its center, giving one full turn
        // every 800 ms, repeated forever.
        val anim: Animation = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 800
        anim.repeatCount = Animation.INFINITE
        startAnimation(anim)
    }
}
