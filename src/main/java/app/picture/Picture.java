package app.picture;

import util.HashUtil;

import media.MetadataBuilder;
import media.MetadataEntry;
import media.MimeTypeUtil;

import mediautil.ByteReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A picture metadata frame.
 */
public final class Picture implements MetadataEntry {

  /** The type of the picture. */
  public final int pictureType;
  /** The mime type of the picture. */
  public final String mimeType;
  /** A description of the picture. */
  public final String description;
  /** The width of the picture. */
  public final int width;
  /** The height of the picture. */
  public final int height;
  /** The color depth of the picture. */
  public final int colorDepth;
  /** The number of colors used. */
  public final int colorCount;
  /** The picture data. */
  public final byte[] data;

  /**
   * Fields are read in a fixed order: type, length-prefixed ASCII mime type, length-prefixed UTF-8
   * description, four dimensions, then length-prefixed picture data. Moving any read shifts every
   * later field.
   */
  public static Picture read(ByteReader input) {
    int pictureType = input.readInt();
    int mimeTypeLength = input.readInt();
    String mimeType = input.readString(mimeTypeLength, StandardCharsets.US_ASCII);
    mimeType = MimeTypeUtil.normalize(mimeType);

    int descriptionLength = input.readInt();
    String description = input.readString(descriptionLength, StandardCharsets.UTF_8);

    int width = input.readInt();
    int height = input.readInt();
    int colorDepth = input.readInt();
    int colorCount = input.readInt();
    int pictureDataLength = input.readInt();

    byte[] pictureData = readPictureData(input, pictureDataLength);

    return new Picture(
        pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  /**
   * Reads {@code length} bytes, growing the buffer as data is actually read so that the
   * allocation follows the bytes present rather than the declared length alone.
   */
  private static byte[] readPictureData(ByteReader input, int length) {
    // The buffer starts at no more than 8192 bytes and doubles until it reaches length. For 20000
    // bytes, the reads are 8192, 8192, then 3616, and the buffer grows to 16384, then 20000. A
    // negative length makes this allocation throw.
    byte[] buffer = new byte[Math.min(length, 8192)];
    int read = 0;
    while (read < length) {
      if (read == buffer.length) {
        // Doubling in long keeps it from overflowing int before it is capped at length.
        buffer = Arrays.copyOf(buffer, (int) Math.min((long) length, 2L * buffer.length));
      }
      int chunk = buffer.length - read;
      input.readBytes(buffer, read, chunk);
      read += chunk;
    }
    return buffer;
  }

  public Picture(
      int pictureType,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    // The array is stored as given, so later writes to it change equals and hashCode.
    this.data = pictureData;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Picture other = (Picture) o;
    return pictureType == other.pictureType
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    // 527 is 17 * 31. Fields enter the hash in the same order equals compares them.
    int result = (527 + pictureType) * 31;
    result = HashUtil.accumulate(mimeType, result, 31);
    result = ((((HashUtil.accumulate(description, result, 31) + width) * 31 + height) * 31 + colorDepth) * 31 + colorCount) * 31;
    // Hashes the array's contents, which matches the Arrays.equals comparison in equals.
    return Arrays.hashCode(data) + result;
  }

  @Override
  public final void populateMetadata(MetadataBuilder builder) {
    builder.setArtwork(data, pictureType);
  }

  @Override
  public final String toString() {
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }
}
