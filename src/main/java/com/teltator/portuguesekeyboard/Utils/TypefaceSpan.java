package com.teltator.portuguesekeyboard.Utils;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A span that draws and measures its text with the given typeface, such as one made from an
 * asset font.
 */
public final class TypefaceSpan extends android.text.style.TypefaceSpan {

    private final Typeface typeface;

    public TypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
