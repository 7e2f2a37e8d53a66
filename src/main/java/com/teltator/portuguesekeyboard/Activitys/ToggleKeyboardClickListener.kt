package com.teltator.portuguesekeyboard.Activitys

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.teltator.portuguesekeyboard.Utils.MyEditText

//This class toggles between the keyboard layout and the translate layout.
class ToggleKeyboardClickListener(private val translator: Translator) : View.OnClickListener {

    override fun onClick(v: View) {

        translator.keyboardLayout.visibility = View.GONE

        val imm = translator.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The system soft input is toggled on every click, whichever layout ends up shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // The flag still holds the mode this click leaves: set, the keyboard layout comes back, so
        // the system soft input is hidden.
        if (MyEditText.isTranslateMode) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        // Each click flips the shared static flag: off shows translateLayout and sets it, on shows
        // keyboardLayout and clears it.
        val isTranslateMode = MyEditText.isTranslateMode
        if (!isTranslateMode) {
            translator.keyboardLayout.visibility = View.GONE
            translator.translateLayout.visibility = View.VISIBLE
            MyEditText.isTranslateMode = true
        } else if (isTranslateMode) {
            translator.translateLayout.visibility = View.GONE
            translator.keyboardLayout.visibility = View.VISIBLE
            MyEditText.isTranslateMode = false
        }
    }

}
