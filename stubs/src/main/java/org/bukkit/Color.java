// Stand-in for the Bukkit API: an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color AQUA = new Color(0x00FFFF);
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color FUCHSIA = new Color(0xFF00FF);
    public static final Color NAVY = new Color(0x000080);
    public static final Color PURPLE = new Color(0x800080);
    public static final Color TEAL = new Color(0x008080);
    public static final Color WHITE = new Color(0xFFFFFF);
    public static final Color YELLOW = new Color(0xFFFF00);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int rgb) {
        this(rgb >> 16, rgb >> 8 & 0xFF, rgb & 0xFF);
    }

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Blends this colour with the given ones: each channel is their average. */
    public Color mixColors(Color... colors) {
        // Each channel is rounded down; Bukkit's mixColors also scales the averages by a gain
        // factor taken from each colour's brightest channel.
        int r = red, g = green, b = blue;
        for (Color color : colors) {
            r += color.red;
            g += color.green;
            b += color.blue;
        }
        int count = colors.length + 1;
        return new Color(r / count, g / count, b / count);
    }

    @Override
    public String toString() {
        return String.format("#%02X%02X%02X", red, green, blue);
    }
}
