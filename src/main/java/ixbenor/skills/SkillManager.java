/*
 * Passes damage through the skills in list order. Each skill that applies to the target receives
 * the amount left by the skill before it.
 */
package ixbenor.skills;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

/**
 * 技能管理器
 * 把生物受到的伤害交给适用的技能处理
 */
public class SkillManager {
    /**
     * A single, fixed LearnHurtSkill instance is used for every entity.
     */
    private static final List<AbstractSkill> SKILLS = List.of(new LearnHurtSkill());

    /**
     * 依次交给每个适用的技能处理伤害，返回处理后的伤害值
     */
    public static float processDamage(LivingEntity target, String damageSource, float amount,
                                      float originalHealth, float newHealth, boolean isSetHealthReduction) {
        for (AbstractSkill skill : SKILLS) {
            if (skill.shouldApply(target)) {
                amount = skill.processDamage(target, damageSource, amount, originalHealth, newHealth, isSetHealthReduction);
            }
        }
        // If no skill applies, the input amount comes back unchanged.
        return amount;
    }
}
