package ixbenor.skills;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * 技能基类
 */
public abstract class AbstractSkill {

    /**
     * 技能 id
     */
    public abstract String getSkillId();

    /**
     * 技能是否作用于该实体
     */
    public abstract boolean shouldApply(LivingEntity entity);

    /**
     * 处理实体受到的伤害，返回处理后的伤害值
     */
    public abstract float processDamage(LivingEntity target, String damageSource,
                                        float amount, float originalHealth, float newHealth,
                                        boolean isSetHealthReduction);

    /**
     * 保存技能数据到 NBT
     */
    public abstract void saveData(LivingEntity entity, CompoundTag nbt);

    /**
     * 从 NBT 读取技能数据
     */
    public abstract void loadData(LivingEntity entity, CompoundTag nbt);
}
