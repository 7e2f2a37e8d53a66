package com.teltator.portuguesekeyboard.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The Translator's input field. isTranslateMode tells whether the translation, not the keyboard,
 * shows below it.
 */
public class MyEditText extends EditText {

    public static boolean isTranslateMode;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface EmptyListener {
    }
}
