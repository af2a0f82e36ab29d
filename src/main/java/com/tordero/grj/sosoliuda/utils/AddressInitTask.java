/*
 * Opens a three-field dialog for province, city and district and writes the confirmed address back
 * into a TextView. execute passes up to three default parts. doInBackground only returns them, so
 * the dialog is built in onPostExecute on the main thread. When the text view's current address
 * splits into exactly three words, those words replace the defaults.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description 选择地址：execute(省, 市, 区)打开一个对话框，三项先填上传入的值（或文本框里已有的地址），
 * 确定后把"省 市 区"写回文本框
 */
public class AddressInitTask extends AsyncTask<String, Void, String[]> {

    private final Activity activity;
    private final TextView textView;

    public AddressInitTask(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    protected String[] doInBackground(String... defaults) {
        // The defaults pass through unchanged to onPostExecute.
        return defaults;
    }

    @Override
    protected void onPostExecute(String[] defaults) {
        // A dialog cannot be shown for a finishing activity, so nothing happens then.
        if (activity.isFinishing()) {
            return;
        }
        // The address already shown ("省 市 区") wins over the defaults.
        String[] shown = textView.getText().toString().trim().split("\\s+");
        // An empty text splits into one empty word and a two-word text into two, so both fall back
        // to the defaults.
        String[] address = shown.length == 3 ? shown : defaults;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText[] parts = new EditText[3];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new EditText(activity);
            parts[i].setSingleLine(true);
            // Missing defaults leave a field empty; for example, execute("A") fills only the first
            // field.
            parts[i].setText(address != null && address.length > i ? address[i] : "");
            layout.addView(parts[i]);
        }
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder sb = new StringBuilder();
                        for (EditText part : parts) {
                            String text = part.getText().toString().trim();
                            if (!TextUtils.isEmpty(text)) {
                                // Blank fields are skipped and the rest are joined with single
                                // spaces, so an empty middle field gives "A C"; if all are blank,
                                // the text is set to empty.
                                sb.append(sb.length() > 0 ? " " : "").append(text);
                            }
                        }
                        textView.setText(sb.toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
