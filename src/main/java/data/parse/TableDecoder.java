/*
 * Metadata decoder with two formats, picked by kind. Kind 0 walks a bit-packed section that must
 * start with the byte 't'. It collects one ControlUrl for each entry that has both a URL base and
 * a URL path, and returns null if no entry does. Any other kind reads two strings, two longs and
 * the remaining bytes into a single EventRecord.
 */
package data.parse;

import bitstream.BitReader;

import decoderinput.InputBuffer;

import events.EventRecord;

import mediautil.ByteReader;

import metadata.MetadataBundle;
import metadata.MetadataItem;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import shared.BufferDecoder;

public final class TableDecoder extends BufferDecoder {
    public final int kind;

    public TableDecoder(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final MetadataBundle decode(InputBuffer inputBuffer, ByteBuffer byteBuffer) {
        switch (this.kind) {
            case 0:
                // get() advances only the ByteBuffer's own position; the reader below receives the
                // whole backing array up to the limit.
                if (byteBuffer.get() != 't') {
                    return null;
                }
                byte[] data = byteBuffer.array();
                BitReader reader = new BitReader(data, byteBuffer.limit());
                reader.skipBits(12);
                // The 12-bit length is added to the position after it is read, less 4 to leave out
                // the trailing 4 bytes. Example: length 100 read at byte 3 gives sectionEnd 99.
                int sectionEnd = reader.readBits(12) + reader.getBytePosition() - 4;
                reader.skipBits(44);
                // Skips a variable-length block whose 12-bit byte count is read first.
                reader.skipBytes(reader.readBits(12));
                reader.skipBits(16);
                ArrayList entries = new ArrayList();
                while (reader.getBytePosition() < sectionEnd) {
                    // Each entry skips 48 bits, reads an 8-bit control code, skips 4 bits, then
                    // reads the 12-bit length of its descriptor loop.
                    reader.skipBits(48);
                    int controlCode = reader.readBits(8);
                    reader.skipBits(4);
                    int loopLength = reader.readBits(12);
                    int loopEnd = reader.getBytePosition() + loopLength;
                    String urlPath = null;
                    String urlBase = null;
                    while (reader.getBytePosition() < loopEnd) {
                        int tag = reader.readBits(8);
                        // Each descriptor has an 8-bit tag and an 8-bit length. descriptorEnd is
                        // fixed before the body is read, so the seek below skips tags that are not
                        // recognised.
                        int descriptorEnd = reader.readBits(8) + reader.getBytePosition();
                        if (tag == 2) {
                            int protocolId = reader.readBits(16);
                            reader.skipBits(8);
                            // In tag 2 only protocol id 3 gives a URL base. Its body repeats a
                            // length-prefixed base followed by a count of length-prefixed
                            // selectors, which are skipped, and the last base read wins.
                            if (protocolId == 3) {
                                while (reader.getBytePosition() < descriptorEnd) {
                                    int baseLength = reader.readBits(8);
                                    byte[] baseBytes = new byte[baseLength];
                                    reader.readBytes(baseBytes, baseLength);
                                    urlBase = new String(baseBytes, StandardCharsets.US_ASCII);
                                    int selectorCount = reader.readBits(8);
                                    for (int i = 0; i < selectorCount; i++) {
                                        reader.skipBytes(reader.readBits(8));
                                    }
                                }
                            }
                        } else if (tag == 21) {
                            // For tag 21 the whole remaining body is the path, read as ASCII.
                            byte[] pathBytes = new byte[descriptorEnd - reader.getBytePosition()];
                            reader.readBytes(pathBytes, descriptorEnd - reader.getBytePosition());
                            urlPath = new String(pathBytes, StandardCharsets.US_ASCII);
                        }
                        // Seeking to the recorded end realigns the reader even if the body was not
                        // fully read; positions are in bits, hence the multiplication by 8.
                        reader.setPosition(descriptorEnd * 8);
                    }
                    // The entry's loop is realigned the same way. urlBase and urlPath are declared
                    // inside the loop, so they start null for each entry.
                    reader.setPosition(loopEnd * 8);
                    if (urlBase != null && urlPath != null) {
                        // The base is followed directly by the path, with no separator added; base
                        // "x/" and path "y" give "x/y".
                        entries.add(new ControlUrl(controlCode, urlBase.concat(urlPath)));
                    }
                }
                // An empty list yields null, not an empty bundle.
                if (entries.isEmpty()) {
                    return null;
                }
                return new MetadataBundle(entries);
            default:
                ByteReader byteReader = new ByteReader(byteBuffer.array(), byteBuffer.limit());
                String scheme = byteReader.readString();
                // getClass() serves as a null check, throwing if the string is null.
                scheme.getClass();
                String value = byteReader.readString();
                value.getClass();
                long duration = byteReader.readLong();
                long id = byteReader.readLong();
                // The bytes from the reader's position after the two longs up to its limit become
                // the payload, copied into a new array.
                byte[] payload = byteReader.data;
                return new MetadataBundle(new MetadataItem[]{new EventRecord(scheme, value, duration, id, Arrays.copyOfRange(payload, byteReader.position, byteReader.limit))});
        }
    }
}
