// Stand-in for the RongCloud kit (io.rong.imkit.RongNoLinkify): makes links of the kinds the mask names
// (android.text.util.Linkify's flags, e.g. 4 for phone numbers) in a text view.
package io.rong.imkit;

import android.text.util.Linkify;
import android.widget.TextView;

public class RongNoLinkify {
    public static boolean addLinks(TextView text, int mask) {
        return Linkify.addLinks(text, mask);
    }
}
