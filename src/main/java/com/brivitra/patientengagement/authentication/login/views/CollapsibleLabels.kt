package com.brivitra.patientengagement.authentication.login.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.ui.MyChartTextView
import com.brivitra.patientengagement.core.ui.buttons.CoreButton
import com.brivitra.patientengagement.core.utilities.UiUtil

// This view contains a "hint label" and a tappable "link" button.
// It can have a sister view and will switch to a vertical layout if there is not space in the parent layout.
// If either it or its sister wants to collapse the horizontal view, both will collapse
class CollapsibleLabels : LinearLayout, View.OnLayoutChangeListener {

    private var isCollapsed = false

    var sisterView: CollapsibleLabels? = null
    var shouldCollapse: Boolean = false // set when the labels don't fit side by side

    lateinit var hintLabel: MyChartTextView
    private lateinit var linkLabel: CoreButton
    private lateinit var groupLayout: LinearLayout
    private lateinit var linkLayout: FrameLayout

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        val view = inflate(context, R.layout.wp_collapsible_labels, this)

        hintLabel = view.findViewById(R.id.wp_hint)
        linkLabel = view.findViewById(R.id.wp_link)
        groupLayout = view.findViewById(R.id.wp_group)
        linkLayout = view.findViewById(R.id.wp_link_group)

        // Only the hint label is observed. A change in the link's width alone triggers no re-check
        // until the hint's bounds move.
        hintLabel.addOnLayoutChangeListener(this)
    }

    // Check if a state change is needed anywhere, requiring an update
    private fun changeCollapseState(stackNeeded: Boolean) {
        shouldCollapse = stackNeeded
        updateView()
        // The sister is not re-measured. It re-applies its own stored shouldCollapse against this
        // one's new value. Each view reaches the other only if its own sisterView is set.
        sisterView?.updateView()
    }

    // check if the internal set of views are bigger than the parent layout. If in a horizontal view the
    // buffer is in case the sister views can't word wrap but the parent layout can
    private fun checkStackIfNeeded(): Boolean {
        val horizontalBuffer =  UiUtil.convertDPtoPX(context, 8f).toFloat()
        val parentWidth = groupLayout.width.toFloat() - horizontalBuffer
        // measure(0, 0) passes UNSPECIFIED specs, so each width is the view's unconstrained size.
        // For example, an 8dp buffer at density 2 is 16px, so a 400px group allows 384px. A 150px
        // link plus a 240px hint totals 390px and collapses.
        linkLabel.measure(0, 0)
        val linkLabelWidth = linkLabel.measuredWidth
        hintLabel.measure(0, 0)
        val hintLabelWidth = hintLabel.measuredWidth
        // If the width is 0, the parent view width isn't done being
        // calculated, so the check is skipped to avoid the view flickering
        return groupLayout.width != 0 && linkLabelWidth + hintLabelWidth >= parentWidth
    }

    // Update the horizontal group to be vertical and help the label to left-align
    private fun collapseViews() {
        groupLayout.orientation = VERTICAL
        // The cast requires the link button to sit directly inside a FrameLayout.
        val params = (linkLabel.layoutParams as FrameLayout.LayoutParams)
        params.gravity = Gravity.START
        linkLabel.layoutParams = params
        isCollapsed = true
    }

    // Update the vertical group to be horizontal and pin the link to the right
    private fun uncollapseViews() {
        groupLayout.orientation = HORIZONTAL
        val params = (linkLabel.layoutParams as FrameLayout.LayoutParams)
        params.gravity = Gravity.END
        linkLabel.layoutParams = params
        isCollapsed = false
    }

    // Update the view state based on both its self and its sister view
    private fun updateView() {
        // Either view wanting to stack forces a vertical layout. Horizontal is used only when
        // neither this view nor its sister wants to stack.
        if (sisterView?.shouldCollapse == true) {
            collapseViews()
        } else if (!shouldCollapse) {
            uncollapseViews()
        } else {
            collapseViews()
        }
    }

    // Fired when the hint label's layout changes. This might be a good time to change the layout state
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout passes that leave the hint label's bounds unchanged are ignored.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            changeCollapseState(checkStackIfNeeded())
        }
    }

    fun setLabels(hint: String, link: String?, loginTheme: IPETheme?, onLinkClicked: () -> Unit) {
        hintLabel.text = hint

        if (link != null) {
            linkLabel.text = link
            linkLayout.visibility = View.VISIBLE
            linkLabel.setOnClickListener { onLinkClicked() }
        } else {
            linkLabel.text = ""
            linkLayout.visibility = View.GONE
        }

        // A null theme leaves the button's current styling as it was.
        loginTheme?.let { linkLabel.setThemeOverride(it) }
    }
}
