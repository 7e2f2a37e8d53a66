/*
 * Hides the in-app keyboard view on click and flips the system soft keyboard.
 */
package com.teltator.portuguesekeyboard.Activitys

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardClickListener(private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {

        activity.keyboardView().visibility = View.GONE
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the system keyboard's current state, so a click while it is shown
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

}
