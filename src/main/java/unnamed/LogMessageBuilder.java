package unnamed;

/** Builds a log message. */
public class LogMessageBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
