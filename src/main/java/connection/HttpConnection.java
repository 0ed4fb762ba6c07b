package connection;

/** Marker type of the network call contract. */
public interface HttpConnection {
}
