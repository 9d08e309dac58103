package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Forge's ForgeConfigSpec: typed values with defaults, read from a night-config Config. */
public class ForgeConfigSpec {
    private Config config;

    public void setConfig(Config config) {
        this.config = config;
    }

    /** Defines values under the pushed path. */
    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Discards the comment text, unlike Forge, whose spec keeps it to write into the config
         * file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return value(name, defaultValue, defaultValue.getClass()::isInstance);
        }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return value(name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return value(name, defaultValue, v -> v instanceof Double d && d >= min && d <= max);
        }

        private <T> ConfigValue<T> value(String name, T defaultValue, Predicate<Object> valid) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            return new ConfigValue<>(spec, valuePath, defaultValue, valid);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    /** One value: the default where the config lacks it, holds another type or is out of range. */
    public record ConfigValue<T>(ForgeConfigSpec spec, List<String> path, T defaultValue, Predicate<Object> valid) {
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            Object value = spec.config.get(path);
            return valid.test(value) ? (T) value : defaultValue;
        }
    }
}
