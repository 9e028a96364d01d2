/*
 * Exercises MediationListener in two roles. As a failure callback, it forwards a LoadFailure to
 * the remote listener as a Bundle of code and message, and logs a RemoteException thrown by that
 * listener. As a payload reader, it is first initialised with a TimeAdjuster, a track factory and
 * an IdGenerator. Each consumed payload then becomes format, data and sample writes on the track's
 * sink.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.RemoteException;

import app.signals.ByteReader;
import app.signals.IdGenerator;
import app.signals.SampleSink;
import app.signals.TimeAdjuster;
import app.signals.TrackFormat;

import failure.LoadFailure;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediationListenerTest {
    @Test
    public void failureReachesRemoteListenerAndRemoteExceptionIsLogged() {
        List<Bundle> received = new ArrayList<>();
        // The second constructor argument receives the failure bundle; the first and third may be
        // null on this path.
        new MediationListener(null, received::add, null).onFailure(new LoadFailure(3, "no fill"));
        assertEquals(3, received.get(0).getInt("code"));
        assertEquals("no fill", received.get(0).getString("message"));

        RemoteException cause = new RemoteException();
        // The listener throws; onFailure must not let it escape, and the first log entry under tag
        // Ads must carry that same exception.
        new MediationListener(null, details -> { throw cause; }, null).onFailure(new LoadFailure(1, ""));
        assertSame(cause, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }

    @Test
    public void payloadsBecomeSamplesAtAdjustedTime() {
        List<String> written = new ArrayList<>();
        SampleSink sink = new SampleSink() {
            public void format(TrackFormat format) {
                written.add("format " + format.mimeType + " " + format.subsampleOffset);
            }

            public void sampleData(ByteReader data, int length, int flags) {
                written.add("data " + length);
            }

            public void sampleMetadata(long time, int flags, int size, int offset, byte[] encryption) {
                written.add("sample " + time + " " + size);
            }
        };
        MediationListener reader = new MediationListener("application/x-scte35");
        TimeAdjuster adjuster = new TimeAdjuster(TimeAdjuster.UNSET);
        reader.init(adjuster, (id, type) -> {
            written.add("track " + id + " " + type);
            return sink;
        }, new IdGenerator());
        // Under the adjuster made from UNSET, neither this payload nor the next, sent after offset
        // is set, writes anything: the expected list has no data line before the second init.
        reader.consume(new ByteReader(new byte[3]));
        adjuster.offset = 100;
        reader.consume(new ByteReader(new byte[3]));

        TimeAdjuster started = new TimeAdjuster(50);
        started.offset = 100;
        // A second init writes the format again with subsampleOffset UNSET; this factory adds no
        // track line.
        reader.init(started, (id, type) -> sink, new IdGenerator());
        // The first payload under offset 100 writes the format again with 100, then the data and a
        // sample at time 50.
        reader.consume(new ByteReader(new byte[3]));
        started.lastTimestamp = 1000;
        // With lastTimestamp set, the sample time is 1000 + 100 = 1100.
        reader.consume(new ByteReader(new byte[4]));
        started.offset = 200;
        // The changed offset makes the format be written again with 200 before the data, and the
        // time becomes 1000 + 200 = 1200.
        reader.consume(new ByteReader(new byte[2]));

        assertEquals(List.of("track 1 5", "format application/x-scte35 " + TimeAdjuster.UNSET,
            "format application/x-scte35 " + TimeAdjuster.UNSET, "format application/x-scte35 100", "data 3", "sample 50 3",
            "data 4", "sample 1100 4", "format application/x-scte35 200", "data 2", "sample 1200 2"), written);
    }
}
