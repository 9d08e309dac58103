/*
 * Works out an RGB color from a damage source name and an adaptation ratio, and stores it as an
 * int in the entity's persistent data.
 */
package ixbenor.managers;

import java.awt.Color;

import net.minecraft.world.entity.LivingEntity;

/**
 * 伤害适应颜色管理器
 * 按伤害来源与适应程度计算颜色，存入实体持久数据供渲染使用
 */
public class AdaptationColorManager {
    private static final AdaptationColorManager INSTANCE = new AdaptationColorManager();
    private static final String NBT_KEY_COLOR = "LearnHurt_AdaptationColor";

    public static AdaptationColorManager getInstance() {
        return INSTANCE;
    }

    /**
     * 更新实体的适应颜色：色相取自伤害来源，饱和度为适应次数/最大适应次数
     */
    public void updateEntityColor(LivingEntity entity, String damageSource, int adaptations, int maxAdaptations) {
        // floorMod keeps the hue in 0..359 even when hashCode is negative, so the same source name
        // always gives the same hue.
        float hue = Math.floorMod(damageSource.hashCode(), 360) / 360.0f;
        // With 0 adaptations the saturation is 0 (white), and at the maximum it is full color. The
        // mask drops the alpha byte that HSBtoRGB sets.
        int rgb = Color.HSBtoRGB(hue, (float) adaptations / maxAdaptations, 1.0f) & 0xFFFFFF;
        entity.getPersistentData().m_128405_(NBT_KEY_COLOR, rgb);
    }
}
