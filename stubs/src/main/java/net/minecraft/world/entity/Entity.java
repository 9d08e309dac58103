/*
 * Holds only a type and persistent data, unlike Minecraft's Entity.
 */
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft's Entity, with Forge's persistent data. */
public class Entity {
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
