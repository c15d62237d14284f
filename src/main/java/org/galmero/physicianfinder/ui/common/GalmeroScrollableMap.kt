package org.galmero.physicianfinder.ui.common

import org.galmero.physicianfinder.ui.util.intToText
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.accessibility.AccessibilityAnnouncer
import org.galmero.physicianfinder.accessibility.AccessibilityCallbacks
import org.galmero.physicianfinder.accessibility.applyAccessibilityDelegate

class GalmeroScrollableMap : SupportMapFragment() {

    /**
     * Announced when the map gains accessibility focus. It stays at the default map string until
     * setContentDescription gets a non-blank value.
     */
    var contentDescription = R.string.uicommon_map.intToText()
        private set

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstance: Bundle?): View {
        val view = super.onCreateView(layoutInflater, viewGroup, savedInstance)
        val activity = activity
        // Without an activity, the plain map view is returned with no touch wrapper and the zoom
        // controls unchanged. With one, the wrapper is added last and fills the map, so it gets
        // touch events before the map.
        if (activity != null) {

            // In this case, we cannot tell the map simply to use enclosing ScrollViews
            // to scroll it horizontally since the map support Fragment uses a
            // SurfaceView which captures ScrollView's touch events but doesn't have
            // this mechanism built in. So we can override the dispatchTouchEvent
            // function to let its parent (ScrollView) do its scrolling
            val mTouchView = TouchableWrapper(activity).apply {
                setBackgroundColor(ContextCompat.getColor(activity, R.color.viewBackground))
                // The focus callback reads contentDescription when focus happens, so later calls
                // to setContentDescription are announced without rebuilding the view.
                applyAccessibilityDelegate(
                        focusLabel = R.string.combined_accessibility_and_disability_map_label.intToText(),
                        callbacks = AccessibilityCallbacks(onFocusedCallback = {
                            AccessibilityAnnouncer.announce(this@GalmeroScrollableMap.contentDescription)
                        }))
            }

            (view as ViewGroup).addView(mTouchView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // Disable the zoom controls.
            getMapAsync {
                // This runs later, once the map is ready, not during onCreateView.
                it.uiSettings.isZoomControlsEnabled = false
            }
        }

        return view
    }

    /**
     * Updates the description announced when the map gains accessibility focus.
     *
     * @param mapContentDescription The new map description.  `null` or empty/blank values are ignored.
     */
    fun setContentDescription(mapContentDescription: String?) {
        // A null or blank value keeps the current description.
        mapContentDescription?.let { description ->
            if (description.isNotBlank()) {
                this.contentDescription = description
            }
        }
    }

    inner class TouchableWrapper(context: Context): FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // The parent is asked not to intercept from the first touch, so the map keeps
                // drags that a scrolling parent would otherwise take.
                MotionEvent.ACTION_DOWN -> {
                    // Disallow ScrollView to intercept touch events.
                    this.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Keep disallowing ScrollView to intercept touch events.
                    this.parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            // The event is still dispatched to the children, so the map gets every gesture.
            return super.dispatchTouchEvent(event)
        }
    }
}
