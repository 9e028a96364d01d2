/*
 * Creates native and banner ad sessions as WrappedHandle values and reports events, clicks and
 * view tracking against such handles. It also says, for a Context, whether the manager is ready
 * and which version it has.
 */
package app.signals;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import wrapper.WrappedHandle;

/** <p>Makes and reports ad measurement sessions.</p> */

public interface AdSessionManager {
    void reportEvent(WrappedHandle event);

    void reportClick(WrappedHandle event);

    boolean isReady(Context context);

    void trackView(WrappedHandle event, View view);

    void untrackView(WrappedHandle event, View view);

    WrappedHandle createNativeAd(String str, WebView webView, String str2, String str3, String str4,
        SessionOwner owner, SessionKind sessionKind, String str5);

    WrappedHandle createBannerAd(String str, WebView webView, String str2, String str3, String str4,
        String str5, SessionOwner owner, SessionKind sessionKind, String str6);

    String getVersion(Context context);
}
