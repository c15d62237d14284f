package com.brivitra.patientengagement.core.utilities

import android.text.Html
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class StringUtilsKt {

    companion object {
        private fun replacePlaceholderParam(
            getStringResourceWithPlaceholder: (String) -> String,
            parameter: String
        ): Triple<String, Int, Int> {
            // Get string resource with placeholder value
            val text = getStringResourceWithPlaceholder("@StringUtilsPlaceholder@")

            // Replace placeholder with given value
            val startIndex = text.indexOf("@StringUtilsPlaceholder@")
            val endIndex = startIndex + parameter.length
            val newText = text.replace("@StringUtilsPlaceholder@", parameter)

            return Triple(newText, startIndex, endIndex)
        }

        /**
         * Get a string resource placeholder and replace a "@StringUtilsPlaceholder@" substring with
         * another string and return it as a styled string.
         *
         * @param getStringResourceWithPlaceholder Function to get a string resource with "@StringUtilsPlaceholder@" substring included
         * @param parameter String to insert in place of "@StringUtilsPlaceholder@"
         * @param spanStyle Style to apply to the @parameter string in the returned string
         */
        @JvmStatic
        fun getStringWithStyledParameter(
            getStringResourceWithPlaceholder: (String) -> String,
            parameter: String,
            spanStyle: SpanStyle
        ): AnnotatedString {
            val builder = AnnotatedString.Builder()

            val (newText, startIndex, endIndex) = replacePlaceholderParam(getStringResourceWithPlaceholder, parameter)
            builder.append(newText)
            // The style range covers exactly the inserted parameter.
            builder.addStyle(spanStyle, startIndex, endIndex)

            return builder.toAnnotatedString()
        }

        /**
         * Get a string resource placeholder and replace a "@StringUtilsPlaceholder@" substring with
         * another string and return it as a styled String with HTML.
         *
         * @param getStringResourceWithPlaceholder Function to get a string resource with "@StringUtilsPlaceholder@" substring included
         * @param parameter String to insert in place of "@StringUtilsPlaceholder@"
         * @param htmlStartTag HTML start tag to insert before @parameter string in returned string
         * @param htmlCloseTag HTML close tag to insert after @parameter string in returned string
         */
        @JvmStatic
        fun getStringWithStyledParameterHtml(
            getStringResourceWithPlaceholder: (String) -> String,
            parameter: String,
            htmlStartTag: String,
            htmlCloseTag: String
        ): Spanned {
            val (newText, startIndex, endIndex) = replacePlaceholderParam(getStringResourceWithPlaceholder, parameter)
            // The close tag's offset adds the start tag's length, because inserting the start tag
            // shifted the parameter right. For example, "Hi Ann!" with <b> and </b> becomes "Hi
            // <b>Ann</b>!". The parameter is inserted unescaped, so any markup in it is parsed as
            // well.
            return Html.fromHtml(
                StringBuilder(newText)
                    .insert(startIndex, htmlStartTag)
                    .insert(endIndex + htmlStartTag.length, htmlCloseTag)
                    .toString(),
                Html.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
