package mediation;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import app.signals.AdClientRegistry;
import app.signals.AdSessionManager;
import app.signals.FeatureFlags;
import app.signals.ObjectConsumer;
import app.signals.PairReceiver;
import app.signals.RemoteDescriptor;
import app.signals.SessionKind;
import app.signals.SessionOwner;

import logging.AdLog;

import wrapper.WrappedHandle;

/**
 * <p>One class for several small roles, picked by {@link #kind}.</p>
 * <p>As a session manager it forwards every call to the primary or the fallback delegate,
 * chosen by a feature flag. With kind 1 it wraps a remote descriptor and returns its
 * description from {@link #toString()}. As a consumer it passes both fields as strings on.</p>
 */
public final class SwitchingAdapter implements AdapterDescriptor, ObjectConsumer, AdSessionManager {
    /**
     * Selects the role: 1 means primaryDelegate holds a description string and fallbackDelegate
     * the remote descriptor.
     */
    public final int kind;
    public final Object primaryDelegate;
    public final Object fallbackDelegate;

    @Override
    public final void reportEvent(WrappedHandle event) {
        activeDelegate().reportEvent(event);
    }

    @Override
    public final void reportClick(WrappedHandle event) {
        activeDelegate().reportClick(event);
    }

    @Override
    public final boolean isReady(Context context) {
        return activeDelegate().isReady(context);
    }

    /**
     * Reads the flag on every call, so a flag change takes effect on the next forwarded call
     * without rebuilding the adapter. TRUE picks the primary delegate and FALSE the fallback; the
     * flag must hold a Boolean.
     */
    public AdSessionManager activeDelegate() {
        return ((Boolean) AdClientRegistry.instance.flagReader.read(FeatureFlags.usePrimaryDelegate))
            ? (AdSessionManager) primaryDelegate
            : (AdSessionManager) fallbackDelegate;
    }

    /**
     * Consumer role: both fields must hold Strings here, or the casts throw ClassCastException.
     */
    @Override
    public final void attachRenderer(Object object) {
        String first = (String) this.primaryDelegate;
        String second = (String) this.fallbackDelegate;
        ((PairReceiver) object).receive(first, second);
    }

    @Override
    public final void trackView(WrappedHandle event, View view) {
        activeDelegate().trackView(event, view);
    }

    @Override
    public final void untrackView(WrappedHandle event, View view) {
        activeDelegate().untrackView(event, view);
    }

    /**
     * The incoming str2 and str3 are ignored; the delegate always gets an empty string and
     * "javascript" in those positions.
     */
    @Override
    public WrappedHandle createNativeAd(final  String str,
        final  WebView webView,
        final  String str2,
        final  String str3,
        final  String str4,
        final  SessionOwner owner,
        final  SessionKind sessionKind,
        final  String str5) {
        return activeDelegate()
            .createNativeAd(str,
            webView,
            "",
            "javascript",
            str4,
            owner,
            sessionKind,
            str5);
    }

    /**
     * As in createNativeAd, str2 and str3 are replaced by an empty string and "javascript" before
     * forwarding.
     */
    @Override
    public final WrappedHandle createBannerAd(final  String str,
        final  WebView webView,
        final  String str2,
        final  String str3,
        final  String str4,
        final  String str5,
        final  SessionOwner owner,
        final  SessionKind sessionKind,
        final  String str6) {
        return activeDelegate()
            .createBannerAd(str,
            webView,
            "",
            "javascript",
            str4,
            str5,
            owner,
            sessionKind,
            str6);
    }

    /**
     * With kind 1 this returns the cached description, which is null if describe() failed in the
     * constructor.
     */
    public final String toString() {
        switch (this.kind) {
            case 1:
                return (String)this.primaryDelegate;
            default:
                return super.toString();
        }
    }

    @Override
    public final String getVersion(Context context) {
        return activeDelegate().getVersion(context);
    }

    /**
     * The description is fetched once here; later calls to toString never contact the remote
     * descriptor again.
     */
    public SwitchingAdapter(RemoteDescriptor fullscreenAdAdapter) {
        this.kind = 1;
        this.fallbackDelegate = fullscreenAdAdapter;
        String description;
        try {
            description = fullscreenAdAdapter.describe();
        } catch (RemoteException e) {
            AdLog.log("", e);
            description = null;
        }
        this.primaryDelegate = description;
    }

    public SwitchingAdapter(Object primaryDelegate,
        Object fallbackDelegate,
        int kind) {
        this.kind = kind;
        this.primaryDelegate = primaryDelegate;
        this.fallbackDelegate = fallbackDelegate;
    }
}
