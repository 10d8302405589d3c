// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public Builder translation(String key) { return this; }
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public BooleanValue define(String path, boolean value) { return init(new BooleanValue(), value); }
        /**
         * min and max are dropped here; Forge keeps them to correct the file on load.
         */
        public IntValue defineInRange(String path, int value, int min, int max) { return init(new IntValue(), value); }
        public DoubleValue defineInRange(String path, double value, double min, double max) { return init(new DoubleValue(), value); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }

        private <T, V extends ConfigValue<T>> V init(V config, T value) {
            config.set(value);
            return config;
        }
    }

    public static class ConfigValue<T> {
        private T value;

        /**
         * Forge's get throws before the config is loaded; this one never does.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
