/*
 * A shared counter, where active() is true whenever depth is above zero.
 */
package revival.spiderqueen.client;

public final class InventoryPreview {
    public static int depth;

    public static boolean active() { return depth > 0; }
}
