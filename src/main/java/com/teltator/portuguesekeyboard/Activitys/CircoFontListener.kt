/*
 * Applies the Circo font from the fonts/Circo.ttf asset to the input field's selected range when
 * clicked. It writes the styled text back into the field and keeps the same range selected.
 */
package com.teltator.portuguesekeyboard.Activitys

import android.graphics.Typeface
import android.text.Spannable
import android.view.View

import com.teltator.portuguesekeyboard.Utils.TypefaceSpan

class CircoFontListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        val text = MainActivity.inputField().text
        // storeText receives the field's current text before activity.spannableText() is styled.
        // The cast fails if the text is not Spannable.
        activity.storeText(text as Spannable)
        val typefaceFamily = "fonts/Circo.ttf"
        val typeface = Typeface.createFromAsset(activity.assets, typefaceFamily)
        val typefaceSpan = TypefaceSpan("", typeface)
        // With a selection of 3..8, characters 3 to 7 use Circo. Inclusive edges let text typed at
        // 3 or 8 join the span.
        activity.spannableText().setSpan(
            typefaceSpan,
            MainActivity.selectionStart(activity),
            MainActivity.selectionEnd(activity),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        MainActivity.inputField().text = activity.spannableText()
        MainActivity.inputField().setSelection(
            MainActivity.selectionStart(activity),
            MainActivity.selectionEnd(activity)
        )
    }

}
