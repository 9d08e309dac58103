package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's DamageSource: a message id and the attacking entity, or null. */
public class DamageSource {
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    /** getMsgId */
    public String m_19385_() {
        return msgId;
    }

    /** getEntity */
    public Entity m_7639_() {
        return entity;
    }
}
