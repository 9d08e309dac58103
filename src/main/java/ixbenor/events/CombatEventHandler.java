/*
 * Listens on the Forge event bus for two combat events. An attack from a living entity whose mod
 * id is spore and that has the TRUE_HURT ability applies TrueHurt with value 4 to the target
 * without cancelling the attack. Every hurt event has its amount replaced by the result of
 * SkillManager.processDamage for the hurt entity.
 */
package ixbenor.events;

import ixbenor.abilities.TrueHurt;
import ixbenor.managers.TeamManager;
import ixbenor.skills.SkillManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 战斗事件统一处理器
 * 管理所有战斗相关的事件处理
 */
@Mod.EventBusSubscriber(modid = "ixbenor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CombatEventHandler {

    /**
     * 处理攻击事件
     * 在LivingAttackEvent触发时,如果是spore模组的生物,则对攻击目标应用TrueHurt
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // 检查攻击者是否是spore模组的生物
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            LivingEntity target = event.getEntity();

            // 如果是spore模组生物,对被攻击者应用TrueHurt
            if (isSporeModWithTrueHurt(attacker)) {
                // 对被攻击者应用TrueHurt,数值为4
                TrueHurt.apply(target, 4.0f);
            }
        }
    }

    /**
     * 处理受伤事件
     * 把伤害交给受伤生物的技能处理（如 LEARN_HURT），伤害来源为其消息 id
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        float health = target.m_21223_();
        // The new health is only projected as health minus amount, so 20 and 5 give 15; false
        // makes skills judge the hit by amount rather than by that difference.
        event.setAmount(SkillManager.processDamage(target, event.getSource().m_19385_(), event.getAmount(),
                health, health - event.getAmount(), false));
    }

    /**
     * 检查生物是否是spore模组且具有TRUE_HURT能力
     */
    private static boolean isSporeModWithTrueHurt(LivingEntity entity) {
        TeamManager manager = TeamManager.getInstance();
        String modId = manager.getEntityModId(entity);
        // A null mod id fails the equals check, so entities without one never apply TrueHurt.
        return "spore".equals(modId) &&
               TeamManager.hasSuperCreatureAbility(entity, TeamManager.SuperCreatureType.TRUE_HURT);
    }
}
