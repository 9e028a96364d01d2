/*
 * Acts either as a load-failure forwarder or as a single-track payload reader, and its three
 * untyped fields mean different things depending on the constructor. For failures, the host,
 * listener and config constructor puts the remote listener in request, and onFailure reports each
 * failure to it. For payloads, the mime-type constructor puts a TrackFormat in request. init then
 * stores the time adjuster in source and a track output in sink. Each consume call writes the
 * whole buffer as one timed sample and re-sends the format when the subsample offset changes; init
 * must run before consume.
 */
package mediation;

import android.os.RemoteException;

import app.signals.ByteReader;
import app.signals.Checks;
import app.signals.FormatBuilder;
import app.signals.IdGenerator;
import app.signals.MediationConfig;
import app.signals.MediationHost;
import app.signals.OutputFactory;
import app.signals.PayloadReader;
import app.signals.RemoteMediationListener;
import app.signals.SampleSink;
import app.signals.TimeAdjuster;
import app.signals.TrackFormat;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import failure.LoadFailure;

import listeners.AdEventListener;
import listeners.FailureListener;

import logging.AdLog;

/**
 * <p>One class for several roles: custom event callbacks, forwarding of load failures to a
 * remote listener, and a payload reader that passes its data on to a track.</p>
 */
public final class MediationListener
    implements MediationCallbacks, FailureListener, PayloadReader
{
    /**
     * Holds the remote listener, an adapter or the current TrackFormat depending on the role;
     * consume replaces the format when the offset changes.
     */
    public Object request;
    public Object sink;
    public Object source;
  
    public MediationListener(CustomEventAdapter customEventAdapter,
        CustomEventAdapter customEventAdapter2,
        AdEventListener listener) {
        this.source = customEventAdapter;
        this.request = customEventAdapter2;
        this.sink = listener;
    }


    public MediationListener(String mimeType) {
        final FormatBuilder builder = new FormatBuilder();
        builder.mimeType = mimeType;
        this.request = new TrackFormat(builder);
    }

    public MediationListener(MediationHost host,
        RemoteMediationListener listener,
        MediationConfig config) {
        this.sink = host;
        this.request = listener;
        this.source = config;
    }

    @Override
    public final void onFailure(final LoadFailure failure) {
        try {
            ((RemoteMediationListener)this.request).onFailed(failure.toDetails());
        } catch (final RemoteException cause) {
            AdLog.log("", cause);
        }
    }

    @Override
    public final void init(final TimeAdjuster source, final OutputFactory factory, final IdGenerator idGenerator) {
        this.source = source;
        // nextId must run before currentId so that the track is created under the newly generated
        // id.
        idGenerator.nextId();
        this.sink = factory.track(idGenerator.currentId(), 5);
        ((SampleSink) this.sink).format((TrackFormat)this.request);
    }

    /**
     * The sample time is read under the adjuster's lock. With a last timestamp of 1000 and an
     * offset of 500, it is 1500. When the last timestamp is UNSET it falls back to
     * firstTimestamp(), and if either that result or currentOffset() is UNSET, nothing is written.
     */
    @Override
    public final void consume(final ByteReader data) {
        Checks.checkNotNull((TimeAdjuster)this.source);
        final long sampleTime;
        synchronized ((TimeAdjuster)this.source) {
            final long last = ((TimeAdjuster)this.source).lastTimestamp;
            if (last != TimeAdjuster.UNSET) {
                sampleTime = last + ((TimeAdjuster)this.source).offset;
            }
            else {
                sampleTime = ((TimeAdjuster)this.source).firstTimestamp();
            }
        }
        final long offset = ((TimeAdjuster)this.source).currentOffset();
        // Nothing is written until both the sample time and the offset are known.
        if (sampleTime != TimeAdjuster.UNSET && offset != TimeAdjuster.UNSET) {
            final TrackFormat format = (TrackFormat)this.request;
            // The format is rebuilt and re-sent only when the offset differs, so an unchanged
            // offset adds no per-sample work.
            if (offset != format.subsampleOffset) {
                final FormatBuilder builder = new FormatBuilder(format);
                builder.subsampleOffset = offset;
                final TrackFormat updated = new TrackFormat(builder);
                this.request = updated;
                ((SampleSink) this.sink).format(updated);
            }
            // All remaining bytes form one sample, so each buffer passed in must hold exactly one
            // sample's data.
            final int size = data.bytesLeft();
            ((SampleSink) this.sink).sampleData(data, size, 0);
            ((SampleSink) this.sink).sampleMetadata(sampleTime, 1, size, 0, null);
        }

    }
}
