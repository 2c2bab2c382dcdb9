// Stand-in for the Bukkit API: how a firework bursts.
package org.bukkit;

public final class FireworkEffect {
    public enum Type { BALL_LARGE }

    private final Color color;
    private final Color fade;
    private final Type type;

    private FireworkEffect(Color color, Color fade, Type type) {
        this.color = color;
        this.fade = fade;
        this.type = type;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "colour " + color + ", fade " + fade + ", type " + type;
    }

    public static final class Builder {
        private Color color;
        private Color fade;
        private Type type;

        /**
         * Replaces any earlier colour; Bukkit's builder adds each colour to a list.
         */
        public Builder withColor(Color color) {
            this.color = color;
            return this;
        }

        public Builder withFade(Color fade) {
            this.fade = fade;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public FireworkEffect build() {
            return new FireworkEffect(color, fade, type);
        }
    }
}
