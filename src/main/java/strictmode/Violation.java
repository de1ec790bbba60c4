package strictmode;

/** A fragment strict-mode violation, thrown when its policy asks for death. */
public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
