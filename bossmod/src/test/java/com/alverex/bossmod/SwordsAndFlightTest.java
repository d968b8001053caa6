package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Shadow Blade, shadow flight and meteor fall, Creator Will Blade, Mini Divine Blade. */
class SwordsAndFlightTest {
    Host host = Host.start(3);
    Item shadow = ModItems.SHADOW_BLADE.get(), will = ModItems.CREATOR_WILL_BLADE.get(), mini = ModItems.MINI_DIVINE_BLADE.get();

    ServerPlayer armed(String name, Item item, double y) {
        ServerPlayer p = host.join(name, 0.5, y, 0.5);
        host.give(p, item, 1);
        return p;
    }

    long logged(String id) { return host.level.log.stream().filter(l -> l.id().equals(id)).count(); }

    @Test
    void shadowBladeUseMovesSevenBlocksAlongTheLookAndWaitsSixty() {
        ServerPlayer ana = armed("Ana6", shadow, 64);
        host.teleport(ana, 0.5, 64, 0.5, -90, 0);
        host.use(ana);
        host.use(ana);
        assertEquals(7.5, ana.m_20185_(), 1e-9);
        assertEquals(60, ana.m_36335_().getRemaining(shadow));
    }

    @Test
    void shadowBladeSneakPulseAirCrashHitAndTooltip() {
        ServerPlayer ana = armed("Ana", shadow, 64), bea = host.join("Bea", 3.5, 64, 0.5), cem = host.join("Cem", 9.5, 64, 0.5);
        host.sneak(ana, true);
        host.use(ana);
        assertEquals(1.3, bea.m_20184_().f_82480_);
        assertEquals(12f, bea.m_21223_());
        assertEquals(20f, cem.m_21223_());
        assertEquals(20f, ana.m_21223_());
        assertEquals(0, ana.m_20184_().f_82480_);
        assertEquals(100, ana.m_36335_().getRemaining(shadow));

        ServerPlayer dan = armed("Dan", shadow, 70);
        host.sneak(dan, true);
        host.use(dan);
        assertEquals(-3.8, dan.m_20184_().f_82480_);
        assertTrue(dan.actionBar.contains("§0§l>>> GÖLGE ÇÖKÜŞÜ!"));
        assertEquals(600, dan.m_36335_().getRemaining(shadow));

        host.attack(ana, cem);
        assertEquals(60, cem.getEffect(MobEffects.f_19610_).getDuration());
        assertEquals(2, cem.getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(40, cem.getEffect(MobEffects.f_19597_).getDuration());

        List<Component> tip = new ArrayList<>();
        shadow.m_7373_(ana.m_21205_(), host.level, tip, null);
        assertEquals(8, tip.size());
        assertEquals("§6Özel Yetenekler:", tip.get(2).getString());
    }

    @Test
    void meteorFallStrikesOnceOnLandingAndNotAfterTheBladeIsPutAway() {
        ServerPlayer ana = armed("Ana7", shadow, 70);
        LivingEntity master = (LivingEntity) host.summon(ModEntities.MINI_GUARDIAN.get(), 4.5, 64, 0.5);
        host.sneak(ana, true);
        host.use(ana);
        while (!ana.m_20096_()) host.tick();
        assertEquals(50f, master.m_21233_() - master.m_21223_());
        assertEquals(3, master.getEffect(MobEffects.f_19615_).getAmplifier());
        assertEquals(140, master.getEffect(MobEffects.f_19615_).getDuration());
        assertEquals(3.0, master.m_20184_().f_82479_, 1e-9);
        assertEquals(20f, ana.m_21223_());
        host.tick(20);
        assertEquals(1, logged("minecraft:entity.generic.explode"));

        ServerPlayer bo = armed("Bo7", shadow, 75);
        host.sneak(bo, true);
        host.use(bo);
        host.hold(bo, 1);
        host.tick(10);
        host.hold(bo, 0);
        host.tick();
        assertTrue(bo.m_20096_());
        assertEquals(1, logged("minecraft:entity.generic.explode"));
    }

    @Test
    void flightComesWithTheBladeAndGoesWithoutItUnlessCreativeOrSpectator() {
        ServerPlayer ana = armed("AnaF", shadow, 64), cem = armed("CemF", shadow, 64), admin = armed("denizreis77", shadow, 64), den = host.join("DenF", 0.5, 64, 0.5);
        den.setGameMode(GameType.SPECTATOR);
        host.tick();
        assertTrue(ana.m_150110_().f_35936_ && cem.m_150110_().f_35936_);
        ana.m_150110_().f_35935_ = true;
        host.tick();
        assertTrue(logged("minecraft:dragon_breath") > 0);
        host.creative(cem, true);
        host.hold(ana, 1);
        host.hold(cem, 1);
        host.hold(admin, 1);
        host.tick();
        assertFalse(ana.m_150110_().f_35936_ || ana.m_150110_().f_35935_);
        assertTrue(cem.m_150110_().f_35936_ && admin.m_150110_().f_35936_ && den.m_150110_().f_35936_ && den.m_150110_().f_35935_);
    }

    @Test
    void creatorWillBladePushesOthersNotTheUser() {
        ServerPlayer ana = armed("AnaW", will, 64), bea = host.join("BeaW", 3.5, 64, 0.5), far = host.join("FarW", 12.5, 64, 0.5);
        host.use(ana);
        assertEquals(2.2, bea.m_20184_().f_82479_, 1e-9);
        assertEquals(0.8, bea.m_20184_().f_82480_, 1e-9);
        assertEquals(0, far.m_20184_().length());
        assertEquals(0, ana.m_20184_().length());
        assertTrue(ana.messages.contains("§b§l[!] Kılıcın gücüyle yakındaki tüm varlıkları ittiniz!"));
        assertEquals(300, ana.m_36335_().getRemaining(will));
    }

    @Test
    void creatorWillBladeGivesSpeedAndSlowFallingOnlyInAHand() {
        ServerPlayer ana = armed("AnaS", will, 64), bea = armed("BeaS", will, 64), cem = armed("CemS", will, 64);
        bea.setItemInHand(InteractionHand.OFF_HAND, bea.m_21205_());
        bea.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.hold(cem, 1);
        host.tick(40);
        for (ServerPlayer p : List.of(ana, bea)) assertTrue(p.hasEffect(MobEffects.f_19596_) && p.hasEffect(MobEffects.f_19591_));
        assertFalse(cem.hasEffect(MobEffects.f_19596_) || cem.hasEffect(MobEffects.f_19591_));
    }

    @Test
    void miniDivineBladeBonusOnALowRoll() {
        host = Host.start(1); // first roll 0.0175 < 0.2
        ServerPlayer bea = host.join("BeaM", 1.5, 64, 0.5);
        host.attack(armed("AnaM", mini, 64), bea);
        assertEquals(20f - 9f - 4f, bea.m_21223_());
        assertEquals(1, logged("minecraft:entity.lightning_bolt.thunder"));
        assertEquals(1, logged("minecraft:enchanted_hit"));
    }

    @Test
    void chanceHitsFollowTheSeededRoll() {
        host = Host.start(0); // first roll 0.26: below the Creator Will Blade's 0.4, not below the Mini Divine Blade's 0.2
        ServerPlayer bea = host.join("BeaC", 1.5, 64, 0.5);
        host.attack(armed("AnaC", will, 64), bea);
        assertEquals(20f - 13f - 6f, bea.m_21223_());
        assertTrue(host.level.getAllEntities().stream().anyMatch(e -> e instanceof LightningBolt b && b.isVisualOnly()));
        assertEquals(1, logged("minecraft:entity.lightning_bolt.thunder"));
        host = Host.start(0);
        host.attack(armed("AnaD", mini, 64), host.join("BeaD", 1.5, 64, 0.5));
        assertEquals(0, logged("minecraft:entity.lightning_bolt.thunder") + logged("minecraft:enchanted_hit"));
        host = Host.start(2); // 0.84
        host.attack(armed("AnaE", will, 64), host.join("BeaE", 1.5, 64, 0.5));
        assertEquals(0, logged("minecraft:entity.lightning_bolt.thunder"));
    }
}
