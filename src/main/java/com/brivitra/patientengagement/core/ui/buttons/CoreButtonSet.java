/*
 * Lays out buttons in a row, or in a column when forced vertical. When equal width is on, each
 * child's layout params are rewritten when the child is added and again whenever the flag or the
 * orientation changes.
 */
package com.brivitra.patientengagement.core.ui.buttons;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of CoreButtons, or a column when told to be vertical; equal width shares the row evenly.
 */
public class CoreButtonSet extends LinearLayout {
    private boolean equalWidth;

    public CoreButtonSet(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setEqualWidth(boolean equalWidth) {
        this.equalWidth = equalWidth;
        for (int i = 0; i < getChildCount(); i++) {
            applyWidth(getChildAt(i));
        }
    }

    public void setForceVerticalOrientation(boolean vertical) {
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        for (int i = 0; i < getChildCount(); i++) {
            applyWidth(getChildAt(i));
        }
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyWidth(child);
    }

    private void applyWidth(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        // In a row, width 0 with weight 1 splits the space evenly, so three buttons each take a
        // third.
        if (params != null && equalWidth && getOrientation() == HORIZONTAL) {
            params.width = 0;
            params.weight = 1f;
        } else if (params != null && equalWidth && params.width == 0) {
            params.width = LayoutParams.MATCH_PARENT;
            params.weight = 0f;
        }
    }
}
