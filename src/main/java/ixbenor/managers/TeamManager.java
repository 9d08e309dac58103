/*
 * Records, per mod id, the abilities that mod's creatures get, and answers whether an entity has
 * one. An entity's mod id is the namespace of its type's registry key. The static check also needs
 * the config switch to be on.
 */
package ixbenor.managers;

import ixbenor.config.SuperCreatureConfig;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * 队伍管理器
 * 记录各模组拥有的超能生物能力
 */
public class TeamManager {
    private static final TeamManager INSTANCE = new TeamManager();

    /**
     * 超能生物能力类型
     */
    public enum SuperCreatureType { TRUE_HURT, LEARN_HURT }

    /**
     * A mod with no entry has no abilities.
     */
    private final Map<String, Set<SuperCreatureType>> modSuperCreatureTypes = new HashMap<>();

    public static TeamManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取实体所属模组的 id（实体类型注册名的命名空间）
     */
    public String getEntityModId(Entity entity) {
        // For an entity of type spore:infected this returns spore.
        return EntityType.m_20613_(entity.m_6095_()).m_135827_();
    }

    /**
     * 为模组添加一种超能生物能力
     */
    public void addSuperCreatureType(String modId, SuperCreatureType type) {
        modSuperCreatureTypes.computeIfAbsent(modId, k -> EnumSet.noneOf(SuperCreatureType.class)).add(type);
    }

    /**
     * 检查模组是否拥有该能力
     */
    public boolean hasSuperCreatureType(String modId, SuperCreatureType type) {
        // An unknown mod id falls back to an empty set, so the answer is false instead of an
        // error.
        return modSuperCreatureTypes.getOrDefault(modId, Set.of()).contains(type);
    }

    /**
     * 是否启用超能生物功能
     */
    public static boolean isSuperCreatureEnabled() {
        return SuperCreatureConfig.ENABLE_SUPER_CREATURE.get();
    }

    /**
     * 检查实体是否拥有该超能生物能力（功能启用且其模组拥有该能力）
     */
    public static boolean hasSuperCreatureAbility(Entity entity, SuperCreatureType type) {
        // The switch is read first, so when it is off the entity's type is never looked up.
        return isSuperCreatureEnabled() && INSTANCE.hasSuperCreatureType(INSTANCE.getEntityModId(entity), type);
    }
}
