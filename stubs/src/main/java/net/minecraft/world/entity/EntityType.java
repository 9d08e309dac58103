package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's EntityType, made from its id. */
public class EntityType<T extends Entity> {
    private final ResourceLocation key;

    public EntityType(String id) {
        key = new ResourceLocation(id);
    }

    /** getKey */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        return type.key;
    }
}
