/*
 * Click handler that records the main field's selection range on the activity and then shows the
 * color picker dialog. It throws NullPointerException when the activity has no dialog.
 */
package com.teltator.portuguesekeyboard.Activitys;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

final class ColorPickerClickListener implements View.OnClickListener {
    ColorPickerClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        // Both ends are stored before the dialog opens, so they hold the selection as it was at
        // the click.
        MainActivity.saveSelectionStart(this.mainActivity, MainActivity.editTexts.getMainEditText().getSelectionStart());
        MainActivity.saveSelectionEnd(this.mainActivity, MainActivity.editTexts.getMainEditText().getSelectionEnd());
        AmbilWarnaDialog colorPickerDialog = MainActivity.getColorPickerDialog(this.mainActivity);
        if (colorPickerDialog != null) {
            colorPickerDialog.show();
        } else {
            throw new NullPointerException();
        }
    }

    final MainActivity mainActivity;
}
