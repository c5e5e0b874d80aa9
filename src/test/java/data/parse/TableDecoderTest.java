/*
 * Feeds hex byte strings through TableDecoder and checks the MetadataBundle it returns. Kind 0
 * reads an application table into entries with control code and url; kind 1 reads an event message
 * into an EventRecord. One table fixture is reused under a different first byte to show the table
 * id check.
 */
package data.parse;

import static org.junit.Assert.*;

import decoderinput.InputBuffer;
import events.EventRecord;
import java.nio.ByteBuffer;
import java.util.HexFormat;
import metadata.MetadataBundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableDecoderTest {
    /**
     * Spaces are stripped before parsing so fixtures can be grouped by field.
     */
    private static MetadataBundle decode(int kind, String hex) {
        InputBuffer in = new InputBuffer();
        in.data = ByteBuffer.wrap(HexFormat.of().parseHex(hex.replace(" ", "")));
        return new TableDecoder(kind).decode(in);
    }

    // Table header (id, section length, ..., no common descriptors), then per application: ids, control
    // code, descriptor loop length and descriptors (2 = transport with base url, 21 = path, 9 = other),
    // then the CRC.
    private static final String HEAD = "b07a0010c10000f000f000";
    private static final String APPS =
            " 00000001000101f031 02120003000b 687474703a2f2f6f6c642f 010173"
            + " 0210000300 09 687474703a2f2f612f 010173 090100 1506 782e68746d6c"
            + " 00000001000202f00b 1509 6f6e6c792d70617468"
            + " 00000001000303f016 150170 02110003000a 68747470733a2f2f622f 010173 deadbeef";

    @Test
    public void tableGivesControlUrlsOfCompleteEntries() {
        MetadataBundle bundle = decode(0, "74" + HEAD + APPS);
        // Three applications are listed but only two entries come out, each url joining a base url
        // with a path.
        assertEquals(2, bundle.entries.length);
        assertEquals("Ait(controlCode=1,url=http://a/x.html)", bundle.entries[0].toString());
        assertEquals("Ait(controlCode=3,url=https://b/p)", bundle.entries[1].toString());
    }

    @Test
    public void tableWithoutCompleteEntryOrWrongIdIsNull() {
        // A table with no complete application gives null, not an empty bundle.
        assertNull(decode(0, "74b0280010c10000f000f000 00000001000101f012 021000030009687474703a2f2f612f010173 deadbeef"));
        // The same bytes under another table id are rejected with null.
        assertNull(decode(0, "75" + HEAD + APPS));
    }

    @Test
    public void eventMessageIsDecoded() {
        String hex = "75726e3a736368656d6500 763100 0000000000000bb8 0000000000000007 010203";
        EventRecord e = (EventRecord) decode(1, hex).entries[0];
        assertEquals("urn:scheme v1 3000 7", e.schemeIdUri + " " + e.value + " " + e.durationMs + " " + e.id);
        assertArrayEquals(new byte[]{1, 2, 3}, e.messageData);
    }

    @Test(expected = NullPointerException.class)
    public void eventMessageWithoutStringsThrows() {
        // Empty input makes kind 1 throw NullPointerException instead of returning null.
        decode(1, "");
    }
}
