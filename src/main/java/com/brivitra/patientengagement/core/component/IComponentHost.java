package com.brivitra.patientengagement.core.component;

import androidx.annotation.Nullable;

/**
 * What hosts a component's fragment: it shows the component's title and closes it.
 */
public interface IComponentHost {
    void setComponentTitle(@Nullable String title);

    void closeComponentFragment();

    /** Shows or hides the host's own toolbar (a component that draws its own top bar hides it). */
    void setToolBarVisibility(boolean visible);
}
