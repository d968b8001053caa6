package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The Element Master trader and the four Elemental Guardians. */
class TraderAndGuardiansTest {
    private final Host host = Host.start(8);

    private <T extends Entity> List<T> near(Class<T> type, double x) {
        return host.level.m_45976_(type, new AABB(x - 6, 60, -6, x + 6, 72, 6));
    }

    private <T extends Entity> T spawn(ServerPlayer p, Item egg, Class<T> type, int x) {
        host.give(p, egg, 1);
        host.useOnBlock(p, new BlockPos(x, 63, 0));
        return near(type, x).get(0);
    }

    @Test
    void elementMasterFromItsEggSellsEightOffersAndRewardsXp() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
        ElementMasterEntity m = spawn(ana, ModItems.ELEMENT_MASTER_SPAWN_EGG.get(), ElementMasterEntity.class, 2);
        host.useOn(ana, m);
        assertSame(m, ana.getTradingWith());
        assertEquals("16 minecraft:emerald -> 1 bossmod:bending_scroll_fire, 16 minecraft:emerald -> 1 bossmod:bending_scroll_water, "
                + "16 minecraft:emerald -> 1 bossmod:bending_scroll_earth, 16 minecraft:emerald -> 1 bossmod:bending_scroll_air, "
                + "32 minecraft:emerald -> 1 bossmod:cosmic_summoner, 48 minecraft:emerald -> 1 bossmod:divine_fragment, "
                + "64 minecraft:emerald -> 1 bossmod:mini_divine_blade, 12 minecraft:emerald_block -> 1 bossmod:shadow_blade",
                m.m_6616_().stream().map(Object::toString).collect(Collectors.joining(", ")));
        host.give(ana, Items.f_42616_, 16);
        assertTrue(host.trade(ana, 0));
        assertEquals(0, ana.m_150109_().countItem(Items.f_42616_));
        assertEquals(1, ana.m_150109_().countItem(ModItems.BENDING_SCROLL_FIRE.get()));
        int xp = near(ExperienceOrb.class, 2).stream().mapToInt(ExperienceOrb::getValue).sum();
        assertTrue(xp >= 3 && xp <= 6, "xp " + xp);
        assertFalse(m.m_6469_(m.m_269291_().generic(), 50));
        assertEquals(100, m.m_21223_());
    }

    @Test
    void traderOpensOnlyForAStandingPlayerAndWaitsWhileTradingAcrossAReload() {
        ServerPlayer bo = host.join("Bo", 0.5, 64, 0.5);
        Entity m = host.summon(ModEntities.ELEMENT_MASTER.get(), 2, 64, 0);
        host.tick(100);
        m = host.reload(m);
        host.sneak(bo, true);
        host.useOn(bo, m);
        assertNull(bo.getTradingWith());
        assertFalse(((ElementMasterEntity) m).m_35306_());
        host.sneak(bo, false);
        host.tick(23895);
        host.useOn(bo, m);
        assertSame(m, bo.getTradingWith());
        host.tick(10);
        assertFalse(m.isRemoved(), "left while trading");
        host.teleport(bo, 30, 64, 0, 0, 0);
        host.tick();
        assertTrue(m.isRemoved(), "LifeTicks lost on reload or trader stays after the trade closed");
    }

    @Test
    void eachGuardianEggSpawnsItsElementWhichStrikesTheNearestPlayer() {
        ServerPlayer p = host.join("Cy", 0.5, 64, 20);
        Item[] eggs = {ModItems.FIRE_GUARDIAN_SPAWN_EGG.get(), ModItems.WATER_GUARDIAN_SPAWN_EGG.get(),
                ModItems.EARTH_GUARDIAN_SPAWN_EGG.get(), ModItems.AIR_GUARDIAN_SPAWN_EGG.get()};
        String[] variants = {"ateş", "su", "toprak", "hava"};
        String[] particles = {"minecraft:flame", "minecraft:splash", "minecraft:block", "minecraft:cloud"};
        ServerPlayer[] targets = new ServerPlayer[4];
        ElementalGuardianEntity[] g = new ElementalGuardianEntity[4];
        for (int i = 0; i < 4; i++) {
            g[i] = spawn(p, eggs[i], ElementalGuardianEntity.class, 100 * i);
            targets[i] = host.join("T" + i, 100 * i + 3.5, 64, 0.5);
            assertEquals(variants[i], g[i].getVariant());
            assertEquals(150, g[i].m_21223_());
        }
        host.tick();
        for (int i = 0; i < 4; i++) assertSame(targets[i], g[i].m_5448_());
        LargeFireball ball = near(LargeFireball.class, 0).get(0);
        assertSame(g[0], ball.getOwner());
        assertEquals(2, targets[1].getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(14, targets[2].m_21223_());
        assertTrue(targets[2].m_20184_().f_82480_ > 0.4, "earth launch");
        assertTrue(targets[3].m_20185_() > 303.6, "air push away");
        host.tick(79);
        var ids = host.level.log.stream().map(l -> l.id()).toList();
        for (String id : particles) assertTrue(ids.contains(id), id);
    }

    @Test
    void earthGuardianStrikesOnlyWithATargetEvery80TicksAllOthersInReach() {
        ServerPlayer a = host.join("Dee", 0.5, 64, 100), b = host.join("Eve", 1.5, 64, 100);
        ElementalGuardianEntity g = spawn(a, ModItems.EARTH_GUARDIAN_SPAWN_EGG.get(), ElementalGuardianEntity.class, 0);
        host.tick(100);
        assertTrue(host.level.log.stream().noneMatch(l -> l.kind().equals("sound")));
        host.teleport(a, 3.5, 64, 0.5, 0, 0);
        host.teleport(b, 0.5, 64, 4.5, 0, 0);
        host.tick();
        assertEquals(List.of(14f, 14f, 150f), List.of(a.m_21223_(), b.m_21223_(), g.m_21223_()));
        host.tick(79);
        assertEquals(14, b.m_21223_());
        host.tick();
        assertEquals(8, b.m_21223_());
    }

    @Test
    void eachGuardianDropsItsScrollAfterAReloadAndOnlyTheFireOneRefusesFire() {
        ServerPlayer p = host.join("Fay", 0.5, 64, 40);
        var types = List.of(ModEntities.FIRE_GUARDIAN, ModEntities.WATER_GUARDIAN, ModEntities.EARTH_GUARDIAN, ModEntities.AIR_GUARDIAN);
        var scrolls = List.of(ModItems.BENDING_SCROLL_FIRE, ModItems.BENDING_SCROLL_WATER, ModItems.BENDING_SCROLL_EARTH, ModItems.BENDING_SCROLL_AIR);
        for (int i = 0; i < 4; i++) {
            var g = (ElementalGuardianEntity) host.reload(host.summon(types.get(i).get(), 100 * i, 64, 0));
            assertEquals(i != 0, g.m_6469_(g.m_269291_().inFire(), 20), types.get(i).getId().toString());
            g.m_6469_(g.m_269291_().generic(), 200);
            assertEquals(List.of(scrolls.get(i).get()), near(ItemEntity.class, 100 * i).stream().map(e -> e.getItem().m_41720_()).toList());
        }
    }
}
