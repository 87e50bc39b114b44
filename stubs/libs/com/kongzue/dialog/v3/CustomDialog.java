// Stand-in for the unserved Kongzue DialogV3 library (com.kongzue.dialog): a dialog showing a
// layout of the caller's, bound through OnBindView before it is shown. With
// DialogSettings.modalDialog on, dialogs are shown one after another.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

import java.util.ArrayDeque;
import java.util.Queue;

public class CustomDialog {
    private static final Queue<CustomDialog> waiting = new ArrayDeque<>();
    private static CustomDialog showing;

    private final Dialog dialog;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        // This stub shows a plain Dialog with no title, whereas Kongzue DialogV3 hosts its dialogs
        // in a DialogFragment.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (showing == this) {
                showing = null;
                CustomDialog next = waiting.poll();
                if (next != null) {
                    next.showNow();
                }
            }
        });
        onBindView.onBind(this, view);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, layoutResId, onBindView);
        if (DialogSettings.modalDialog && showing != null) {
            waiting.add(customDialog);
        } else {
            customDialog.showNow();
        }
        return customDialog;
    }

    private void showNow() {
        showing = this;
        dialog.show();
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void doDismiss() {
        if (!waiting.remove(this)) {
            dialog.dismiss();
        }
    }
}
