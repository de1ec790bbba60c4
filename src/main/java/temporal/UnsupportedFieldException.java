package temporal;

/** Thrown when a field cannot be read from a value, or does not fit the type asked for. */
public class UnsupportedFieldException extends RuntimeException {
    public UnsupportedFieldException(String message) {
        super(message);
    }
}
