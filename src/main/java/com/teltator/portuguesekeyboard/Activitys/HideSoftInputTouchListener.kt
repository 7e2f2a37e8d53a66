package com.teltator.portuguesekeyboard.Activitys

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

//This object hides the soft input method when the view is touched.
object HideSoftInputTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true skips the view's own touch handling, so the event is passed to it here by
        // hand.
        v.onTouchEvent(event)
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return true
    }

}
