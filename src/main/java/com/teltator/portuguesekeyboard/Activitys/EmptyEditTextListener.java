/*
 * Implements MyEditText.EmptyListener with no fields or methods of its own.
 */
package com.teltator.portuguesekeyboard.Activitys;

import com.teltator.portuguesekeyboard.Utils.MyEditText;

public final class EmptyEditTextListener implements MyEditText.EmptyListener {
    EmptyEditTextListener() {
    }
}
