/*
 * Gives entities of mods flagged with LEARN_HURT a resistance per damage source that grows with
 * each damaging hit. Counts live in a compound tag under a fixed key in the entity's persistent
 * data, keyed by the source string. processDamage reads the count, scales the damage down and
 * raises the count when the hit did damage, and at the configured maximum it returns 0.
 * shouldApply gates the skill on the global switch and the mod's type, and saveData and loadData
 * copy the count tag to and from another tag.
 */
package ixbenor.skills;

import ixbenor.config.SuperCreatureConfig;
import ixbenor.managers.AdaptationColorManager;
import ixbenor.managers.TeamManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * LEARN_HURT 自适应技能
 * 记录生物收到的不同类型伤害，每次受到后适应并减少该类型伤害
 * 达到最大适应次数后，该类型伤害变为免疫
 */
public class LearnHurtSkill extends AbstractSkill {

    private static final String SKILL_ID = "learn_hurt";
    private static final String NBT_KEY_ADAPTATION_COUNTS = "LearnHurt_AdaptationCounts";

    @Override
    public String getSkillId() {
        return SKILL_ID;
    }

    @Override
    public boolean shouldApply(LivingEntity entity) {
        // 检查是否启用超能生物机制
        if (!TeamManager.isSuperCreatureEnabled()) {
            return false;
        }

        // 检查实体的模组是否有 LEARN_HURT 能力
        TeamManager manager = TeamManager.getInstance();
        String modId = manager.getEntityModId(entity);
        return manager.hasSuperCreatureType(modId, TeamManager.SuperCreatureType.LEARN_HURT);
    }

    @Override
    public float processDamage(LivingEntity target, String damageSource,
                               float amount, float originalHealth, float newHealth,
                               boolean isSetHealthReduction) {

        // 获取或创建适应计数
        CompoundTag adaptationCounts = getAdaptationCounts(target);
        // A source with no entry reads as 0, so the first hit of a new type is not reduced.
        int currentAdaptations = adaptationCounts.m_128451_(damageSource);

        // 从配置获取最大适应次数和伤害减少率
        int maxAdaptations = SuperCreatureConfig.getLearnHurtMaxAdaptations();
        // Both limits are read on every hit, so a config change applies to stored counts; lowering
        // the maximum below a stored count makes that source immune at once.
        double reductionRatePerAdaptation = SuperCreatureConfig.getLearnHurtDamageReductionRate();

        // 如果已达到最大适应次数，完全免疫该类型伤害
        if (currentAdaptations >= maxAdaptations) {
            // 免疫此类型伤害，不造成任何伤害
            return 0.0f;
        }

        // 计算基于适应次数的伤害减少
        float adaptedAmount = calculateAdaptedDamage(amount, currentAdaptations, reductionRatePerAdaptation, maxAdaptations);

        // 检查本次是否造成了伤害，如果造成则适应
        boolean dealtDamage = checkShouldAdapt(amount, originalHealth, newHealth, isSetHealthReduction);

        // Only hits that did damage teach the entity, and the amount returned uses the count from
        // before this hit. With defaults 10 and 0.1, the hit at count 9 deals 10% and raises the
        // count to 10, so the next one returns 0.
        if (dealtDamage && currentAdaptations < maxAdaptations) {
            currentAdaptations++;
            adaptationCounts.m_128405_(damageSource, currentAdaptations);
            // 保存到实体
            saveAdaptationCounts(target, adaptationCounts);

            // 更新伤害适应颜色
            AdaptationColorManager.getInstance()
                .updateEntityColor(target, damageSource, currentAdaptations, maxAdaptations);
        }

        return adaptedAmount;
    }

    /**
     * 计算适应后的伤害值
     * 每适应一次按减少率降低伤害，超过5,000,000的伤害额外减少30%，结果不小于0
     */
    private float calculateAdaptedDamage(float originalAmount, int currentAdaptations,
                                        double reductionRate, int maxAdaptations) {
        // 按适应次数乘以减少率降低伤害
        float adaptedDamage = originalAmount * (1.0f - (float)(currentAdaptations * reductionRate));

        // 超大伤害额外减少30%
        if (originalAmount > 5000000) { // 大伤害基数
            // Example: 6,000,000 damage at 0 adaptations becomes 6,000,000 times 0.7, about
            // 4,200,000.
            float extraReduction = 0.3f; // 额外减少30%
            adaptedDamage *= (1.0f - extraReduction);
        }

        // The clamp matters when count times rate exceeds 1; rate 0.5 and count 3 give a factor of
        // -0.5 and so 0 damage.
        return Math.max(0, adaptedDamage);
    }

    /**
     * 检查本次是否造成了伤害，如果造成伤害则返回true
     */
    private boolean checkShouldAdapt(float amount, float originalHealth, float newHealth, boolean isSetHealthReduction) {
        // The health path serves callers that report a real health change; CombatEventHandler
        // passes false, so there only a positive amount counts.
        if (isSetHealthReduction) {
            // 通过血量变化判断是否造成了伤害
            float healthReduction = originalHealth - newHealth;
            return healthReduction > 0;
        } else {
            // 否则通过伤害金额判断
            return amount > 0;
        }
    }

    /**
     * 获取适应计数map
     */
    private CompoundTag getAdaptationCounts(LivingEntity entity) {
        CompoundTag persistentData = entity.getPersistentData();
        // Stores an empty child tag on first use, so later reads and writes go to a tag held by
        // the entity.
        if (!persistentData.m_128425_(NBT_KEY_ADAPTATION_COUNTS, 10)) { // 10 = CompoundTag
            persistentData.m_128365_(NBT_KEY_ADAPTATION_COUNTS, new CompoundTag());
        }
        return persistentData.m_128469_(NBT_KEY_ADAPTATION_COUNTS);
    }

    /**
     * 保存适应计数到实体
     */
    private void saveAdaptationCounts(LivingEntity entity, CompoundTag adaptationCounts) {
        entity.getPersistentData().m_128365_(NBT_KEY_ADAPTATION_COUNTS, adaptationCounts);
    }

    @Override
    public void saveData(LivingEntity entity, CompoundTag nbt) {
        CompoundTag adaptationCounts = getAdaptationCounts(entity);
        nbt.m_128365_(NBT_KEY_ADAPTATION_COUNTS, adaptationCounts);
    }

    @Override
    public void loadData(LivingEntity entity, CompoundTag nbt) {
        // A tag without the key leaves the entity's current counts as they are rather than
        // clearing them.
        if (nbt.m_128425_(NBT_KEY_ADAPTATION_COUNTS, 10)) { // 10 = CompoundTag
            CompoundTag adaptationCounts = nbt.m_128469_(NBT_KEY_ADAPTATION_COUNTS);
            entity.getPersistentData().m_128365_(NBT_KEY_ADAPTATION_COUNTS, adaptationCounts);
        }
    }

    /**
     * 重置特定伤害类型的适应
     */
    public void resetAdaptation(LivingEntity entity, String damageSource) {
        CompoundTag adaptationCounts = getAdaptationCounts(entity);
        // Removing the key makes the count read as 0 again, so that source deals full damage until
        // it is learned anew.
        adaptationCounts.m_128473_(damageSource);
        saveAdaptationCounts(entity, adaptationCounts);
    }

    /**
     * 获取指定伤害类型的适应次数
     */
    public int getAdaptationCount(LivingEntity entity, String damageSource) {
        CompoundTag adaptationCounts = getAdaptationCounts(entity);
        return adaptationCounts.m_128451_(damageSource);
    }
}
