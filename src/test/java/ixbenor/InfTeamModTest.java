/*
 * Tests the mod end to end: each test writes the config file, builds InfTeamMod, registers
 * CombatEventHandler, and hits creatures that start at 20 health, then checks the health left and
 * the adaptation counts.
 */
package ixbenor;

import static ixbenor.config.SuperCreatureConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ixbenor.events.CombatEventHandler;
import ixbenor.skills.LearnHurtSkill;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

/** The mod started as the host starts it, on a given config file; creatures hurt through m_6469_. */
class InfTeamModTest {
    /**
     * This is a separate instance, yet it reads the counts SkillManager's instance recorded,
     * because the counts go with the entity passed in.
     */
    final LearnHurtSkill skill = new LearnHurtSkill();

    /**
     * Each call rewrites the file and rebuilds the mod, so a later call changes the config partway
     * through a test.
     */
    static void start(String config) throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/ixbenor-common.toml"), "[\"Super Creature Configuration\"]\n" + config);
        new InfTeamMod();
        MinecraftForge.EVENT_BUS.register(CombatEventHandler.class);
    }

    static LivingEntity mob(String type) {
        return new LivingEntity(new EntityType<>(type), 20);
    }

    static float hit(LivingEntity target, LivingEntity attacker, String source, float amount) {
        target.m_6469_(new DamageSource(source, attacker), amount);
        return target.m_21223_();
    }

    @Test
    void config() throws Exception {
        // With no config set, the getters still return their defaults.
        SPEC.setConfig(null);
        assertEquals(10, getLearnHurtMaxAdaptations());
        assertEquals(0.1, getLearnHurtDamageReductionRate());
        // The string "x" is not an int, so the getter gives the default 3. The value 0.9 is
        // likewise refused and 0.1 is kept.
        start("learnHurtMaxAdaptations = 5\nlearnHurtDamageReductionRate = 0.9\nminKillsLowHealth = \"x\"");
        assertEquals(5, getLearnHurtMaxAdaptations());
        assertEquals(0.1, getLearnHurtDamageReductionRate());
        assertEquals(3, MIN_KILLS_LOW_HEALTH.get());
    }

    @Test
    void trueHurtFromSporeAttackersAdaptedToByLearnHurt() throws Exception {
        start("");
        LivingEntity pig = mob("minecraft:pig");
        // A spore attacker's hit of 2 costs 6 health (20 to 14). A zombie's hit and a fall cost
        // exactly 2.
        assertEquals(14, hit(pig, mob("spore:infected"), "mob", 2));
        assertEquals(12, hit(pig, mob("minecraft:zombie"), "mob", 2));
        assertEquals(10, hit(pig, null, "fall", 2));
        LivingEntity spore = mob("spore:b");
        assertEquals(14, hit(spore, mob("spore:a"), "mob", 2), 1e-4);
        // The same hit again costs 5.4 instead of 6, which is a tenth less.
        assertEquals(8.6, hit(spore, mob("spore:a"), "mob", 2), 1e-4);
        assertEquals(2, skill.getAdaptationCount(spore, "true_hurt"));
        start("enableSuperCreature = false");
        // With the switch off, the spore attacker's hit costs only 2 (10 to 8).
        assertEquals(8, hit(pig, mob("spore:infected"), "mob", 2));
    }

    @Test
    void learnHurtAdaptsPerSourceUntilImmune() throws Exception {
        // With a maximum of 2, falls cost 2, then 1.8, then nothing once the count reaches 2. Lava
        // is counted separately and costs the full 2.
        start("learnHurtMaxAdaptations = 2");
        LivingEntity spore = mob("spore:infected"), pig = mob("minecraft:pig");
        assertEquals(18, hit(spore, null, "fall", 2), 1e-4);
        assertEquals(16.2, hit(spore, null, "fall", 2), 1e-4);
        assertEquals(16.2, hit(spore, null, "fall", 2), 1e-4);
        assertEquals(14.2, hit(spore, null, "lava", 2), 1e-4);
        hit(pig, null, "fall", 2);
        // A pig is not a spore creature, so both falls cost the full 2.
        assertEquals(16, hit(pig, null, "fall", 2));
        CompoundTag nbt = new CompoundTag();
        skill.saveData(spore, nbt);
        // Loading the spore's saved data copies its counts onto the pig.
        skill.loadData(pig, nbt);
        assertEquals(2, skill.getAdaptationCount(pig, "fall"));
        skill.resetAdaptation(pig, "fall");
        assertEquals(0, skill.getAdaptationCount(pig, "fall"));
    }
}
