/*
 * Stores one boolean flag in a private SharedPreferences file. setDontShowAgain writes it with
 * apply, and isDontShowAgain reads it back, returning false until the flag has first been set.
 */
package com.teltator.portuguesekeyboard.Utils

import android.content.Context

//This class keeps the exit dialog's "don't show again" choice.
class AppPrefs {

    companion object {
        private const val PREFS = "app_prefs"
        private const val DONT_SHOW_AGAIN = "dont_show_again"

        fun setDontShowAgain(context: Context, value: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(DONT_SHOW_AGAIN, value).apply()
        }

        fun isDontShowAgain(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(DONT_SHOW_AGAIN, false)
    }
}
