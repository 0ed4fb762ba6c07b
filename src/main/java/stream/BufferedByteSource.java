package stream;

/** A buffered source of bytes. */
public interface BufferedByteSource extends ByteSource {
}
