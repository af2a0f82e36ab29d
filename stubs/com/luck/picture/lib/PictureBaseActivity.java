// Replaces PictureSelector (com.luck.picture.lib), which no registry serves: base of the picker's screens;
// mediaSelectedCount is how many media the calling screen already holds.
package com.luck.picture.lib;

import android.app.Activity;

public class PictureBaseActivity extends Activity {
    public static int mediaSelectedCount;
}
