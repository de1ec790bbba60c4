package shimmer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.shimmer.R;
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pool.PoolItem;

/** A shimmer's settings from layout attributes, and the gradient they give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShimmerBuilderTest {
    static final class Builder extends ShimmerBuilder {
        public PoolItem newInstance() { return null; }
        public GeneratedMessageLite deserialize(AbstractMessageLite message) { return null; }
        public boolean isEnabled() { return false; }
        public String transformValue(String value) { return null; }
        public GeneratedMessageLite parseProto(ByteString input) { return null; }
        public void validateKey(AbstractMessageLite message) { }
    }

    static TypedArray attributes(int attr, String value) {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(attr, value).build();
        return ApplicationProvider.getApplicationContext().obtainStyledAttributes(set, R.styleable.ShimmerFrameLayout);
    }

    @Test
    public void attributesSetTheGradientAndBadValuesAreRefused() {
        Builder builder = new Builder();
        builder.applyTypedArray(attributes(R.attr.shimmer_direction, "bottom_to_top"));
        ShimmerParams params = builder.buildShimmerGradient();
        // The default band is centred, intensity 0 and dropoff 0.5, base color at both ends.
        assertEquals(3, params.direction);
        assertArrayEquals(new float[] {0.25f, 0.4995f, 0.5005f, 0.75f}, params.positions, 1e-6f);
        assertArrayEquals(new int[] {0x4CFFFFFF, -1, -1, 0x4CFFFFFF}, params.colors);

        assertThrows(IllegalArgumentException.class,
                () -> new Builder().applyTypedArray(attributes(R.attr.shimmer_duration, "-5")));
    }
}
