/*
 * Declares the Forge config spec for the super creature mechanic and fallback getters for the two
 * LEARN_HURT settings. A static block defines six entries on one shared builder inside one section
 * and then builds SPEC, so each entry must be defined before that build. The getters read live
 * values through a helper that falls back to a fixed default.
 */
package ixbenor.config;

import ixbenor.InfTeamMod;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 超能生物配置类
 * 管理Super Creature机制的相关配置参数
 */
public class SuperCreatureConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // 超能生物配置值
    public static final ForgeConfigSpec.ConfigValue<Double> LOW_HEALTH_THRESHOLD; // 低血量阈值
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_KILLS_LOW_HEALTH; // 低血量生物最小击杀数
    public static final ForgeConfigSpec.ConfigValue<Integer> MIN_KILLS_HIGH_HEALTH; // 高血量生物最小击杀数
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_SUPER_CREATURE; // 是否启用超能生物功能

    // LEARN_HURT 技能配置
    public static final ForgeConfigSpec.ConfigValue<Integer> LEARN_HURT_MAX_ADAPTATIONS; // 最大适应次数
    public static final ForgeConfigSpec.ConfigValue<Double> LEARN_HURT_DAMAGE_REDUCTION_RATE; // 每次适应的伤害减少率

    static {
        // Entries below nest under this section until pop, which must come before build.
        BUILDER.push("Super Creature Configuration");

        ENABLE_SUPER_CREATURE = BUILDER
                .comment("是否启用 Super Creature 功能")
                .define("enableSuperCreature", true);

        LOW_HEALTH_THRESHOLD = BUILDER
                .comment("低血量阈值，用于确定生物的最小击杀数")
                .defineInRange("lowHealthThreshold", 15.0, 1.0, 100.0);

        MIN_KILLS_LOW_HEALTH = BUILDER
                .comment("低血量生物的最小击杀数")
                .defineInRange("minKillsLowHealth", 3, 1, 10);

        MIN_KILLS_HIGH_HEALTH = BUILDER
                .comment("高血量生物的最小击杀数")
                .defineInRange("minKillsHighHealth", 5, 1, 10);

        // LEARN_HURT 技能配置
        LEARN_HURT_MAX_ADAPTATIONS = BUILDER
                .comment("LEARN_HURT 技能的最大适应次数")
                .defineInRange("learnHurtMaxAdaptations", 10, 1, 100);

        // A rate above 0.1 lets fewer adaptations push the skill's factor, 1 minus count times
        // rate, below zero; for example 0.5 at count 3 gives -0.5, which the skill clamps to 0.
        LEARN_HURT_DAMAGE_REDUCTION_RATE = BUILDER
                .comment("LEARN_HURT 每次适应的伤害减少率")
                .defineInRange("learnHurtDamageReductionRate", 0.1, 0.01, 0.5);

        BUILDER.pop();

        // Built last so SPEC holds all six entries; anything defined after this would be missing
        // from it.
        SPEC = BUILDER.build();
    }

    /**
     * 获取 LEARN_HURT 技能的最大适应次数（安全方法）
     */
    public static int getLearnHurtMaxAdaptations() {
        // The fallback 10 equals the entry's default, so an unloaded config gives the same value
        // as an unedited one.
        return getConfigValueSafely(LEARN_HURT_MAX_ADAPTATIONS, 10);
    }

    /**
     * 获取 LEARN_HURT 技能的伤害减少率（安全方法）
     */
    public static double getLearnHurtDamageReductionRate() {
        return getConfigValueSafely(LEARN_HURT_DAMAGE_REDUCTION_RATE, 0.1);
    }

    /**
     * 通用安全获取配置值方法
     * @param configValue 配置项
     * @param defaultValue 默认值
     * @param <T> 配置值类型
     * @return 配置值或默认值
     */
    private static <T> T getConfigValueSafely(ForgeConfigSpec.ConfigValue<T> configValue, T defaultValue) {
        try {
            // 检查是否已加载
            if (configValue == null) {
                return defaultValue;
            }
            return configValue.get();
        } catch (IllegalStateException e) {
            // Reading before the config is loaded raises IllegalStateException, which is logged
            // and answered with the fallback instead of propagating to the damage code.
            InfTeamMod.LOGGER.warn("配置未加载，使用默认值: {}", defaultValue);
            return defaultValue;
        }
    }
}
