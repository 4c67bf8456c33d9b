package java.awt;

/**
 * Declares an empty type with no members, usable only as a name.
 */
public class GraphicsConfiguration {
}
