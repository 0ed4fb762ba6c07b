package stream;

/** A source of bytes. */
public interface ByteSource {
}
