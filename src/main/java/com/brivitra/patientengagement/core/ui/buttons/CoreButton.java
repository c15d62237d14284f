/*
 * Styles a button from its type, tone, priority, disabled flag and overrides. Each setter stores
 * its value and then calls applyStyle or applyIcon. applyStyle rebuilds the background and text
 * colour from scratch each time, using toneColor with the override theme or, failing that, the
 * organization's current theme. Loading swaps the label and blocks taps. The separate disabled
 * flag decides both the dimming and whether stopLoading turns taps back on.
 */
package com.brivitra.patientengagement.core.ui.buttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.session.ContextProvider;
import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * The SDK's themed button. A STANDARD button is filled (primary), outlined (secondary) or plain
 * text (tertiary) in the colour of its tone; a LINK button is text in the theme's link colour.
 */
public class CoreButton extends AppCompatButton {
    /**
     * A LINK button is never filled or outlined; it shows text in the link colour on a clear
     * background.
     */
    public enum ButtonType {
        STANDARD,
        LINK
    }

    private ButtonType type = ButtonType.STANDARD;
    private ButtonTone tone = ButtonTone.POSITIVE;
    private ButtonPriority priority = ButtonPriority.PRIMARY;
    /**
     * Kept apart from the View's enabled state, because loading also disables the button and
     * stopLoading needs to know what state to return to.
     */
    private boolean disabled;
    @Nullable
    private Integer textColorOverride;
    @Nullable
    private Integer toneColorOverride;
    @Nullable
    private IPETheme themeOverride;
    /**
     * Non-null only while loading; it holds the label that stopLoading puts back.
     */
    @Nullable
    private CharSequence textBeforeLoading;
    @DrawableRes
    private int icon;
    /**
     * In dp; a value of 0 or less uses the drawable's intrinsic width.
     */
    private int iconSize;
    private boolean putIconAfterText = true;

    public CoreButton(Context context) {
        this(context, null);
    }

    public CoreButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAllCaps(false);
        // Runs with the field defaults STANDARD, POSITIVE and PRIMARY, which give a filled button
        // in the positive colour.
        applyStyle();
    }

    public ButtonType getType() {
        return type;
    }

    public void setType(ButtonType type) {
        this.type = type;
        applyStyle();
    }

    public ButtonTone getTone() {
        return tone;
    }

    public void setTone(ButtonTone tone) {
        this.tone = tone;
        applyStyle();
    }

    public ButtonPriority getPriority() {
        return priority;
    }

    public void setPriority(ButtonPriority priority) {
        this.priority = priority;
        applyStyle();
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // setEnabled blocks taps, and applyStyle then dims the button to half alpha.
        setEnabled(!disabled);
        applyStyle();
    }

    public void setTextColorOverride(@Nullable Integer color) {
        textColorOverride = color;
        applyStyle();
    }

    @Nullable
    public Integer getToneColorOverride() {
        return toneColorOverride;
    }

    /** The colour used in place of the tone's colour (tone CUSTOM, or any tone). */
    public void setToneColorOverride(@Nullable Integer color) {
        toneColorOverride = color;
        applyStyle();
    }

    public void setThemeOverride(@Nullable IPETheme theme) {
        themeOverride = theme;
        applyStyle();
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
        applyIcon();
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        applyIcon();
    }

    public void setPutIconAfterText(boolean putIconAfterText) {
        this.putIconAfterText = putIconAfterText;
        applyIcon();
    }

    /** Shows the message in place of the text and takes no taps until stopLoading. */
    public void startLoading(String message) {
        // Only the first call saves the label, so a second startLoading with a new message does
        // not replace the original with the first message.
        if (textBeforeLoading == null) {
            textBeforeLoading = getText();
        }
        setText(message);
        setEnabled(false);
    }

    public void stopLoading() {
        if (textBeforeLoading != null) {
            setText(textBeforeLoading);
            textBeforeLoading = null;
        }
        // Taps come back only if setDisabled(true) was not called during loading.
        setEnabled(!disabled);
    }

    private void applyIcon() {
        // An icon id of 0 means no icon, and the null drawable clears the slot.
        Drawable drawable = icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon);
        if (drawable != null) {
            // For example, iconSize 24 on a density-2 screen gives 48 px square.
            int size = iconSize > 0
                    ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, getResources().getDisplayMetrics())
                    : drawable.getIntrinsicWidth();
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would not show at the right size.
            drawable.setBounds(0, 0, size, size);
        }
        // Each call sets all four slots, so moving the icon to the other side also clears the old
        // side.
        if (putIconAfterText) {
            setCompoundDrawables(null, null, drawable, null);
        } else {
            setCompoundDrawables(drawable, null, null, null);
        }
    }

    private int toneColor(@Nullable IPETheme theme) {
        // The override wins over both type and tone, including for LINK buttons.
        if (toneColorOverride != null) {
            return toneColorOverride;
        }
        if (type == ButtonType.LINK) {
            return theme != null ? theme.getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR) : Color.BLUE;
        }
        // CUSTOM has no case of its own and takes the positive branch.
        switch (tone) {
            case NEGATIVE:
                return theme != null ? theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) : Color.rgb(176, 0, 32);
            case NEUTRAL:
                return theme != null ? theme.getBrandedColor(getContext(), IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR) : Color.DKGRAY;
            default:
                return theme != null ? theme.getBrandedColor(getContext(), IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR) : Color.rgb(0, 95, 158);
        }
    }

    private void applyStyle() {
        IPETheme theme = themeOverride != null ? themeOverride : ContextProvider.getThemeForCurrentOrganization();
        int color = toneColor(theme);
        // Only a STANDARD PRIMARY button is filled.
        boolean filled = type == ButtonType.STANDARD && priority == ButtonPriority.PRIMARY;
        GradientDrawable background = new GradientDrawable();
        // A new drawable each call means no stroke carries over from an earlier style; the corner
        // radius is 4 dp, for example 8 px at density 2.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        if (filled) {
            background.setColor(color);
        } else {
            background.setColor(Color.TRANSPARENT);
            if (type == ButtonType.STANDARD && priority == ButtonPriority.SECONDARY) {
                // The stroke width is 2 raw pixels, not dp.
                background.setStroke(2, color);
            }
        }
        setBackground(background);
        // Filled buttons get white text and other buttons get the tone colour; a text colour
        // override beats both.
        int textColor = textColorOverride != null ? textColorOverride : (filled ? Color.WHITE : color);
        setTextColor(textColor);
        // Only the disabled flag dims the button; loading does not.
        setAlpha(disabled ? 0.5f : 1f);
    }
}
