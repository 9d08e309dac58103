package net.minecraft.server;

import ixbenor.InfTeamMod;
import ixbenor.events.CombatEventHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for the game server's start: does the mod loader's part, then plays attacks from standard input,
 * "ATTACKER TARGET SOURCE AMOUNT" a line (entity types as namespace:path, "-" for no attacker).
 */
public class Main {
    private static final Map<String, LivingEntity> ENTITIES = new HashMap<>();

    public static void main(String[] args) {
        new InfTeamMod();
        MinecraftForge.EVENT_BUS.register(CombatEventHandler.class);
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String attacker = in.next(), target = in.next(), source = in.next();
            LivingEntity hurt = entity(target);
            hurt.m_6469_(new DamageSource(source, attacker.equals("-") ? null : entity(attacker)), Float.parseFloat(in.next()));
            System.out.println(target + " health " + hurt.m_21223_() + " " + hurt.getPersistentData());
        }
    }

    private static LivingEntity entity(String type) {
        return ENTITIES.computeIfAbsent(type, id -> new LivingEntity(new EntityType<>(id), 20));
    }
}
