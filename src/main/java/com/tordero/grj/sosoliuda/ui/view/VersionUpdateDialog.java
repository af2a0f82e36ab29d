/*
 * A dialog filled from a version response that shows its title and note. The close button
 * dismisses it, and the update button opens the response's url with an ACTION_VIEW intent, then
 * dismisses. Outside taps close it only when the update is not enforced.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;

/**
 * description 新版本提示：标题、说明，"更新"在浏览器里打开下载地址。强制更新时不能点外面关闭。
 */
public class VersionUpdateDialog extends Dialog {

    public VersionUpdateDialog(final Context context, final UserResponse.GetTheLatestVersionRequestResponse.VersionResponse version) {
        super(context, R.style.dialog);
        // The title feature has to be requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_version_dialog);
        // Only the exact string "true" counts as enforced; any other value, null included, lets
        // outside taps close the dialog.
        boolean enforce = "true".equals(version.is_enforce_update);
        setCanceledOnTouchOutside(!enforce);
        ((TextView) findViewById(R.id.title)).setText(version.title);
        ((TextView) findViewById(R.id.content)).setText(version.note);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                dismiss();
            }
        });
    }
}
