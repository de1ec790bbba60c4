package app.base;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The buttons of an alert dialog and the messages they send; the handler closes the dialog
 * after each click.
 */
public final class DialogController {
    public DialogInterface dialog;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message secondButtonMessage;
    public Handler handler;
}
