/*
 * Covers the three LiveCommon input dialogs, with this class acting as their DialogInterface so
 * that button taps are recorded in answers. show checks the title, content and first hint, taps
 * cancel then determine, and clears the record. Each test then checks the first input's type and
 * whether the second input shows.
 */
package com.brinobex.phonelive.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brinobex.phonelive.R;
import com.brinobex.phonelive.interf.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveCommonTest implements DialogInterface {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own bare Activity as the
     * dialogs' context and an empty answers list.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<Object> answers = new ArrayList<>();

    @Override
    public void cancelDialog(View v, Dialog d) {
        // Records a label plus the dialog, so the check can prove each button passed its own
        // dialog.
        answers.addAll(Arrays.asList("cancel", d));
    }

    @Override
    public void determineDialog(View v, Dialog d) {
        answers.addAll(Arrays.asList("determine", d));
    }

    /** Shows the dialog, checks its texts, taps both buttons, and gives its two inputs. */
    private EditText[] show(Dialog dialog) {
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_tv_live_input_title);
        TextView content = dialog.findViewById(R.id.dialog_tv_live_input_content);
        EditText[] inputs = {dialog.findViewById(R.id.dialog_et_live_input), dialog.findViewById(R.id.dialog_et_live_input2)};
        assertEquals("title content hint", title.getText() + " " + content.getText() + " " + inputs[0].getHint());
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        dialog.findViewById(R.id.dialog_btn_determine).performClick();
        // Matching order proves cancel fired before determine and that neither fired twice.
        assertEquals(Arrays.asList("cancel", dialog, "determine", dialog), answers);
        // Cleared so a second show in the same test starts from nothing.
        answers.clear();
        return inputs;
    }

    @Test
    public void inputRoomPassword() {
        // Type 2 gives a numeric field with the second input hidden; type 1 makes the first input
        // multi-line text.
        EditText[] inputs = show(LiveCommon.showInputRoomPassword(activity, "title", "content", "hint", 2, this));
        assertEquals(InputType.TYPE_CLASS_NUMBER, inputs[0].getInputType());
        assertEquals(View.GONE, inputs[1].getVisibility());
        inputs = show(LiveCommon.showInputRoomPassword(activity, "title", "content", "hint", 1, this));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, inputs[0].getInputType());
    }

    @Test
    public void inputRoomPasswordM() {
        EditText[] inputs = show(LiveCommon.showInputRoomPasswordM(activity, "title", "content", "hint", this));
        // The M variant masks the first input as a text password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, inputs[0].getInputType());
        assertEquals(View.GONE, inputs[1].getVisibility());
    }

    @Test
    public void inputRoomMonyLevel() {
        // The money-level dialog keeps the second field visible, with its own hint.
        EditText[] inputs = show(LiveCommon.showInputRoomMonyLevel(activity, "title", "content", "hint", "hint2", 2, this));
        assertEquals(InputType.TYPE_CLASS_NUMBER, inputs[0].getInputType());
        assertEquals(View.VISIBLE, inputs[1].getVisibility());
        assertEquals("hint2", inputs[1].getHint().toString());
    }
}
