/*
 * Sets a target's health to its current health minus the damage. The damage is the amount after
 * SkillManager's skills have processed it as source true_hurt.
 */
package ixbenor.abilities;

import ixbenor.skills.SkillManager;

import net.minecraft.world.entity.LivingEntity;

/**
 * TRUE_HURT 真实伤害
 * 直接扣除生命值，不触发受伤事件、无视护甲
 */
public class TrueHurt {

    /**
     * 对目标造成真实伤害，先交由目标的技能处理（伤害来源 "true_hurt"）
     */
    public static void apply(LivingEntity target, float amount) {
        float health = target.m_21223_();
        float damage = SkillManager.processDamage(target, "true_hurt", amount, health, health - amount, true);
        // setHealth clamps the result, so damage larger than the health leaves 0.
        target.m_21153_(health - damage);
    }
}
