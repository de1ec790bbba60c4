/*
 * Wraps one delegate object and exposes several unrelated façades over it, each method casting the
 * delegate to the type it needs: shimmer styling over ShimmerParams, ad request setup over
 * AdRequestState, a bounded item pool over a Queue, media accessors over a MediaHost, and a loader
 * factory over a ModelState. The int constructor picks which delegate is built, so a caller must
 * keep to the methods matching that choice. For shimmer, applyTypedArray fills the parameters from
 * layout attributes and buildShimmerGradient then derives the gradient arrays from them.
 * Subclasses supply newInstance for empty pools and isEnabled as the fallback answer in
 * checkCharSequenceAt.
 */
package crypto;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;

import adrequest.AdRequestState;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import app.loader.Loader;
import app.loader.ModelFactory;
import loader.ModelImpl;
import loader.ModelState;

import app.measurement.Logger;

import com.google.android.gms.ads.AdRequest;
import measurement.AdSettings;
import measurement.AdSource;
import measurement.MediaContext;
import measurement.MediaHost;
import measurement.MediaPlayer;
import measurement.MediaSource;
import measurement.VideoSource;

import com.facebook.shimmer.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.tr1;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import pool.PoolItem;
import shimmer.ShimmerBuilder;
import shimmer.ShimmerParams;
import pools.ObjectPool;
import util.CharTables;
import v4.NetworkMonitor;

public abstract class DelegatingWrapper implements ModelFactory, MediaContext {
    /**
     * Never reassigned after construction; its runtime type decides which methods can be called,
     * since a mismatch fails with ClassCastException at the cast.
     */
    public final Object delegate;

    public DelegatingWrapper(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads the host's media source and runs it through MediaHost.checkPresent before handing it
     * out; getMediaPlayer and dispose apply the same guard to the player.
     */
    @Override
    public final MediaSource getMediaSource() {
        MediaSource mediaSource = ((MediaHost) delegate).mediaSource;
        MediaHost.checkPresent(mediaSource);
        return mediaSource;
    }

    @Override
    public final MediaPlayer getMediaPlayer() {
        MediaPlayer mediaPlayer = ((MediaHost) delegate).mediaPlayer;
        MediaHost.checkPresent(mediaPlayer);
        return mediaPlayer;
    }

    /**
     * Stores the bundle under the adapter's class name in the request's network extras, replacing
     * any earlier bundle for that adapter. The delegate must be an AdRequestState.
     */
    public final DelegatingWrapper setMediationExtras(Bundle bundle) {
        AdRequestState state = (AdRequestState) this.delegate;
        String name = AdMobAdapter.class.getName();
        state.networkExtras.putBundle(name, bundle);
        // Live ads on the emulator: drop the emulator from the test devices.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            state.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return this;
    }

    /**
     * Fills the delegate's four-entry colors and positions arrays in place from its shape, colors,
     * intensity and dropoff, then returns the same ShimmerParams; call it after applyTypedArray so
     * the arrays reflect the final settings.
     */
    public final ShimmerParams buildShimmerGradient() {
        int[] colors;
        ShimmerParams colorParams = (ShimmerParams) this.delegate;
        int shape = colorParams.shape;
        // Any shape other than 1 puts the highlight in the two middle stops with the base color at
        // both ends, giving a band; shape 1 starts with the highlight and ends with the base
        // color.
        if (shape != 1) {
            colors = colorParams.colors;
            colors[0] = colorParams.baseColor;
            colors[1] = colorParams.highlightColor;
            colors[2] = colorParams.highlightColor;
            colors[3] = colorParams.baseColor;
        } else {
            colors = colorParams.colors;
            colors[0] = colorParams.highlightColor;
            colors[1] = colorParams.highlightColor;
            colors[2] = colorParams.baseColor;
            colors[3] = colorParams.baseColor;
        }
        ShimmerParams positionParams = (ShimmerParams) this.delegate;
        int positionShape = positionParams.shape;
        float[] positions = positionParams.positions;
        if (positionShape != 1) {
            // Centers the band on 0.5: with intensity 0 and dropoff 0.5 the stops are 0.25,
            // 0.4995, 0.5005 and 0.75, the 0.001 offset keeping the inner stops distinct; results
            // are clamped into [0, 1].
            positions[0] = Math.max(((1.0f - positionParams.intensity) - positionParams.dropoff) / 2.0f, 0.0f);
            positions[1] = Math.max(((1.0f - positionParams.intensity) - 0.001f) / 2.0f, 0.0f);
            positions[2] = Math.min((positionParams.intensity + 1.0f + 0.001f) / 2.0f, 1.0f);
            positions[3] = Math.min((positionParams.intensity + 1.0f + positionParams.dropoff) / 2.0f, 1.0f);
        } else {
            // Shape 1 fixes the outer stops at 0 and 1; intensity 0.2 with dropoff 0.5 gives 0,
            // 0.2, 0.7, 1, and large values saturate at 1.
            positions[0] = 0.0f;
            positions[1] = Math.min(positionParams.intensity, 1.0f);
            positions[2] = Math.min(positionParams.intensity + positionParams.dropoff, 1.0f);
            positions[3] = 1.0f;
        }
        return (ShimmerParams) this.delegate;
    }

    /**
     * Copies each styleable attribute that is actually present into the ShimmerParams delegate, so
     * absent attributes keep their current values and the fallback passed to each getter is just
     * the existing field. Attributes are handled in a fixed order and a rejected value throws
     * midway, leaving the fields set before it already changed.
     */
    public DelegatingWrapper applyTypedArray(TypedArray typedArray) {
        ShimmerParams target;
        int direction;
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_clip_to_children;
            params.clipToChildren = typedArray.getBoolean(index, ((ShimmerParams) this.delegate).clipToChildren);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_auto_start)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_auto_start;
            params.autoStart = typedArray.getBoolean(index, ((ShimmerParams) this.delegate).autoStart);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            // Clamps the alpha to [0, 1], scales it to a byte and replaces only the top eight bits
            // of the color, keeping its RGB part; alpha 0.3 gives (int) 76.5 = 76 in the alpha
            // byte.
            float alpha = Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f)));
            ShimmerParams params = (ShimmerParams) this.delegate;
            params.baseColor = ((((int) (alpha * 255.0f)) << 24) & -16777216) | (params.baseColor & 16777215);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            float alpha = Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0f)));
            ShimmerParams params = (ShimmerParams) this.delegate;
            params.highlightColor = ((((int) (alpha * 255.0f)) << 24) & -16777216) | (params.highlightColor & 16777215);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_duration)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_duration;
            // Read as an int with the current duration as fallback; a negative value is rejected
            // before the field is touched, and the repeat delay below follows the same rule.
            long duration = (long) typedArray.getInt(index, (int) params.duration);
            if (duration < 0) {
                throw new IllegalArgumentException(tr1.s("Given a negative duration: ", duration));
            }
            params.duration = duration;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_count)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_repeat_count;
            params.repeatCount = typedArray.getInt(index, ((ShimmerParams) this.delegate).repeatCount);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_repeat_delay;
            long repeatDelay = (long) typedArray.getInt(index, (int) params.repeatDelay);
            if (repeatDelay < 0) {
                throw new IllegalArgumentException(tr1.s("Given a negative repeat delay: ", repeatDelay));
            }
            params.repeatDelay = repeatDelay;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_repeat_mode;
            params.repeatMode = typedArray.getInt(index, ((ShimmerParams) this.delegate).repeatMode);
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_direction)) {
            int value = typedArray.getInt(R.styleable.ShimmerFrameLayout_shimmer_direction, ((ShimmerParams) this.delegate).direction);
            // Values 1, 2 and 3 are stored as they are; every other value, including negatives,
            // collapses to 0.
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        target = (ShimmerParams) this.delegate;
                        direction = 0;
                    } else {
                        target = (ShimmerParams) this.delegate;
                        direction = 3;
                    }
                } else {
                    target = (ShimmerParams) this.delegate;
                    direction = 2;
                }
            } else {
                target = (ShimmerParams) this.delegate;
                direction = 1;
            }
            target.direction = direction;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_shape)) {
            // Same normalisation for shape: 1 stays 1 and anything else becomes 0, which
            // buildShimmerGradient treats as the non-1 layout.
            if (typedArray.getInt(R.styleable.ShimmerFrameLayout_shimmer_shape, ((ShimmerParams) this.delegate).shape) != 1) {
                ((ShimmerParams) this.delegate).shape = 0;
            } else {
                ((ShimmerParams) this.delegate).shape = 1;
            }
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_dropoff)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_dropoff;
            // Dropoff, intensity and both ratios must be zero or more; zero is accepted and a
            // negative float throws.
            float dropoff = typedArray.getFloat(index, params.dropoff);
            if (dropoff < 0.0f) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
            }
            params.dropoff = dropoff;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_width)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_fixed_width;
            int fixedWidth = params.fixedWidth;
            // The pixel size is resolved through getDimensionPixelSize with the current width as
            // fallback; the fixed height uses the same check.
            int dimensionPixelSize = typedArray.getDimensionPixelSize(index, fixedWidth);
            if (dimensionPixelSize < 0) {
                throw new IllegalArgumentException(tr1.p("Given invalid width: ", dimensionPixelSize));
            }
            params.fixedWidth = dimensionPixelSize;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_height)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_fixed_height;
            int dimensionPixelSize = typedArray.getDimensionPixelSize(index, params.fixedHeight);
            if (dimensionPixelSize < 0) {
                throw new IllegalArgumentException(tr1.p("Given invalid height: ", dimensionPixelSize));
            }
            params.fixedHeight = dimensionPixelSize;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_intensity)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_intensity;
            float intensity = typedArray.getFloat(index, params.intensity);
            if (intensity < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            params.intensity = intensity;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_width_ratio)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_width_ratio;
            float widthRatio = typedArray.getFloat(index, params.widthRatio);
            if (widthRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + widthRatio);
            }
            params.widthRatio = widthRatio;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_height_ratio)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_height_ratio;
            float heightRatio = typedArray.getFloat(index, params.heightRatio);
            if (heightRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + heightRatio);
            }
            params.heightRatio = heightRatio;
        }
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_tilt)) {
            ShimmerParams params = (ShimmerParams) this.delegate;
            int index = R.styleable.ShimmerFrameLayout_shimmer_tilt;
            // Tilt is taken as given, with no range check.
            params.tilt = typedArray.getFloat(index, params.tilt);
        }
        // Returns this cast to ShimmerBuilder, so the method works on instances of that subclass;
        // any other subclass fails with ClassCastException after all fields were written.
        return (ShimmerBuilder) this;
    }

    @Override
    public final Context getContext() {
        return ((MediaHost) delegate).context;
    }

    /**
     * Reuses a queued item when one exists; poll returns null on an empty queue, which falls
     * through to the subclass's newInstance.
     */
    public final PoolItem obtainFromPool() {
        PoolItem poolItem = (PoolItem) ((Queue) this.delegate).poll();
        return poolItem == null ? newInstance() : poolItem;
    }

    /**
     * Accepts offsets from 0 up to and including the length: for "abc", 3 passes while 4 or -1
     * throw IllegalArgumentException, as does a null sequence.
     */
    public final boolean checkCharSequenceAt(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        AudioLongClickListener listener = (AudioLongClickListener) this.delegate;
        if (listener != null) {
            int matchAt = listener.matchAt(charSequence, i);
            // A listener result of 0 means true and 1 means false; any other result, like a
            // missing listener, defers to isEnabled.
            return matchAt != 0 ? matchAt != 1 ? isEnabled() : false : true;
        }
        return isEnabled();
    }

    /**
     * Caps the pool at 20 queued items; an item handed back while 20 are already waiting is
     * dropped.
     */
    public final void recycle(PoolItem poolItem) {
        Queue queue = (Queue) this.delegate;
        if (queue.size() < 20) {
            queue.offer(poolItem);
        }
    }

    /**
     * A null list is logged and ignored, keeping the stored URLs; otherwise the stored list is
     * replaced, skipping null or empty entries with one error log each, so ["a", "", null] stores
     * just ["a"].
     */
    public final void setNeighboringContentUrls(List list) {
        if (list == null) {
            Logger.error("neighboring content URLs list should not be null");
            return;
        }
        ArrayList urls = ((AdRequestState) this.delegate).neighboringContentUrls;
        urls.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String url = (String) it.next();
            if (TextUtils.isEmpty(url)) {
                Logger.error("neighboring content URL should not be null or empty");
            } else {
                urls.add(url);
            }
        }
    }

    /**
     * Unlike getMediaSource, this method, getAdSource, getContext, getClock and getNetworkMonitor
     * return the host field with no presence check.
     */
    public final VideoSource getVideoSource() {
        return ((MediaHost) delegate).videoSource;
    }

    public final AdSource getAdSource() {
        return ((MediaHost) delegate).adSource;
    }

    /**
     * Guarded by MediaHost.checkActive rather than checkPresent, as is getAdSettings.
     */
    public final AdRequest getAdRequest() {
        AdRequest adRequest = ((MediaHost) delegate).adRequest;
        MediaHost.checkActive(adRequest);
        return adRequest;
    }

    public final AdSettings getAdSettings() {
        AdSettings adSettings = ((MediaHost) delegate).adSettings;
        MediaHost.checkActive(adSettings);
        return adSettings;
    }

    /**
     * Releases the host's player after the same presence check getMediaPlayer applies.
     */
    public void dispose() {
        MediaPlayer mediaPlayer = ((MediaHost) delegate).mediaPlayer;
        MediaHost.checkPresent(mediaPlayer);
        mediaPlayer.release();
    }

    /**
     * Builds a new ModelImpl over the ModelState delegate with the fixed value 2 on each call.
     */
    @Override
    public final Loader build(MultiModelLoaderFactory buildOptions) {
        return new ModelImpl((ModelState) delegate, 2);
    }

    @Override
    public final Clock getClock() {
        return ((MediaHost) delegate).clock;
    }

    @Override
    public final NetworkMonitor getNetworkMonitor() {
        return ((MediaHost) delegate).networkMonitor;
    }

    /**
     * Chooses the delegate by kind: 5 builds ShimmerParams, 6 an AdRequestState, 8 an ObjectPool,
     * and any other value an empty ArrayDeque for the pool methods.
     */
    public DelegatingWrapper(int kind) {
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 8) {
                    char[] chars = CharTables.chars;
                    // Initial capacity 20 matches the cap enforced in recycle.
                    delegate = new ArrayDeque<>(20);
                    return;
                }
                // The pool receives this wrapper itself, while the subclass constructor body has
                // not yet run.
                delegate = new ObjectPool(this, 1);
                return;
            }
            AdRequestState state = new AdRequestState();
            delegate = state;
            // The emulator is registered as a test device by default.
            state.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            return;
        }
        delegate = new ShimmerParams();
    }

    /**
     * Rejects a null host up front through Preconditions.checkNotNull, so the media accessors
     * never cast a null delegate.
     */
    public DelegatingWrapper(MediaHost host) {
        Preconditions.checkNotNull(host);
        this.delegate = host;
    }

    /**
     * Called by obtainFromPool when the queue is empty; isEnabled below is the fallback in
     * checkCharSequenceAt.
     */
    public abstract PoolItem newInstance();

    public abstract GeneratedMessageLite deserialize(AbstractMessageLite message);

    public abstract boolean isEnabled();

    public abstract String transformValue(String value);

    public abstract GeneratedMessageLite parseProto(ByteString input) throws InvalidProtocolBufferException;

    public abstract void validateKey(AbstractMessageLite message) throws GeneralSecurityException;
}
