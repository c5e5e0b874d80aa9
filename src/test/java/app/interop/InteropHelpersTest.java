package app.interop;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteropHelpersTest {
    @Test
    public void withAlphaReplacesTopByte() {
        assertEquals(0x80345678, ColorUtils.withAlpha(0x12345678, 0x80));
    }

    @Test
    public void continuationBytesAreTold() {
        assertTrue(Utf8Bytes.isNotContinuationByte((byte) 0x41));
        assertTrue(Utf8Bytes.isNotContinuationByte((byte) 0xC3));
        assertFalse(Utf8Bytes.isNotContinuationByte((byte) 0x80));
        assertFalse(Utf8Bytes.isNotContinuationByte((byte) 0xBF));
    }

    @Test
    public void describeGivesThreeStringsInOrder() {
        IllegalStateException e = new IllegalStateException("boom", new RuntimeException("root"));
        ArrayList list = ThrowableDescriber.describe(e);
        assertEquals(3, list.size());
        assertEquals(e.toString(), list.get(0));
        assertEquals("IllegalStateException", list.get(1));
        String third = (String) list.get(2);
        assertTrue(third.startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
        assertTrue(third.contains("boom"));
    }
}
