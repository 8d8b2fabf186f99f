/*
 * Immutable pair of display width and height with value equality, so two instances with the same
 * sides compare equal and hash alike.
 */
package ads.core;

/** Width and height of the display. */
public final class DisplaySize {

    public final int width;
    public final int height;

    public DisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplaySize)) return false;
        DisplaySize o = (DisplaySize) other;
        return width == o.width && height == o.height;
    }

    @Override
    public int hashCode() {
        // Width times 31 plus height; for 1080 by 1920 that gives 33480 + 1920 = 35400.
        return Integer.hashCode(width) * 31 + Integer.hashCode(height);
    }

    @Override
    public String toString() {
        return "DisplaySize(width=" + width + ", height=" + height + ")";
    }
}
