/*
 * Sets the mod up at construction: reads the common config from ixbenor-common.toml into
 * SuperCreatureConfig.SPEC. It then records in the TeamManager singleton that creatures whose
 * entity type has the namespace spore get both abilities.
 */
package ixbenor;

import ixbenor.config.SuperCreatureConfig;
import ixbenor.managers.TeamManager;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模组主类
 * 注册配置并设置超能生物
 */
@Mod("ixbenor")
public class InfTeamMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("ixbenor");

    public InfTeamMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SuperCreatureConfig.SPEC, "ixbenor-common.toml");

        // spore 模组的生物获得 TRUE_HURT 与 LEARN_HURT 能力
        TeamManager manager = TeamManager.getInstance();
        // Calling this once per type builds up the set for spore. Adding the same type twice keeps
        // one entry, because the set is an EnumSet.
        manager.addSuperCreatureType("spore", TeamManager.SuperCreatureType.TRUE_HURT);
        manager.addSuperCreatureType("spore", TeamManager.SuperCreatureType.LEARN_HURT);
    }
}
