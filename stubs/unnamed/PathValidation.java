// Stand-in for the realtime database SDK's path validation: path keys may not hold . # $ [ ]
package unnamed;

public class PathValidation {
    public static void validatePath(String path) {
        for (char c : path.toCharArray()) {
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']') {
                throw new DatabaseAccessException(
                        "Invalid path: \"" + path + "\". Paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }
}
