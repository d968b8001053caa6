package com.alverex.bossmod;

import static com.alverex.bossmod.DivineClientHandler.*;
import static com.alverex.bossmod.ModItems.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Cosmic Wish Orb, Bending Scrolls, keys R and G through ModMessages, the HUD. */
class BendingAndWishTest {
    private final Host host = Host.start(3);
    private final ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
    private final Item orb = COSMIC_WISH_ORB.get(), fire = BENDING_SCROLL_FIRE.get(), essence = SHADOW_ESSENCE.get();

    @BeforeEach void freshClient() { element = ""; bendingMode = false; } // static: outlives a world

    private String last() { return ana.messages.get(ana.messages.size() - 1); }
    private long said(String s) { return ana.messages.stream().filter(m -> m.contains(s)).count(); }
    private CompoundTag pd() { return ana.getPersistentData(); }
    private String el() { return pd().m_128461_("bossmod_element"); }
    private int lv() { return pd().m_128451_("bossmod_level"); }
    private int amp(MobEffect e) { return ana.getEffect(e).getAmplifier(); }
    private int n(Item i) { return ana.m_150109_().countItem(i); }
    private boolean done(String id) { return ana.m_8960_().doneIds().toString().contains("bossmod:" + id); }
    private void use(Item item, int count, int times) { ana.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count)); for (int i = 0; i < times; i++) host.use(ana); }
    private void sneakUse(int times) { host.sneak(ana, true); for (int i = 0; i < times; i++) host.use(ana); host.sneak(ana, false); }
    private void at(double y) { host.teleport(ana, 0.5, y, 0.5, 0, 0); }
    private List<String> hud() { return host.hud().drawn.stream().filter(d -> d instanceof Text).map(d -> ((Text) d).text()).toList(); }

    @Test void orbModeWrapsForFreeThenEachWishSpendsOneOrbOutsideCreativeAndBlessesOnce() {
        ServerPlayer bob = host.join("Bob", 8, 64, 0), cem = host.join("Cem", 14, 64, 0);
        host.give(ana, orb, 5);
        sneakUse(5);
        assertTrue(ana.actionBar.get(3).endsWith("Yerçekimi Dileği") && ana.actionBar.get(4).endsWith("Şifa Dileği") && n(orb) == 5 && ana.messages.isEmpty());
        host.creative(ana, true);
        host.use(ana);
        assertTrue(ana.hasEffect(f_19605_) && !ana.hasEffect(f_19596_) && n(orb) == 5);
        host.creative(ana, false);
        ana.m_6469_(ana.m_269291_().generic(), 9);
        host.use(ana);
        assertEquals(List.of(20f, 3, 1, 4), List.of(ana.m_21223_(), amp(f_19605_), amp(f_19606_), n(orb)));
        String given = el();
        assertTrue(List.of("Ateş", "Su", "Toprak", "Hava").contains(given) && lv() == 1 && ana.messages.get(0).contains(given + " Bükme"), given);
        sneakUse(1); host.use(ana);
        assertEquals(List.of(3, 3600, 2), List.of(amp(f_19596_), ana.getEffect(f_19596_).getDuration(), amp(f_19603_)));
        sneakUse(1); host.use(ana);
        var drops = host.level.m_45976_(ItemEntity.class, ana.m_20191_().m_82400_(1));
        var kinds = List.of(Items.f_42415_, Items.f_42419_, Items.f_42417_, Items.f_42416_);
        int[] lo = {4, 2, 8, 8}, hi = {6, 3, 12, 12};
        assertTrue(drops.size() == 4 && drops.stream().map(d -> d.getItem().m_41720_()).toList().containsAll(kinds));
        drops.forEach(d -> { int c = d.getItem().m_41613_(), i = kinds.indexOf(d.getItem().m_41720_()); assertTrue(c >= lo[i] && c <= hi[i], d + ""); });
        sneakUse(1); host.use(ana);
        var wolves = host.level.m_45976_(Wolf.class, ana.m_20191_().m_82400_(3));
        assertEquals(3, wolves.size());
        wolves.forEach(w -> assertEquals(ana.m_20148_(), w.m_21805_()));
        assertEquals(8, host.level.log.stream().filter(l -> l.id().equals("minecraft:entity.generic.explode")).count());
        sneakUse(1); host.use(ana);
        assertTrue(bob.hasEffect(f_19620_) && wolves.get(0).hasEffect(f_19620_) && !ana.hasEffect(f_19620_) && !cem.hasEffect(f_19620_));
        assertEquals(List.of(0, 1L, given), List.of(n(orb), said("[Kutsama]"), el()));
    }

    @Test void scrollLevelsToTheCapAwardsAndRestoresTheSavedLevelOnASwitch() {
        use(fire, 7, 1);
        assertTrue(last().contains("Ateş §aSeviye 1") && n(fire) == 6 && done("root") && done("first_fire"));
        use(fire, 6, 3);
        assertFalse(done("element_master"));
        host.use(ana);
        assertTrue(lv() == 5 && done("element_master"));
        host.use(ana);
        assertTrue(last().contains("maksimum") && n(fire) == 2 && lv() == 5);
        use(BENDING_SCROLL_WATER.get(), 1, 1);
        assertEquals(List.of("Su", 1), List.of(el(), lv()));
        use(fire, 1, 1);
        assertEquals(List.of("Ateş", 5, 0), List.of(el(), lv(), n(fire)));
    }

    @Test void keyRTogglesBendingModeAndSyncsTheClientThroughBytes() {
        host.key(82);
        assertTrue(last().contains("elementiniz yok") && !bendingMode);
        use(fire, 2, 2);
        pd().m_128405_("bossmod_bending_charge", 40);
        pd().m_128405_("bossmod_bending_energy", 70);
        host.key(82);
        assertTrue(last().contains("Aktif") && host.level.log.stream().anyMatch(l -> l.id().equals("minecraft:item.armor.equip_elytra")));
        assertEquals(List.of("Ateş", 2, 40, 70, true), List.of(element, level, charge, energy, bendingMode));
        host.key(82);
        assertTrue(last().contains("Devre Dışı") && !bendingMode);
    }

    @Test void avatarUnlocksOnceRitualNeedsHeightAndEssenceKeyGCyclesWithAndWithoutDilek() {
        use(fire, 1, 1);
        host.key(82);
        host.key(71);
        assertTrue(last().contains("Seviye 5 olmadan") && el().equals("Ateş"));
        for (var s : List.of(BENDING_SCROLL_FIRE, BENDING_SCROLL_WATER, BENDING_SCROLL_EARTH, BENDING_SCROLL_AIR)) use(s.get(), 5, 5);
        use(fire, 1, 1);
        assertEquals(1, said("Avatar Modu Kilidi"));
        for (String e : List.of("Su", "Toprak", "Hava", "Ateş")) {
            host.key(71);
            assertEquals(List.of(e, e, 5, 5), List.of(el(), element, lv(), level));
        }
        at(150); use(orb, 3, 1); // no essence: a wish
        at(149.9); host.give(ana, essence, 2); host.use(ana); // too low: a wish
        at(150); host.use(ana);
        assertTrue(said("ŞİFA DİLEĞİ") == 2 && last().contains("[Dilek Ayini]"));
        assertEquals(List.of("Dilek", 5, 5, 1, 0), List.of(el(), lv(), pd().m_128451_("bossmod_level_Dilek"), n(essence), n(orb)));
        var bolts = host.level.m_45976_(LightningBolt.class, ana.m_20191_().m_82400_(4));
        assertTrue(bolts.size() == 5 && bolts.stream().allMatch(LightningBolt::isVisualOnly));
        for (String e : List.of("Ateş", "Su", "Toprak", "Hava", "Dilek", "Ateş")) {
            host.key(71);
            assertEquals(e, element);
        }
        host.key(82);
        int before = ana.messages.size();
        host.key(71);
        assertEquals(before, ana.messages.size());
    }

    @Test void hudDrawsNothingThenTheHintThenThePanelBySlot() {
        assertTrue(host.hud().drawn.isEmpty());
        use(fire, 1, 1);
        pd().m_128405_("bossmod_bending_energy", 40);
        host.key(82); host.key(82);
        assertEquals(List.of("§b[R]§e Bükücü Modu"), hud());
        host.key(82);
        assertTrue(host.hud().drawn.containsAll(List.of(new Text("✹ Ateş [Sv. 1]", 287, 70, 0xFFFF3300), new Fill(287, 99, 337, 107, 0xFF9933FF)))); // energy 40: 50 of 125 px
        assertTrue(hud().containsAll(List.of("✓ Ateş Topu", "§a[BÜKÜCÜ] §7(§b[R]§7)")));
        host.hold(ana, 6); assertTrue(hud().contains("Seçili değil"));
        host.hold(ana, 8); assertTrue(hud().contains("★ Kozmik Alev Kıyameti"));
    }
}
