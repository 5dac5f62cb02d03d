/*
 * Builds two dialogs. One edits a name and hands the text to a callback. The other is a one-time
 * privacy prompt whose acceptance is stored under SharedPreferencesUtil.first, so it is skipped on
 * every later launch. Both inflate a layout, wire their buttons, and show the dialog before
 * returning.
 */
package com.sybevo.voicechangerzh.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.ui.YhxyActivity;
import com.sybevo.voicechangerzh.ui.YstkActivity;

public class DialogUtil {
    /**
     * Pre-fills the field with title and returns the shown Dialog. Pressing ok does not dismiss
     * it, so the listener or caller must close it via the returned object or cancel().
     */
    public static Dialog showDialog(final Activity activity, String title, final DialogStrListener listener){
        View v = LayoutInflater.from(activity).inflate(R.layout.rename_dialog,null,false);
        final EditText editText = v.findViewById(R.id.editText);
        TextView ok = v.findViewById(R.id.ok);
        TextView cancel = v.findViewById(R.id.cancel);
        editText.setText(title);
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);// 触摸dialog之外的区域关闭dialog
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Without clearing this flag the window would not take IME focus and no keyboard would
        // appear for the EditText.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 清除这个标志才能弹出输入法
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(v);
        dialog.show();

        ok.setOnClickListener(v1 -> {
            String newTitle = editText.getText().toString();
            // Only a zero-length string is refused, with a toast; a name of just spaces reaches
            // the listener unchanged.
            if(newTitle.isEmpty()){
                Toast.makeText(AppContext.getApplication(),activity.getString(R.string.name_empty),Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null){
                listener.onSuccess(newTitle);
            }
            SoftKeyboard.closeKeyboard(editText,activity);
        });
        cancel.setOnClickListener(v1 -> {
            cancel(dialog,activity);
            SoftKeyboard.closeKeyboard(editText,activity);
        });
        return dialog;
    }

    /**
     * Null is ignored. Otherwise the dialog is both dismissed and cancelled, so any cancel
     * listener also fires.
     */
    public static void cancel(DialogInterface dialog, Activity activity){
        if (dialog != null){
            dialog.dismiss();
            dialog.cancel();
        }
    }

    public interface DialogStrListener{
        void onSuccess(String editstr);
    }

    /**
     * Returns true at once, with no UI, when the user has already agreed. Otherwise it shows the
     * prompt and returns false, and the caller continues only through listener.cancel() after OK.
     * The listener must not be null.
     */
    public static boolean decisionDialog(final Activity activity, final IDialog listener){
        if(SharedPreferencesUtil.getValue(SharedPreferencesUtil.first,false)){
            return true;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy,null,false);
        TextView tvPrivacy,tvYhxy,tvCancel,tvOK;
        tvPrivacy = view.findViewById(R.id.tvPrivacy);
        tvYhxy = view.findViewById(R.id.tvYhxy);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvOK = view.findViewById(R.id.tvOK);
        alertDialog.setView(view);
        alertDialog.show();
        // The dialog cannot be cancelled, so only the two buttons can close it and the user must
        // choose.
        alertDialog.setCancelable(false);// 设置dialog不可取消
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Declining finishes the activity without saving the flag, so the prompt shows again on
        // the next launch.
        tvCancel.setOnClickListener(v -> {
            alertDialog.cancel();
            activity.finish();//退出
        });
        // The listener runs before the flag is saved, so an exception thrown in the callback
        // leaves the prompt to show again next time.
        tvOK.setOnClickListener(v -> {
            alertDialog.cancel();
            listener.cancel();
            SharedPreferencesUtil.setValue(SharedPreferencesUtil.first,true);
        });

        // Both links open their pages over the dialog, which stays up for the user's choice on
        // return.
        tvPrivacy.setOnClickListener(v -> activity.startActivity(new Intent(activity,YstkActivity.class)));

        tvYhxy.setOnClickListener(v -> activity.startActivity(new Intent(activity, YhxyActivity.class)));
        return false;
    }

    public interface IDialog{
        void cancel();
    }
}
