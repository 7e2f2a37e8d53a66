package com.teltator.portuguesekeyboard.Activitys;

import android.view.MotionEvent;
import android.view.View;

final class TranslatorTouchListener implements View.OnTouchListener {
    TranslatorTouchListener(Translator translator) {
        this.translator = translator;
    }

    /**
     * Any touch shows the keyboard layout. Returning true consumes the event, so the view's own
     * touch handling does not run.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Translator.showKeyboardLayout(this.translator);
        return true;
    }

    final Translator translator;
}
