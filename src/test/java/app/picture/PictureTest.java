/*
 * Tests for Picture: parsing from a ByteReader, equality and hashing by value, and export of the
 * artwork to a MetadataBuilder. block writes a picture block as big-endian ints and byte strings
 * in the order the parser reads them.
 */
package app.picture;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.MetadataBuilder;
import mediautil.ByteReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    /**
     * The 32 extra bytes are the eight 4-byte ints: type, mime length, description length, width,
     * height, depth, colors and data length.
     */
    private static byte[] block(String mime, String description, int length, byte[] data) {
        byte[] m = mime.getBytes(StandardCharsets.US_ASCII);
        byte[] d = description.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(32 + m.length + d.length + data.length);
        b.putInt(3).putInt(m.length).put(m).putInt(d.length).put(d);
        b.putInt(640).putInt(480).putInt(24).putInt(0).putInt(length).put(data);
        return b.array();
    }

    private static Picture pic(int last) {
        return new Picture(3, "image/png", "d", 1, 2, 3, 4, new byte[]{5, (byte) last});
    }

    @Test
    public void readParsesFieldsAndGrowsBufferInChunks() {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // The mime type "audio/x-flac" is expected back as "audio/flac" after reading.
        byte[] bytes = block("audio/x-flac", "Cover é", data.length, data);
        List<String> calls = new ArrayList<>();
        ByteReader reader = new ByteReader(bytes, bytes.length) {
            @Override
            public void readBytes(byte[] dst, int offset, int length) {
                calls.add(dst.length + ":" + offset + "+" + length);
                super.readBytes(dst, offset, length);
            }
        };
        Picture p = Picture.read(reader);
        // Data is read in 8192-byte chunks while the buffer grows: 8192, then 16384, then the
        // exact 20000, so the last chunk is 20000 − 16384 = 3616.
        assertEquals(Arrays.asList("8192:0+8192", "16384:8192+8192", "20000:16384+3616"), calls);
        assertEquals(new Picture(3, "audio/flac", "Cover é", 640, 480, 24, 0, data.clone()), p);
    }

    @Test
    public void readFailsOnNegativeLength() {
        byte[] negative = block("image/png", "", -1, new byte[0]);
        // A length of −1 reaches an array allocation and throws NegativeArraySizeException.
        assertThrows(NegativeArraySizeException.class, () -> Picture.read(new ByteReader(negative, negative.length)));
    }

    @Test
    public void equalityAndHashFollowValues() {
        Picture a = pic(6);
        assertEquals(a, pic(6));
        int h = 17;
        // The hash starts at 17 and folds each field in constructor order with 31 * h + v, taking
        // the data through Arrays.hashCode.
        for (int v : new int[]{3, "image/png".hashCode(), "d".hashCode(), 1, 2, 3, 4, Arrays.hashCode(new byte[]{5, 6})}) {
            h = 31 * h + v;
        }
        assertEquals(h, a.hashCode());
        assertNotEquals(a, pic(7));
    }

    @Test
    public void populateMetadataSetsArtwork() {
        MetadataBuilder builder = new MetadataBuilder();
        // The picture's bytes become the artwork data, and its type 3 becomes the artwork data
        // type.
        pic(6).populateMetadata(builder);
        assertArrayEquals(new byte[]{5, 6}, builder.artworkData);
        assertEquals(Integer.valueOf(3), builder.artworkDataType);
    }
}
