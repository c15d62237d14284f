/*
 * Builds a single form field view that reads its settings from XML attributes, inflates one layout
 * holding three alternative variants (character count, dropdown, free-text input), and shows only
 * the variant chosen by the custom type attribute. Init must read every attribute before
 * inflating, because the setup method for the chosen variant reads these fields when wiring its
 * listeners. The dropdown and input variants use one-shot layout listeners to record a base height
 * in dropdownHeight and set availableForResizing. After that, the dropdown's text watcher can grow
 * its height with adjustDropdownHeight. The input variant checks its text against the configured
 * validation rule each time focus leaves it, and restyles itself each time focus returns.
 */
package org.galmero.physicianfinder.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.math.ceil
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.util.dpToPx
import org.galmero.physicianfinder.ui.util.showKeyboard
import org.galmero.physicianfinder.util.ResourceResolver
import org.galmero.physicianfinder.ui.util.hide
import org.galmero.physicianfinder.ui.util.isAlphabetic
import org.galmero.physicianfinder.ui.util.show

class GalmeroEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Starts false and becomes true on the first layout pass of the dropdown or input layout,
     * through one-shot layout listeners; the dropdown's text watcher only resizes once it is true,
     * so dropdownHeight has been measured by then.
     */
    var availableForResizing: Boolean = false
    /**
     * Base height in pixels used by adjustDropdownHeight: the measured height from the first
     * layout of the dropdown (or input layout) plus floatingLabelLineHeight. Stays 0 until that
     * layout happens.
     */
    var dropdownHeight: Int = 0
    /**
     * Becomes the hint of the dropdown or input layout; an absent attribute gives an empty hint.
     */
    var hintValue: String = ""
    /**
     * Inserted into the invalid_field message shown when NAME validation fails.
     */
    var fieldNameValue: String = ""
    /**
     * Passed to setLines by the character-count and input variants; defaults to 1.
     */
    var editTextLines: Int = 1
    /**
     * -1, the attribute default, means no limit; any value of 0 or less turns off both the length
     * cap and the counter labels, since hasMaxCharacterCount needs a positive value.
     */
    var maxCharacterCount: Int = -1
    var customInitialSelection: String = ""
    val hasMaxCharacterCount: Boolean get() = maxCharacterCount > 0
    /**
     * Extra height added to first measured heights to leave room for the floating label, computed
     * once per instance.
     */
    val floatingLabelLineHeight = 25.dpToPx()
    /**
     * Null keeps the character-count header as the layout defines it; only a non-null value sets
     * its text and shows it.
     */
    var headerLabel: String? = null
    /**
     * Start icon set on the field by all three variants and put back after each validation; null
     * means no icon.
     */
    var customImgDrawable: Drawable? = null
    /**
     * Assigned only inside the attribute block of init; the branch choice at the end of init reads
     * it, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var customType: GalmeroCustomInputType
    /**
     * Chosen from the characterValidation attribute, code 0 when absent; null, or a value with no
     * branch in validateOnFocusLost, makes focus loss skip validation through its else branch.
     */
    var validation: GalmeroValidation? = null
    /**
     * After init this holds the attribute value, 0 when absent; only InputType.TYPE_CLASS_NUMBER
     * and TYPE_CLASS_PHONE change behavior, and the phone value also adds formatting while typing
     * and on focus loss.
     */
    var imeType: Int? = null

    init {
        isSaveEnabled = true
        // Reads all configuration before inflating, because the setup methods called at the end of
        // init depend on these fields.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GalmeroEditText,
            0,
            0
        ).apply {
            // The finally block recycles the TypedArray even when a read throws; the array must
            // not be touched after that.
            try {
                headerLabel = getString(R.styleable.GalmeroEditText_labelText)
                hintValue = getString(R.styleable.GalmeroEditText_fieldHint) ?: ""
                fieldNameValue = getString(R.styleable.GalmeroEditText_fieldName) ?: ""
                editTextLines =
                    getInt(R.styleable.GalmeroEditText_editTextLines, 1)
                maxCharacterCount =
                    getInt(R.styleable.GalmeroEditText_maximumCharactersAllowed, -1)
                customImgDrawable = getDrawable(R.styleable.GalmeroEditText_customTextFieldImgDrawable)
                customInitialSelection =
                    getString(R.styleable.GalmeroEditText_customTextFieldInitialSelection) ?: ""
                validation = GalmeroValidation.fromCode(
                    getInteger(
                        R.styleable.GalmeroEditText_characterValidation,
                        0
                    )
                )

                // getInt with default 0 means imeType is never null after init; 0 matches neither
                // class checked in setupInput, so the field falls back to text input.
                imeType = getInt(R.styleable.GalmeroEditText_customTextFieldImeType, 0)

                customType =
                    GalmeroCustomInputType.fromCode(
                        getInteger(
                            R.styleable.GalmeroEditText_customTextFieldType,
                            0
                        )
                    )
            } finally {
                recycle()
            }
        }
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_galmero_edittext, this
        )

        // Setup custom text field type globally here
        val textInputLayout = findViewById<TextInputLayout>(R.id.custom_edittext_input_text_layout)
        // Looked up as the TextInputLayout that wraps the dropdown; setupDropdown uses it as the
        // frame it restyles.
        val autoCompleteTextView =
            findViewById<TextInputLayout>(R.id.custom_edittext_autocomplete_layout)
        val characterCountContainer = findViewById<ConstraintLayout>(R.id.custom_character_count_container)
        val editText = findViewById<TextInputEditText>(R.id.custom_edittext_input_text)
        val dropdown = findViewById<AutoCompleteTextView>(R.id.custom_galmero_dropdown)
        val customLabelText = findViewById<TextView>(R.id.custom_edittext_label)
        val maxChars = findViewById<TextView>(R.id.custom_character_count_max)
        val counter = findViewById<TextView>(R.id.custom_character_count_counter)
        // Plain EditText used by the character-count variant, separate from the TextInputEditText
        // of the input variant.
        val characterCountEditText = findViewById<EditText>(R.id.custom_character_count)
        val customGalmeroValidImg = findViewById<ImageView>(R.id.custom_edittext_valid_input_img)
        val customGalmeroInvalidGroup = findViewById<Group>(R.id.custom_edittext_invalid_input_group)
        val customGalmeroInvalidMessage = findViewById<TextView>(R.id.custom_edittext_invalid_input_text)

        // Each branch hides the two containers it does not use, and the setup method it calls
        // makes its own container visible, so exactly one variant shows.
        when(customType) {
            GalmeroCustomInputType.CHARACTER_COUNT -> {
                autoCompleteTextView.isVisible = false
                textInputLayout.isVisible = false

                setupCharacterCount(characterCountContainer, customLabelText, characterCountEditText, maxChars, counter)
            }
            GalmeroCustomInputType.DROPDOWN -> {
                characterCountContainer.isVisible = false
                textInputLayout.isVisible = false

                setupDropdown(autoCompleteTextView, dropdown)
            }
            GalmeroCustomInputType.INPUT -> {
                autoCompleteTextView.isVisible = false
                characterCountContainer.isVisible = false

                setupInput(textInputLayout, editText, customGalmeroValidImg, customGalmeroInvalidGroup, customGalmeroInvalidMessage)
            }
        }
    }

    /**
     * Both labels are made visible on every call and rebuilt from string resources; the counter
     * gets the current length and the limit, so with a limit of 200 the setup call passes 0 and
     * 200.
     */
    private fun updateCharacterCountLabels(
        characterCountMax: TextView,
        characterCountCounter: TextView,
        numberOfCharacters: Int
    ) {
        characterCountMax.isVisible = true
        characterCountMax.text = characterCountMax.context.getString(
            R.string.custom_input_character_count_max,
            maxCharacterCount.toString()
        )
        characterCountCounter.isVisible = true
        characterCountCounter.text = characterCountCounter.context.getString(
            R.string.custom_input_character_count_counter,
            numberOfCharacters.toString(),
            maxCharacterCount.toString()
        )
    }

    /**
     * Wires the character-count variant: applies the optional header, length cap, line count and
     * start icon, then adds focus and text listeners that recolor the labels and keep the counter
     * in step with the text.
     */
    private fun setupCharacterCount(
        inputLayout: ConstraintLayout,
        header: TextView,
        inputEditText: EditText,
        characterCountMax: TextView,
        characterCountCounter: TextView
    ) {
        inputLayout.isVisible = true
        headerLabel?.let {
            header.text = it
            header.isVisible = true
        }
        // The cap and counter are set only for a positive limit; with none, the counter labels
        // keep the visibility the layout gives them.
        if (hasMaxCharacterCount) {
            inputEditText.setMaxLength(maxCharacterCount)
            updateCharacterCountLabels(characterCountMax, characterCountCounter, 0)
        }
        inputEditText.setLines(editTextLines)
        inputEditText.setCompoundDrawablesWithIntrinsicBounds(
            customImgDrawable,
            null,
            null,
            null
        )


        // Focus gained paints the counter, limit label and header blue and drops any error icon;
        // focus lost paints them crimson with an error icon on the limit label when the text is
        // empty, or dark gray when it is not.
        inputEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                characterCountMax.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                characterCountCounter.setTextColor(
                    ContextCompat.getColor(
                        inputEditText.context,
                        R.color.blue
                    )
                )
                characterCountMax.setTextColor(
                    ContextCompat.getColor(
                        inputEditText.context,
                        R.color.blue
                    )
                )
                header.setTextColor(ContextCompat.getColor(inputEditText.context, R.color.blue))
            } else {
                // Emptiness is judged only on focus loss, so a field that was never focused shows
                // no error state.
                if (TextUtils.isEmpty(inputEditText.text)) {
                    characterCountMax.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            inputEditText.context,
                            R.drawable.baseline_error_white_18
                        ),
                        null,
                        null,
                        null
                    )
                    characterCountCounter.setTextColor(
                        ContextCompat.getColor(
                            inputEditText.context,
                            R.color.crimson
                        )
                    )
                    characterCountMax.setTextColor(
                        ContextCompat.getColor(
                            inputEditText.context,
                            R.color.crimson
                        )
                    )
                    header.setTextColor(ContextCompat.getColor(inputEditText.context, R.color.crimson))
                    // Only the empty branch resets the field background; the non-empty branch
                    // leaves it unchanged.
                    inputEditText.background = ContextCompat.getDrawable(
                        inputEditText.context,
                        R.drawable.custom_galmero_text_input
                    )
                } else {
                    characterCountMax.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    characterCountCounter.setTextColor(
                        ContextCompat.getColor(
                            inputEditText.context,
                            R.color.dark_gray
                        )
                    )
                    characterCountMax.setTextColor(
                        ContextCompat.getColor(
                            inputEditText.context,
                            R.color.dark_gray
                        )
                    )

                    header.setTextColor(ContextCompat.getColor(inputEditText.context, R.color.dark_gray))
                }
            }
        }

        // Only afterTextChanged does work; the other two callbacks exist because the interface
        // requires them.
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // When a limit is set, the counter is recomputed from the full text length after
                // every edit. For example, 12 characters with a limit of 200 fills both numbers
                // into the counter string.
                if (hasMaxCharacterCount) {
                    updateCharacterCountLabels(characterCountMax, characterCountCounter, s.toString().length)
                }
            }
        })
    }

    /**
     * Grows the dropdown to fit long text: blank text restores dropdownHeight, otherwise the
     * measured text width is divided by 0.7 of the view width and rounded up to a line count. For
     * example, 500 px of text in a 400 px view gives ceil(500 / 280) = 2 lines, so with
     * dropdownHeight 150 and textSize 40 the height becomes 150 + 80 = 230.
     */
    private fun adjustDropdownHeight(dropdown: AutoCompleteTextView) {
        val layout = dropdown.layoutParams
        val text = dropdown.text.toString()

        if(text.isBlank()) {
            layout.height = dropdownHeight
        } else {
            // Estimate the number of lines based on text length
            val textWidth = dropdown.paint.measureText(text)
            // measuredWidth is read, so the estimate depends on the view having been measured.
            val viewWidth = dropdown.measuredWidth
            val estimatedLines = ceil(textWidth / (viewWidth * 0.7)).toInt()
            val essentialHeight = dropdownHeight
            // One estimated line keeps the base height; more lines add textSize for every line,
            // not just the lines beyond the first.
            layout.height = if (estimatedLines > 1) {
                essentialHeight + (dropdown.textSize * estimatedLines).toInt()
            } else {
                essentialHeight
            }
        }
        // Reassigning the params, rather than only mutating them, is what requests a new layout
        // with the changed height.
        dropdown.layoutParams = layout
    }

    /**
     * Wires the dropdown variant: shows its layout with the hint, records the base height after
     * the first layout, and restyles the frame on clicks and text changes through
     * applyFieldStateStyle.
     */
    private fun setupDropdown(customGalmeroDropdownLayout: TextInputLayout, dropdown: AutoCompleteTextView) {
        customGalmeroDropdownLayout.isVisible = true
        customGalmeroDropdownLayout.hint = hintValue

        // One-shot listener: it removes itself on the first layout change, so it marks the field
        // ready for resizing only once.
        customGalmeroDropdownLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                availableForResizing = true
            }
        })

        // Also one-shot; on the first layout it stores the dropdown's measured height plus the
        // floating label line as the base height.
        dropdown.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                view.removeOnLayoutChangeListener(this)
                // Free to change dropdown button height as per text length

                availableForResizing = true
                // Default height is dropdown button height + floating label e.g measure(parent)
                dropdownHeight = dropdown.measuredHeight + floatingLabelLineHeight
            }
        })

        // Uses the relative form, so the icon sits on the start side and follows layout direction,
        // unlike the left-side placement in the other variants.
        dropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
            customImgDrawable,
            null,
            null,
            null
        )

        // The popup state is read after the click: showing means ACTIVE, otherwise EMPTY or
        // POPULATED by text content.
        dropdown.setOnClickListener {
            if (dropdown.isPopupShowing) {
                applyFieldStateStyle(customGalmeroDropdownLayout, dropdown, FieldState.ACTIVE)
            } else {
                // A null text counts as empty, because null != false is true.
                val state = if ((dropdown.text?.isEmpty() != false)) FieldState.EMPTY
                else FieldState.POPULATED
                applyFieldStateStyle(customGalmeroDropdownLayout, dropdown, state)
            }
        }

        dropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // No-op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // No-op
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0 and so as EMPTY; any non-empty text is
                // POPULATED.
                val fieldState = if (((s?.toString()?.length ?: 0) > 0)) FieldState.POPULATED else FieldState.EMPTY
                applyFieldStateStyle(customGalmeroDropdownLayout, dropdown, fieldState)
                // Resizing waits for the first layout, since before it dropdownHeight is still 0.
                if (availableForResizing) {
                    adjustDropdownHeight(dropdown)
                }
            }
        })
    }

    /**
     * Wires the free-text variant: sets hint and paddings, picks the input type, adds phone
     * formatting when asked, then hands focus changes to validateOnFocusLost and text changes to
     * InputTextWatcher.
     */
    private fun setupInput(
        inputLayout: TextInputLayout,
        inputEditText: TextInputEditText,
        galmeroValidImg: ImageView,
        galmeroInvalidGroup: Group,
        galmeroInvalidText: TextView
    ) {
        inputLayout.isVisible = true
        inputLayout.hint = hintValue
        // One-shot listener that stores the input layout's first measured height plus the label
        // line in dropdownHeight and sets availableForResizing.
        inputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v?.removeOnLayoutChangeListener(this)
                // Free to change layout height as per text length

                availableForResizing = true

                dropdownHeight = inputLayout.measuredHeight + floatingLabelLineHeight
            }
        })

        // The four padding dimensions are read through ResourceResolver and converted with toInt
        // before being applied to the input layout.
        val paddingStart =
            ResourceResolver.DimensionResolver(R.dimen.custom_text_input_padding_start).dimension
                .toInt()
        val paddingEnd =
            ResourceResolver.DimensionResolver(R.dimen.custom_text_input_padding_end).dimension
                .toInt()
        val paddingTop = ResourceResolver.DimensionResolver(R.dimen.custom_text_input_padding_top).dimension.toInt()
        val paddingBottom = ResourceResolver.DimensionResolver(R.dimen.custom_text_input_padding_bottom).dimension.toInt()

        inputLayout.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom,
        )

        // Text paddings applied on focus change; right and bottom follow this view's own padding
        val paddingLeft = 8
        // Captured once at setup, so later changes to this view's own padding do not reach the
        // text padding applied on focus changes.
        val paddingRight = this.paddingRight
        val ownPaddingBottom = this.paddingBottom
        // Only the number and phone classes pass through; any other value, including the default
        // 0, becomes TYPE_CLASS_TEXT. For example imeType 0 yields text input, while
        // TYPE_CLASS_PHONE is kept.
        val inputType = imeType?.let {
            if((it == InputType.TYPE_CLASS_NUMBER) || (it == InputType.TYPE_CLASS_PHONE)){
                it
            } else {
                InputType.TYPE_CLASS_TEXT
            }
        } ?: InputType.TYPE_CLASS_TEXT

        inputEditText.inputType = inputType

        // Phone fields also get live formatting by US rules while the user types.
        imeType?.let { type ->
            when(type) {
                InputType.TYPE_CLASS_PHONE -> {
                    inputEditText.addTextChangedListener(
                        PhoneNumberFormattingTextWatcher(Locale.US.country)
                    )
                }
            }
        }

        inputEditText.setLines(editTextLines)
        inputEditText.setCompoundDrawablesWithIntrinsicBounds(
            customImgDrawable,
            null,
            null,
            null
        )

        // Delegates to validateOnFocusLost with fixed text paddings: left 8, top 0 when unfocused
        // and 10 when focused, right and bottom from the captured values; the same
        // TextInputEditText fills both edit-text parameters.
        inputEditText.setOnFocusChangeListener { view, hasFocus ->
            validateOnFocusLost(
                inputEditText,
                this,
                inputEditText,
                paddingLeft,
                0,
                paddingRight,
                ownPaddingBottom,
                galmeroInvalidGroup,
                inputLayout,
                galmeroInvalidText,
                galmeroValidImg,
                10,
                view,
                hasFocus
            )
        }

        // Added after any phone formatter, so on phone fields both watchers are attached to the
        // same text.
        inputEditText.addTextChangedListener(
            InputTextWatcher(
                inputLayout,
                inputEditText,
                inputEditText,
                this,
                galmeroValidImg,
                galmeroInvalidGroup,
                galmeroInvalidText
            )
        )
    }

    /**
     * On focus loss, trims the text, reformats phone numbers, writes the text back and checks it
     * against the validation rule; a failure shows a crimson tint and reset background, and every
     * rule except NAME also adds a right-side error icon. On focus gain, opens the keyboard,
     * clears the error icon and tints blue.
     */
    private fun validateOnFocusLost(
        editText: TextInputEditText,
        customEditText: GalmeroEditText,
        inputEditText: TextInputEditText,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int,
        galmeroInvalidGroup: Group,
        inputLayout: TextInputLayout,
        galmeroInvalidText: TextView,
        galmeroValidImg: ImageView,
        paddingTopChangeHasFocus: Int,
        view: View,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {

            // Format phone number if field is of type phone
            var stringText = editText.text.toString().trim()
            customEditText.imeType?.let { imeType ->
                when(imeType) {
                    InputType.TYPE_CLASS_PHONE -> {
                        // Formatting on focus loss uses the device locale's country, while the
                        // typing watcher uses US rules; when formatNumber returns null the trimmed
                        // text is kept as it is.
                        PhoneNumberUtils.formatNumber(
                            stringText,
                            Locale.getDefault().country
                        )?.let { nString ->
                            stringText = nString
                        }
                    }
                }
            }

            // Writing the text back runs the attached text watchers again and replaces what the
            // user left with the trimmed or formatted value.
            inputEditText.setText(stringText)

            inputEditText.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom
            )

            // Validation reads the text as it stands after that rewrite.
            val text = inputEditText.editableText
            // Use global validation type here
            when(customEditText.validation) {
                // Valid needs non-empty text that matches Patterns.EMAIL_ADDRESS; on failure the
                // error icon goes on the right, and the valid image is made invisible, so it keeps
                // its space.
                GalmeroValidation.EMAIL -> {
                    if (!(TextUtils.isEmpty(text)) && (text != null) && (Patterns.EMAIL_ADDRESS.matcher(
                            text
                        ).matches())
                    ) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            null,
                            null
                        )
                        inputEditText.tintCompoundDrawables(
                            R.color.dark_gray
                        )
                        galmeroValidImg.isVisible = true
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            ContextCompat.getDrawable(
                                editText.context,
                                R.drawable.baseline_error_white_18
                            ),
                            null
                        )
                        galmeroValidImg.isInvisible = true
                        inputEditText.tintCompoundDrawables(
                            R.color.crimson
                        )
                        inputLayout.background =
                            ContextCompat.getDrawable(
                                inputLayout.context,
                                R.drawable.custom_galmero_text_input
                            )
                    }
                }
                GalmeroValidation.ZIPCODE -> {
                    // Only the length is checked: exactly 5 characters passes, so 4 or 6 fail.
                    if (text?.length == 5 && !(TextUtils.isEmpty(text))) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            null,
                            null
                        )
                        galmeroValidImg.isVisible = true
                        inputEditText.tintCompoundDrawables(
                            R.color.dark_gray
                        )
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            ContextCompat.getDrawable(
                                editText.context,
                                R.drawable.baseline_error_white_18
                            ),
                            null
                        )
                        galmeroValidImg.isInvisible = true
                        inputEditText.tintCompoundDrawables(
                            R.color.crimson
                        )
                        inputLayout.background =
                            ContextCompat.getDrawable(
                                inputLayout.context,
                                R.drawable.custom_galmero_text_input
                            )
                    }
                }
                // This branch never changes the compound drawables, so the start icon set on focus
                // gain stays; its error shows as the invalid_field message, built with
                // fieldNameValue, in the invalid group.
                GalmeroValidation.NAME -> {
                    if (!(TextUtils.isEmpty(text)) && (text != null) && text.toString()
                            .let { it.isAlphabetic() }
                    ) {
                        inputEditText.tintCompoundDrawables(
                            R.color.dark_gray
                        )
                        galmeroInvalidGroup.hide()
                    } else {
                        inputEditText.tintCompoundDrawables(
                            R.color.crimson
                        )
                        inputLayout.background =
                            ContextCompat.getDrawable(
                                inputLayout.context,
                                R.drawable.custom_galmero_text_input
                            )
                        galmeroInvalidText.text = ResourceResolver.StringResolver(
                            R.string.invalid_field,
                            customEditText.fieldNameValue
                        ).getString()
                        galmeroInvalidGroup.show()
                    }

                }
                GalmeroValidation.PHONE -> {
                    // Passes only at exactly 14 characters after the formatting above; a null
                    // Editable fails, since null != 14.
                    if (text?.length != 14) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            ContextCompat.getDrawable(
                                editText.context,
                                R.drawable.baseline_error_white_18
                            ),
                            null
                        )
                        inputEditText.tintCompoundDrawables(
                            R.color.crimson
                        )
                        inputLayout.background =
                            ContextCompat.getDrawable(
                                inputLayout.context,
                                R.drawable.custom_galmero_text_input
                            )
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            null,
                            null
                        )
                        inputEditText.tintCompoundDrawables(
                            R.color.dark_gray
                        )
                    }
                }
                // Any non-empty text passes; empty text gets the error icon and crimson tint.
                GalmeroValidation.GENERAL -> {
                    if (!(TextUtils.isEmpty(text))) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            null,
                            null
                        )
                        inputEditText.tintCompoundDrawables(
                            R.color.dark_gray
                        )
                    } else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(
                            customEditText.customImgDrawable,
                            null,
                            ContextCompat.getDrawable(
                                editText.context,
                                R.drawable.baseline_error_white_18
                            ),
                            null
                        )
                        inputEditText.tintCompoundDrawables(
                            R.color.crimson
                        )
                        inputLayout.background =
                            ContextCompat.getDrawable(
                                inputLayout.context,
                                R.drawable.custom_galmero_text_input
                            )
                    }
                }
                else -> {}
            }
        }
        else {
            // Focus gain: the keyboard is shown and the top text padding becomes 10 instead of 0.
            editText.showKeyboard()

            inputEditText.setPadding(
                paddingLeft,
                paddingTopChangeHasFocus,
                paddingRight,
                paddingBottom
            )
            // Resetting the drawables removes any error icon left by an earlier failed check; the
            // valid image and invalid group are not touched here.
            inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                customEditText.customImgDrawable,
                null,
                null,
                null
            )

            inputEditText.tintCompoundDrawables(
                R.color.blue
            )
        }
    }

    /**
     * Maps a dropdown state to a frame background and icon tint: EMPTY uses the inactive
     * background with light dark gray, ACTIVE the at_rest background with blue, POPULATED the
     * focused background with dark gray.
     */
    private fun applyFieldStateStyle(customGalmeroDropdownLayout: TextInputLayout, dropdown: AutoCompleteTextView, state: FieldState) {
        val bgResId: Int
        val tintColorResId: Int
        when(state) {
            FieldState.EMPTY -> {
                bgResId = R.drawable.custom_galmero_dropdown_inactive
                tintColorResId = R.color.dark_gray_light
            }
            FieldState.ACTIVE -> {
                bgResId = R.drawable.custom_galmero_dropdown_at_rest
                tintColorResId = R.color.blue
            }
            FieldState.POPULATED -> {
                bgResId = R.drawable.custom_galmero_dropdown_focused
                tintColorResId = R.color.dark_gray
            }
            else -> {
                bgResId = -1
                tintColorResId = -1
            }
        }

        customGalmeroDropdownLayout.background =
            ContextCompat.getDrawable(
                context,
                bgResId
            )

        // The block passed to tintCompoundDrawables recomputes the dropdown height through
        // adjustDropdownHeight.
        dropdown.tintCompoundDrawables(tintColorResId) {
            adjustDropdownHeight(dropdown)
        }

    }

}
