package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's Mod: marks a mod's main class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    /** Marks a class whose static listeners go on an event bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        enum Bus { FORGE, MOD }
    }
}
