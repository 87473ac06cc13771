// Stand-in for the Dialogs library's InputDialog: a modal dialog with a text field; Show waits for the answer (keeping the main looper turning) and returns the DialogResponse of the button pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private String input = "";
    private String hint = "";

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInput(String input) {
        this.input = input;
    }

    /** The text of the field when the dialog closed. */
    public String getInput() {
        return input;
    }

    /** Empty button texts leave that button out; closing the dialog otherwise (or no activity to show it in) answers CANCEL. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        Activity a = BA.currentActivity(ba);
        if (a == null)
            return DialogResponse.CANCEL;
        final int[] answer = {DialogResponse.CANCEL};
        final EditText edit = new EditText(a);
        edit.setText(input);
        edit.setHint(hint);
        edit.setSingleLine(true);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { answer[0] = which; }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setView(edit).setCancelable(true);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        Msgbox.showAndWait(b.create());
        input = edit.getText().toString();
        return answer[0];
    }
}
