package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

/** Cosmic Summoner, Cosmic Mount, Ancient Deity, Mini Guardian. */
class MountAndGuardianTest {
    private final Host host = Host.start(7);
    private static final AABB ALL = new AABB(-500, -70, -500, 500, 400, 500);
    private final Item fire = ModItems.BENDING_SCROLL_FIRE.get(), water = ModItems.BENDING_SCROLL_WATER.get(),
            earth = ModItems.BENDING_SCROLL_EARTH.get(), air = ModItems.BENDING_SCROLL_AIR.get(), deity = ModItems.ANCIENT_DEITY.get();

    private ServerPlayer player(String name, double x, Item scroll, Item item) {
        ServerPlayer p = host.join(name, x, 64, 0.5);
        if (scroll != null) use(p, scroll);
        use(p, item);
        return p;
    }

    private void use(ServerPlayer p, Item item) {
        p.m_150109_().f_35974_.set(0, new ItemStack(item));
        host.use(p);
    }

    private CosmicMountEntity mount(String name, double x, Item scroll) {
        return (CosmicMountEntity) player(name, x, scroll, ModItems.COSMIC_SUMMONER.get()).m_20202_();
    }

    private Mob still(EntityType<? extends Mob> type, double x) {
        Mob m = (Mob) host.summon(type, x, 64, 0.5);
        m.m_21557_(true); // no AI: it stands and hits nothing
        return m;
    }

    private static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1); }

    @Test
    void summonerCallsAMountOfTheElementAndSendsItBack() {
        CosmicMountEntity mount = mount("Ana", 0.5, null);
        ServerPlayer ana = host.player("Ana");
        assertTrue(mount.getElement().equals("Kozmik") && ana.m_20148_().equals(mount.m_21805_()));
        assertTrue(last(ana).contains("Kozmik Ruhu"));
        host.use(ana);
        assertTrue(ana.m_20202_() == null && mount.isRemoved());
        assertTrue(last(ana).contains("geri çağrıldı"));
    }

    @Test
    void summonerRemovesOnlyUnownedAndOwnMountsWithin40() {
        CosmicMountEntity bobs = mount("Bob", 5, null), first = mount("Ana", 0.5, null);
        var stray = host.summon(ModEntities.COSMIC_MOUNT.get(), 10, 64, 0.5);
        var farStray = host.summon(ModEntities.COSMIC_MOUNT.get(), 60, 64, 0.5);
        ServerPlayer ana = host.player("Ana");
        ana.m_8127_();
        host.use(ana);
        assertTrue(stray.isRemoved() && first.isRemoved() && ana.m_20202_() != null);
        assertFalse(bobs.isRemoved() || farStray.isRemoved());
    }

    @Test
    void mountStatsFollowTheElementAndSurviveReload() {
        Item[] scrolls = {air, fire, water};
        double[] speeds = {0.35, 0.32, 0.30};
        for (int i = 0; i < 3; i++) assertEquals(speeds[i], mount("P" + i, 100 * i + 100, scrolls[i]).m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        CosmicMountEntity rock = mount("Ana", 0.5, earth);
        assertEquals(80f, rock.m_21223_());
        CosmicMountEntity loaded = (CosmicMountEntity) host.reload(rock);
        assertEquals("Toprak", loaded.getElement());
        assertTrue(loaded.m_21051_(Attributes.f_22276_).getValue() == 80 && loaded.m_21051_(Attributes.f_22278_).getValue() == 1);
    }

    @Test
    void airMountFallsAtMost015ATickWithoutFallDistance() {
        CosmicMountEntity mount = mount("Ana", 0.5, air);
        host.player("Ana").m_8127_();
        mount.m_6034_(0.5, 74, 0.5);
        for (int i = 0; i < 30; i++) {
            double y = mount.m_20186_();
            host.tick();
            assertTrue(y - mount.m_20186_() <= 0.15 + 1e-9 && mount.f_19789_ == 0f);
        }
        assertTrue(mount.m_20186_() < 71);
    }

    @Test
    void onlyFireMountIgnoresFireAndIsPutOut() {
        CosmicMountEntity hot = mount("Ana", 0.5, fire), plain = mount("Bob", 100, null);
        hot.setRemainingFireTicks(100);
        assertFalse(hot.m_6469_(hot.m_269291_().inFire(), 5));
        host.tick();
        assertEquals(0, hot.getRemainingFireTicks());
        assertTrue(plain.m_6469_(plain.m_269291_().inFire(), 5));
        assertTrue(hot.m_6469_(hot.m_269291_().generic(), 5));
    }

    @Test
    void earthStompNeedsMoreThanTenAirTicksAndHitsOnlyMonstersNotRiders() {
        CosmicMountEntity mount = mount("Ana", 0.5, earth);
        host.tick(20);
        Mob near = still(ModEntities.FIRE_GUARDIAN.get(), 4), far = still(ModEntities.FIRE_GUARDIAN.get(), 12);
        Mob rider = still(ModEntities.FIRE_GUARDIAN.get(), 0.5), wolf = still(EntityType.f_20499_, -3);
        rider.m_20329_(mount);
        float wolfHealth = wolf.m_21223_();
        mount.m_6034_(0.5, 67.7, 0.5); // lands after 10 ticks in the air
        host.tick(20);
        assertEquals(150f, near.m_21223_());
        mount.m_6034_(0.5, 68.5, 0.5); // 11
        host.tick(20);
        assertEquals(142f, near.m_21223_());
        assertEquals(2, near.getEffect(MobEffects.f_19597_).getAmplifier());
        assertTrue(far.m_21223_() == 150f && rider.m_21223_() == 150f && wolf.m_21223_() == wolfHealth);
        assertEquals(20f, host.player("Ana").m_21223_());
    }

    @Test
    void ancientDeityRefusesWhileItsGuardianLivesAndTheGuardianTakesOneDeityOnDeath() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
        ana.m_150109_().f_35974_.set(5, new ItemStack(deity));
        use(ana, deity);
        MiniGuardianEntity g = host.level.m_45976_(MiniGuardianEntity.class, ALL).get(0);
        assertEquals(ana.m_20148_(), g.m_21805_());
        assertEquals(ana.m_36316_(), g.getClonedProfile());
        assertEquals("§d§lMinyatür Muhafız", g.m_7755_().getString());
        assertEquals(g.m_20148_(), ana.getPersistentData().m_128342_("bossmod_active_mini_guardian"));
        host.use(ana);
        assertTrue(last(ana).contains("zaten hayatta"));
        assertEquals(2, ana.m_150109_().countItem(deity));
        g.m_6074_();
        assertTrue(last(ana).contains("öldü"));
        assertEquals(1, ana.m_150109_().countItem(deity));
        host.hold(ana, 5);
        host.use(ana);
        assertEquals(1, host.level.m_45976_(MiniGuardianEntity.class, ALL).stream().filter(m -> m.m_6084_()).count());
    }

    @Test
    void guardianHoldsItsSwordDefendsItsOwnerAndKeepsItsProfile() {
        ServerPlayer ana = player("Ana", 0.5, null, deity), bob = host.join("Bob", 2, 64, 0.5);
        MiniGuardianEntity g = host.level.m_45976_(MiniGuardianEntity.class, ALL).get(0);
        g.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        host.attack(bob, ana);
        host.tick();
        assertTrue(g.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42388_));
        assertSame(bob, g.m_5448_());
        assertEquals(14f, bob.m_21223_()); // no element: 6 damage and a launch
        assertTrue(bob.m_20186_() > 64);
        Mob wolf = still(EntityType.f_20499_, 3);
        host.attack(ana, wolf);
        host.tick();
        assertSame(wolf, g.m_5448_());
        MiniGuardianEntity loaded = (MiniGuardianEntity) host.reload(g);
        assertEquals(ana.m_36316_(), loaded.getClonedProfile());
    }

    @Test
    void guardianSpellFollowsTheOwnersElementEverySixtyTicks() {
        Item[] scrolls = {fire, water, earth};
        Mob[] targets = new Mob[3];
        for (int i = 0; i < 3; i++) {
            ServerPlayer owner = player("O" + i, 100 * i, scrolls[i], deity);
            targets[i] = still(ModEntities.EARTH_GUARDIAN.get(), 100 * i + 2);
            owner.m_6469_(owner.m_269291_().m_269333_(targets[i]), 1);
        }
        host.tick();
        assertEquals(1, host.level.m_45976_(SmallFireball.class, ALL).size());
        assertEquals(142f, targets[1].m_21223_());
        assertEquals(2, targets[1].getEffect(MobEffects.f_19597_).getAmplifier());
        assertEquals(138f, targets[2].m_21223_());
        host.tick(59);
        assertEquals(138f, targets[2].m_21223_());
        host.tick(2);
        assertEquals(126f, targets[2].m_21223_());
    }
}
