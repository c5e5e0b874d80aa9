package data.parse;

import static org.junit.Assert.*;

import decoderinput.InputBuffer;
import events.EventRecord;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import metadata.MetadataBundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableDecoderTest {
    private static MetadataBundle decode(int kind, byte[] bytes) {
        InputBuffer in = new InputBuffer();
        in.data = ByteBuffer.wrap(bytes);
        return new TableDecoder(kind).decode(in);
    }

    private static void put(ByteArrayOutputStream out, Object... parts) {
        for (Object p : parts) {
            if (p instanceof String) out.writeBytes(((String) p).getBytes());
            else out.write((Integer) p);
        }
    }

    private static byte[] base(String base) {
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        put(d, 2, 7 + base.length(), 0, 3, 0, base.length(), base, 1, 1, "s");
        return d.toByteArray();
    }

    private static byte[] path(String path) {
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        put(d, 21, path.length(), path);
        return d.toByteArray();
    }

    // An application table: header, no common descriptors, the entries, then a 4-byte CRC.
    private static byte[] table(int first, byte[][]... apps) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        int code = 1;
        for (byte[][] descriptors : apps) {
            ByteArrayOutputStream loop = new ByteArrayOutputStream();
            for (byte[] d : descriptors) loop.writeBytes(d);
            put(body, 0, 0, 0, 1, 0, code++, code - 1, 0xF0 | loop.size() >> 8, loop.size() & 0xFF);
            body.writeBytes(loop.toByteArray());
        }
        int sectionLength = 9 + body.size() + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        put(out, first, 0xB0 | sectionLength >> 8, sectionLength & 0xFF, 0, 0x10, 0xC1, 0, 0, 0xF0, 0, 0xF0, 0);
        out.writeBytes(body.toByteArray());
        put(out, 0xDE, 0xAD, 0xBE, 0xEF);
        return out.toByteArray();
    }

    @Test
    public void tableGivesControlUrlsOfCompleteEntries() {
        byte[] bytes = table('t',
                new byte[][]{base("http://old/"), base("http://a/"), new byte[]{9, 1, 0}, path("x.html")},
                new byte[][]{path("only-path")},
                new byte[][]{path("p"), base("https://b/")});
        MetadataBundle bundle = decode(0, bytes);
        assertEquals(2, bundle.entries.length);
        assertEquals("Ait(controlCode=1,url=http://a/x.html)", bundle.entries[0].toString());
        assertEquals("Ait(controlCode=3,url=https://b/p)", bundle.entries[1].toString());
    }

    @Test
    public void tableWithoutCompleteEntryOrWrongIdIsNull() {
        assertNull(decode(0, table('t', new byte[][]{base("http://a/")})));
        assertNull(decode(0, table('u', new byte[][]{base("http://a/"), path("x")})));
    }

    @Test
    public void eventMessageIsDecoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        put(out, "urn:scheme", 0, "v1", 0, 0, 0, 0, 0, 0, 0, 0x0B, 0xB8, 0, 0, 0, 0, 0, 0, 0, 7, 1, 2, 3);
        byte[] bytes = out.toByteArray();
        EventRecord e = (EventRecord) decode(1, bytes).entries[0];
        assertEquals("urn:scheme", e.schemeIdUri);
        assertEquals("v1", e.value);
        assertEquals(3000L, e.durationMs);
        assertEquals(7L, e.id);
        assertArrayEquals(new byte[]{1, 2, 3}, e.messageData);
        bytes[bytes.length - 1] = 9;
        assertEquals(3, e.messageData[2]);
    }

    @Test(expected = NullPointerException.class)
    public void eventMessageWithoutStringsThrows() {
        decode(1, new byte[0]);
    }
}
