/*
 * Swaps between the in-app keyboard view and the system soft keyboard on each click. It uses
 * ClickCounter's toggled flag to remember which of the two comes next.
 */
package com.teltator.portuguesekeyboard.Activitys

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.teltator.portuguesekeyboard.Utils.ClickCounter

class ToggleSoftInputClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        // The view is hidden first, and the branch below decides whether it comes back.
        activity.keyboardView().visibility = View.GONE

        // Trace: on the first click the flag is false, so the view stays GONE and the flag becomes
        // true. On the next click the view becomes VISIBLE and the flag turns false.
        if (!ClickCounter.isToggled()) {
            activity.keyboardView().visibility = View.GONE
            Log.d("Dana", "if" + ClickCounter.isToggled())
            ClickCounter.setToggled(true)
        } else if (ClickCounter.isToggled()) {
            activity.keyboardView().visibility = View.VISIBLE
            Log.d("Dana", "else" + ClickCounter.isToggled())
            ClickCounter.setToggled(false)
        }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        // The system keyboard was just toggled. When the in-app view is showing, this step hides
        // the soft input so both keyboards never show together.
        if (activity.keyboardView().visibility == View.VISIBLE) {
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

}
