/*
 * Builds input dialogs for live rooms from an inflated layout: each method sets a title, a message
 * and hint text, hides or keeps the second input field, and wires the cancel and confirm buttons
 * to the matching DialogInterface method, passing the clicked view and the dialog. The dialogs are
 * returned without being shown, so callers must call show(). No entered text is read here; the
 * buttons only forward the click. The first and third methods use dialog_live_input and can change
 * the first field's input type; the second uses dialog_live_pass.
 */
package com.brinobex.phonelive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brinobex.phonelive.R;
import com.brinobex.phonelive.interf.DialogInterface;

public class LiveCommon {

    /**
     * Any inputType other than 1 is passed to setInputType on the first field; a value of 1 leaves
     * the type the layout defines.
     */
    public static Dialog showInputRoomPassword(Context context, String title, String content,
            String hit, int inputType, final DialogInterface interfaceDialog){

        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_input, null);
        EditText mEtHit = contentView.findViewById(R.id.dialog_et_live_input);
        EditText mEtHit2 = contentView.findViewById(R.id.dialog_et_live_input2);
        // Only the first field is used here, so the second is removed from the layout entirely
        // rather than left blank.
        mEtHit2.setVisibility(View.GONE);
        if(inputType != 1){
            mEtHit.setInputType(inputType);
        }else if (inputType == 2){
            mEtHit.setVisibility(View.GONE);
        }

        // The R.style.dialog theme controls how the dialog looks.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv_live_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_tv_live_input_content);
        mEtHit.setHint(hit);
        tvTitle.setText(title);
        tvContent.setText(content);
        // The listeners capture the final dialog so that the callback can dismiss it or read from
        // it.
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is dismissed here; closing the dialog is left to the callback.
                interfaceDialog.cancelDialog(view, dialog);
            }
        });
        contentView.findViewById(R.id.dialog_btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceDialog.determineDialog(view,dialog);
            }
        });

        return dialog;
    }

    /**
     * Takes no inputType, so the first field keeps its layout type; dialog_live_pass must define
     * the same ids as dialog_live_input, since each lookup result is used without a check.
     */
    public static Dialog showInputRoomPasswordM(Context context, String title, String content,
            String hit,  final DialogInterface interfaceDialog){

        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_pass, null);
        EditText mEtHit = contentView.findViewById(R.id.dialog_et_live_input);
        EditText mEtHit2 = contentView.findViewById(R.id.dialog_et_live_input2);
        mEtHit2.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(context, R.style.dialog);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv_live_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_tv_live_input_content);
        mEtHit.setHint(hit);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceDialog.cancelDialog(view, dialog);
            }
        });
        contentView.findViewById(R.id.dialog_btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceDialog.determineDialog(view,dialog);
            }
        });

        return dialog;
    }





    /**
     * Leaves both fields visible, with the second given its own hint, so the caller can collect
     * two values.
     */
    public static Dialog showInputRoomMonyLevel(Context context, String title, String content,
            String hit, String hint, int inputType, final DialogInterface interfaceDialog){

        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_input, null);
        EditText mEtHit = contentView.findViewById(R.id.dialog_et_live_input);
        EditText mEtHit2 = contentView.findViewById(R.id.dialog_et_live_input2);
        if(inputType != 1){
            mEtHit.setInputType(inputType);
        }else if (inputType == 2){
            mEtHit.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(context, R.style.dialog);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv_live_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_tv_live_input_content);
        mEtHit.setHint(hit);
        // The hit argument goes to the first field and hint to the second.
        mEtHit2.setHint(hint);
        tvTitle.setText(title);
        tvContent.setText(content);

        dialog.setContentView(contentView);
        contentView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceDialog.cancelDialog(view, dialog);
            }
        });
        contentView.findViewById(R.id.dialog_btn_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceDialog.determineDialog(view,dialog);
            }
        });

        return dialog;
    }

}
