// Stand-in for the exit-dialog library (not served by any registry): the callbacks of the exit
// dialog's three buttons.
package app.exit.dialog.listener;

public interface ExitDialogListener {

    void onNeutral();

    void onNegative();

    void onPositive();
}
