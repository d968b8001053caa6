package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

/**
 * The heaven show, PvP duels and admin abilities. The handlers' state is static: each test's duellists are its own or
 * their duel ends.
 */
class HeavenAndDuelTest {
    private final Host host = Host.start(1);
    private static final String END = "§6§lDÜELLO BİTTİ! Savaşçılar evine döndü.";

    private boolean logged(String id) { return host.level.log.stream().anyMatch(l -> l.id().equals(id)); }
    private int bolts() { return (int) host.level.getAllEntities().stream().filter(LightningBolt.class::isInstance).count(); }

    @Test
    void heavenShowRefusesASecondRequestAndRestoresAll() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5), bob = host.join("Bob", 5, 64, 0), dan = host.join("Dan", 0.5, 64, 5);
        host.give(bob, Items.f_42616_, 3);
        host.give(dan, Items.f_42616_, 2);
        host.chat(ana, "!heaven");
        assertTrue(bob.messages.contains("§f§lAna §e§ois gathering divine powers... Get ready!"));
        host.chat(bob, "!cennet");
        assertEquals(0, host.command(bob, "heaven"));
        assertTrue(bob.messages.containsAll(List.of("§cŞu an devam eden bir gösteri var!", "§cA show is already in progress!")));

        host.tick(200);
        assertEquals(List.of("§6§lGÖKLERİN HAKİMİ", "§fAna §7İniş Yapıyor..."), bob.titles);
        assertTrue(logged("bossmod:heaven_hymn"));
        BlockPos c = BlockPos.containing(ana.m_20185_(), 250, ana.m_20189_());
        assertEquals(275.0, ana.m_20186_());
        var lv = host.level;
        assertTrue(lv.m_8055_(c).is(Blocks.f_50333_) && lv.m_8055_(c.m_7918_(12, 3, 0)).is(Blocks.f_50303_) && lv.m_8055_(c.m_7918_(13, 0, 0)).m_60795_());
        assertEquals(List.of(8.0, 251.0), List.of(Math.hypot(bob.m_20185_() - c.m_123341_(), bob.m_20189_() - c.m_123343_()), bob.m_20186_()));
        assertEquals(0, bob.m_150109_().countItem(Items.f_42616_));

        host.tick(100);
        assertTrue(ana.m_20186_() < 273 && bob.m_146909_() < -30);  // the star descends, the others look up at it
        host.leave(dan);  // Dan is saved with the place and the items of the show's start
        assertEquals(List.of(0.5, 64.0, 5.0, 2), List.of(dan.m_20185_(), dan.m_20186_(), dan.m_20189_(), dan.m_150109_().countItem(Items.f_42616_)));
        bob.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2000, 0));
        host.tick(499);
        assertTrue(logged("minecraft:explosion_emitter"));
        host.tick();
        assertEquals(List.of(5.0, 64.0, 0.0), List.of(bob.m_20185_(), bob.m_20186_(), bob.m_20189_()));
        assertEquals(3, bob.m_150109_().countItem(Items.f_42616_));
        assertTrue(bob.m_21220_().isEmpty());
        ServerPlayer cid = host.join("Cid", -5, 64, 0);
        assertEquals(1, host.command(bob, "cennet"));
        assertTrue(ana.messages.contains("§f§lBob §e§oilahi güçleri topluyor... Hazırlanın!"));
        host.tick(200);
        assertNotEquals(ana.m_20182_(), cid.m_20182_());  // a star that is not first in the list still leaves each onlooker its own place
        host.tick(601);
    }

    @Test
    void duelGivesKitsAndRestoresBothWhenOneWouldDie() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5), bob = host.join("Bob", 5, 64, 0), cid = host.join("Cid", -5, 64, 0);
        host.give(ana, Items.f_42616_, 3);
        ana.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42616_, 9));
        ana.f_36078_ = 4;
        bob.m_21153_(15f);
        host.chat(ana, "!pvp @Ana vs @Bob");
        assertEquals(List.of(221.0, 221.0, 24.0), List.of(ana.m_20186_(), bob.m_20186_(), ana.m_20185_() - bob.m_20185_()));
        ItemStack sword = ana.m_150109_().m_8020_(0);
        assertTrue(sword.m_150930_(Items.f_42393_) && sword.getEnchantmentLevel(Enchantments.f_44977_) == 3 && sword.getEnchantmentLevel(Enchantments.f_44986_) == 3);
        assertEquals(5, ana.m_150109_().countItem(Items.f_42436_));
        ana.m_150109_().f_35975_.forEach(a -> assertEquals(2, a.getEnchantmentLevel(Enchantments.f_44965_)));
        ana.f_36078_ = 9;

        bob.m_6469_(bob.m_269291_().generic(), 100f);
        assertTrue(cid.messages.contains(END) && !cid.messages.contains("Bob died"));
        assertEquals(List.of(5.0, 64.0, 15.0f), List.of(bob.m_20185_(), bob.m_20186_(), bob.m_21223_()));
        assertEquals(List.of(0.5, 12, 9, 4), List.of(ana.m_20185_(), ana.m_150109_().countItem(Items.f_42616_), ana.m_21206_().m_41613_(), ana.f_36078_));
    }

    @Test
    void duelRefusalsAndDeathCancelledOnlyForDuellists() {
        ServerPlayer dan = host.join("Dan", 0, 64, 0), eve = host.join("Eve", 3, 64, 0), fay = host.join("Fay", 6, 64, 0);
        assertEquals(0, host.command(dan, "pvp Dan Dan"));
        assertTrue(dan.messages.contains("§cBir oyuncu kendisiyle düello yapamaz!"));
        host.chat(dan, "!pvp @Dan vs @Nobody");
        assertEquals(64.0, dan.m_20186_());

        assertEquals(1, host.command(dan, "pvp Dan Eve"));
        host.chat(fay, "!pvp @Fay vs @Eve");
        assertEquals(0, host.command(fay, "pvp Dan Fay"));
        assertEquals(2, fay.messages.stream().filter("§cOyuncular zaten bir düelloda!"::equals).count());
        assertEquals(64.0, fay.m_20186_());

        fay.m_6469_(fay.m_269291_().generic(), 100f);
        assertTrue(dan.messages.contains("Fay died") && !dan.messages.contains(END));
    }

    @Test
    void adminEntryAndAbilitiesOnOthersInRange() {
        ServerPlayer adm = host.join("denizreis77", 0, 64, 0), gus = host.join("Gus", 30, 64, 0), hal = host.join("Hal", 50, 64, 0);
        host.command(gus, "pvp denizreis77 Gus");
        assertTrue(gus.messages.contains("§c§l[!] KRAL SAHAYA İNDİ: §fDENIZREIS77"));
        assertEquals(List.of(281.0, 1000f, 255, 15), List.of(adm.m_20186_(), adm.m_21223_(), adm.getEffect(MobEffects.f_19606_).getAmplifier(), bolts()));
        assertEquals("§0§lKIYAMET: §cDeniz'in Öfkesi", adm.m_150109_().m_8020_(0).m_41786_().getString());

        host.tick(3);
        double x = gus.m_20185_(), z = gus.m_20189_();
        host.teleport(adm, x - 2, 221, z, 0, 0);
        host.teleport(hal, x + 18, 221, z, 0, 0);
        adm.m_21153_(900f);
        for (int slot = 1; slot <= 3; slot++) { host.hold(adm, slot); host.use(adm); }
        assertEquals(2, bolts());
        assertTrue(gus.getEffect(MobEffects.f_19597_).getAmplifier() == 10 && gus.hasEffect(MobEffects.f_216964_) && !hal.hasEffect(MobEffects.f_19597_));
        assertEquals(List.of(8f, 20f, 912f), List.of(gus.m_21223_(), hal.m_21223_(), adm.m_21223_()));
        assertEquals(List.of(60, 100), List.of(adm.m_36335_().getRemaining(Items.f_42686_), adm.m_36335_().getRemaining(Items.f_42679_)));

        host.hold(adm, 4);
        host.use(adm);
        assertTrue(gus.messages.containsAll(List.of("Hal died", END)) && !gus.messages.contains("Gus died"));
        assertEquals(600, adm.m_36335_().getRemaining(Items.f_42735_));
        assertEquals(List.of(20f, 0.0), List.of(adm.m_21233_(), adm.m_20185_()));
    }
}
