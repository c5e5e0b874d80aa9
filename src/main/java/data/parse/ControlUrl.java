/*
 * Immutable metadata entry that pairs the 8-bit control code read by TableDecoder with a URL built
 * from a base and a path.
 */
package data.parse;

import metadata.MetadataItem;

public final class ControlUrl implements MetadataItem {
    public final int controlCode;
    public final String url;

    public ControlUrl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }
}
