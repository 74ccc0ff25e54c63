// Stand-in for the realtime database SDK's exception: an unchecked error about the database, its
// settings or a path.
package unnamed;

public class DatabaseAccessException extends RuntimeException {
    public DatabaseAccessException(String message) {
        super(message);
    }
}
