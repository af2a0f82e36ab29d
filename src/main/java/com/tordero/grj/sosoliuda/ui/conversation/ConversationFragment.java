package com.tordero.grj.sosoliuda.ui.conversation;

/**
 * The chat screen's message list and input (the kit's conversation, see io.rong.imkit), placed in
 * ConversationActivity's R.id.conversation container.
 */
public class ConversationFragment extends io.rong.imkit.ConversationFragment {

    /**
     * A Baidu static map of the place, size given as "width*height" in pixels, e.g. "100*100".
     */
    public static String getMapUrl(double latitude, double longitude, String size) {
        String[] widthHeight = size.split("\\*");
        return "http://api.map.baidu.com/staticimage?width=" + widthHeight[0] + "&height=" + widthHeight[1] + "&center="
                + longitude + "," + latitude + "&zoom=16&markers=" + longitude + "," + latitude + "&markerStyles=l,A";
    }
}
