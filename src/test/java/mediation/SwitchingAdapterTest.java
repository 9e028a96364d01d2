/*
 * Checks SwitchingAdapter, which holds a primary and a fallback AdSessionManager. Each call goes
 * to one of them, picked by the usePrimaryDelegate flag as read through AdClientRegistry at that
 * call. The adapter also takes its toString text from a supplier and can pass two strings to a
 * PairReceiver.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.RemoteException;

import app.signals.AdClientRegistry;
import app.signals.AdSessionManager;
import app.signals.FeatureFlags;
import app.signals.PairReceiver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchingAdapterTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * A recording JDK proxy: each call logs the delegate name, method name and arguments, then
     * returns false for boolean methods and null otherwise.
     */
    private AdSessionManager delegate(String name) {
        return (AdSessionManager) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AdSessionManager.class}, (proxy, method, args) -> {
                calls.add(name + " " + method.getName() + " " + Arrays.toString(args));
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    }

    @After
    public void tearDown() {
        // flagReader is state on the shared registry instance, so it is cleared to keep later
        // tests unaffected.
        AdClientRegistry.instance.flagReader = null;
    }

    @Test
    public void callsGoToDelegateThatFlagPicksAtEachCall() {
        Boolean[] flag = {Boolean.TRUE};
        // Only the usePrimaryDelegate flag gets an answer; any other flag reads null.
        AdClientRegistry.instance.flagReader = f -> f == FeatureFlags.usePrimaryDelegate ? flag[0] : null;
        SwitchingAdapter adapter = new SwitchingAdapter(delegate("primary"), delegate("fallback"), 0);
        adapter.getVersion(null);
        adapter.createNativeAd("a", null, "b", "c", "d", null, null, "e");
        flag[0] = Boolean.FALSE;
        adapter.reportClick(null);
        adapter.createBannerAd("a", null, "b", "c", "d", "e", null, null, "f");
        // The expected arguments show the adapter passes the third argument on as an empty string
        // and the fourth as javascript, whatever the caller gave.
        assertEquals(List.of("primary getVersion [null]",
            "primary createNativeAd [a, null, , javascript, d, null, null, e]",
            "fallback reportClick [null]",
            "fallback createBannerAd [a, null, , javascript, d, e, null, null, f]"), calls);
    }

    @Test
    public void describesOnceAndPassesStringsOn() {
        AtomicInteger asked = new AtomicInteger();
        // The counter proves the supplier runs once: the second toString still gives the cached
        // "adapter 1".
        SwitchingAdapter described = new SwitchingAdapter(() -> "adapter " + asked.incrementAndGet());
        assertEquals("adapter 1", described.toString());
        assertEquals("adapter 1", described.toString());
        // A supplier that throws RemoteException makes toString return null instead of throwing.
        assertNull(new SwitchingAdapter(() -> {
            throw new RemoteException();
        }).toString());

        List<String> received = new ArrayList<>();
        PairReceiver receiver = (first, second) -> received.add(first + "|" + second);
        new SwitchingAdapter("one", "two", 0).attachRenderer(receiver);
        assertEquals(List.of("one|two"), received);
    }
}
