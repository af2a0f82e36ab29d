// Stand-in for the RongCloud kit (io.rong.imkit.utilities): a dialog listing options; a tap reports its index.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OptionsPopupDialog {
    private final AlertDialog.Builder builder;
    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context, String[] options) {
        builder = new AlertDialog.Builder(context).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onOptionsItemClicked(which);
                }
            }
        });
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        builder.show();
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }
}
