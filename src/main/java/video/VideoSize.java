/*
 * Immutable width, height and pixel ratio, with value equality supplied by the record.
 */
package video;

public record VideoSize(int width, int height, float pixelRatio) {}
