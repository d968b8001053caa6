package com.alverex.bossmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Shared server-side helpers: advancement awards and the global flight switch. Registered on the
 * Forge bus by the mod constructor.
 */
public class DivineHandler {

    /**
     * Global switch read by ShadowFlightHandler: while on, the admin keeps flight without the blade.
     */
    static boolean flightEnabled = true;

    public static boolean isFlightEnabled() {
        return flightEnabled;
    }

    /**
     * Awards every remaining criterion of bossmod:id. Only server players have advancements, so the
     * client side and an id with no advancement do nothing.
     */
    public static void awardAdvancement(Player player, String id) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        Advancement advancement = serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("bossmod", id));
        if (advancement == null) return;
        AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(advancement);
        if (progress.m_8193_()) return;
        List<String> remaining = new ArrayList<>();
        progress.m_8219_().forEach(remaining::add);
        for (String criterion : remaining) {
            serverPlayer.m_8960_().m_135988_(advancement, criterion);
        }
    }
}
