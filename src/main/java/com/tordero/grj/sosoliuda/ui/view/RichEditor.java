/*
 * Hosts a contenteditable page in the WebView and keeps a Java copy of its HTML. The page script
 * passes the editor's innerHTML to the RichEditorNative bridge on every input event. exec appends
 * the same sync call after each script it runs, so formatting and setHtml changes also reach the
 * copy that getHtml returns. setHtml calls made before the page finishes loading are held in
 * pendingHtml and applied from onPageFinished.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * description 富文本编辑：一个可编辑的网页，正文的HTML每次变化时同步回来，getHtml直接返回
 */
public class RichEditor extends WebView {

    private static final String PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>img{max-width:100%;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\" style=\"min-height:100%;outline:none\"></div>"
            + "<script>var e=document.getElementById('editor');"
            + "function sync(){RichEditorNative.onHtml(e.innerHTML);}"
            + "e.addEventListener('input',sync);</script></body></html>";

    /**
     * Written from the bridge, which the WebView calls on a background thread, and read by
     * getHtml. volatile makes the latest write visible to the reader.
     */
    private volatile String html = "";
    private boolean ready;
    /**
     * Only the latest setHtml made before the page is ready is kept.
     */
    private String pendingHtml;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onHtml(String text) {
                html = text;
            }
        }, "RichEditorNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                if (pendingHtml != null) {
                    setHtml(pendingHtml);
                    pendingHtml = null;
                }
            }
        });
        // The base URL is the app's asset folder, so relative image paths in the HTML resolve
        // there.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private void exec(String script) {
        // Percent signs are escaped because a javascript: URL is percent-decoded before it runs.
        // sync() then copies the result back.
        loadUrl("javascript:" + script.replace("%", "%25") + ";sync();");
    }

    public void setHtml(String contents) {
        // html is updated at once, so getHtml returns the new content even before the page applies
        // it.
        html = contents == null ? "" : contents;
        if (!ready) {
            pendingHtml = html;
            return;
        }
        // JSONObject.quote produces a quoted JavaScript string literal, so quotes and line breaks
        // in the HTML stay inside it.
        exec("e.innerHTML=" + JSONObject.quote(html));
    }

    public String getHtml() {
        return html;
    }

    public void setTextColor(int color) {
        // The alpha byte is masked off. Example: 0xFF336699 becomes #336699.
        exec("document.execCommand('foreColor',false,'" + String.format("#%06X", 0xFFFFFF & color) + "')");
    }

    public void setBold() {
        exec("document.execCommand('bold',false,null)");
    }

    public void insertImage(String url, String alt) {
        exec("document.execCommand('insertHTML',false,"
                + JSONObject.quote("<img src=\"" + escapeAttr(url) + "\" alt=\"" + escapeAttr(alt) + "\"><br>") + ")");
    }

    private static String escapeAttr(String s) {
        // String.valueOf turns null into the text null. & is replaced first so the entities added
        // after it are not escaped twice.
        return String.valueOf(s).replace("&", "&amp;").replace("\"", "&quot;")
                .replace("'", "&#39;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public void focusEditor() {
        requestFocus();
        exec("e.focus()");
    }

    public void clearFocusEditor() {
        exec("e.blur()");
        clearFocus();
    }
}
