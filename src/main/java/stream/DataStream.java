package stream;

/** The stream a network call writes its request to. */
public interface DataStream {
}
