package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The older shadow boss, summoned by the chat phrase and fought. */
class OldShadowBossTest {
    private final Host host = Host.start(11);

    private List<IsmailBossEntity> bosses() { return host.level.m_45976_(IsmailBossEntity.class, new AABB(-300, 0, -300, 300, 300, 300)); }
    private IsmailBossEntity summon(double x) { return (IsmailBossEntity) host.summon(ModEntities.ISMAIL_BOSS.get(), x, 64, 0.5); }
    private static boolean hurt(IsmailBossEntity e, float amount) { return e.m_6469_(e.m_269291_().generic(), amount); }
    private static long count(ServerPlayer p, String line) { return p.messages.stream().filter(line::equals).count(); }

    @Test
    void chatPhraseSummonsTheShadowOfThePlayerAboveItInItsIntro() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
        host.chat(ana, "!shadow");
        assertTrue(bosses().isEmpty());
        host.chat(ana, "Kendi gölgemle yüzleşmek istiyorum!");
        IsmailBossEntity boss = bosses().get(0);
        assertEquals(1, bosses().size());
        assertEquals("Ana", boss.m_7755_().getString());
        assertEquals(ana.m_20148_(), boss.getClonedProfile().getId());
        assertEquals(84.0, boss.m_20186_(), 1e-9);
        assertSame(ana, boss.m_5448_());
        assertEquals(1, count(ana, "§k!!! §cKaranlık uyanıyor... §k!!!"));
    }

    @Test
    void summonCopiesTheNearestPlayerWithin64BlocksOrNobody() {
        host.join("Ana", 0.5, 64, 0.5);
        ServerPlayer bob = host.join("Bob", 40.5, 64, 0.5);
        IsmailBossEntity near = summon(30.5);
        assertEquals("Bob", near.m_7755_().getString());
        assertEquals(bob.m_20148_(), near.getClonedProfile().getId());
        IsmailBossEntity far = summon(200.5);
        assertNotEquals("Bob", far.m_7755_().getString());
        assertNull(far.getClonedProfile());
    }

    @Test
    void introDescendsInvulnerableThenTakesHits() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
        host.chat(ana, "Kendi gölgemle yüzleşmek istiyorum!");
        IsmailBossEntity boss = bosses().get(0);
        host.tick(119);
        assertFalse(hurt(boss, 160));
        assertTrue(boss.isInvulnerable() && boss.isNoGravity());
        host.tick();
        assertFalse(boss.isInvulnerable() || boss.isNoGravity());
        assertEquals(84.0 - 119 * 0.12, boss.m_20186_(), 0.01);  // the motion set on the first tick moves it from the second on
        assertTrue(hurt(boss, 160));
    }

    @Test
    void bossWaitsHiddenAndDoesNothingElseUntilEveryCloneIsDead() {
        ServerPlayer ana = host.join("Ana", 10.5, 64, 0.5);
        host.creative(ana, true);
        IsmailBossEntity boss = summon(0.5);
        BossEvent bar = ana.bossBars.iterator().next();
        hurt(boss, 220);
        host.tick();
        List<IsmailBossEntity> clones = bosses().stream().filter(IsmailBossEntity::isClone).toList();
        assertEquals(4, clones.stream().filter(c -> c.m_7755_().getString().equals("Ana (Klon)")).count());
        assertTrue(boss.isInvisible() && boss.isInvulnerable());
        host.tick(20);
        assertFalse(hurt(boss, 10));
        // health is at 80, yet phase two waits with everything else
        assertEquals(BossEvent.BossBarColor.PURPLE, bar.getColor());
        assertNull(boss.getEffect(MobEffects.f_19600_));
        // a clone under half health does not split again
        hurt(clones.get(0), 200);
        host.tick();
        assertEquals(5, bosses().size());
        for (int i = 0; i < 3; i++) assertTrue(hurt(clones.get(i), 400));
        host.tick();
        assertTrue(boss.isInvisible() && boss.isInvulnerable());
        assertTrue(hurt(clones.get(3), 400));
        host.tick(2);
        assertFalse(boss.isInvisible() || boss.isInvulnerable());
        assertEquals(List.of(boss), bosses());
        assertEquals(BossEvent.BossBarColor.RED, bar.getColor());
        assertEquals(2, boss.getEffect(MobEffects.f_19600_).getAmplifier());
        assertTrue(host.level.m_45976_(ItemEntity.class, new AABB(-300, 0, -300, 300, 300, 300)).isEmpty());
    }

    @Test
    void aReloadKeepsTheCloneFlagsAndTheWait() {
        host.creative(host.join("Ana", 10.5, 64, 0.5), true);
        hurt(summon(0.5), 220);
        host.tick();
        IsmailBossEntity boss = (IsmailBossEntity) host.reload(bosses().stream().filter(b -> !b.isClone()).findFirst().orElseThrow());
        for (IsmailBossEntity clone : bosses()) if (clone != boss) assertTrue(hurt((IsmailBossEntity) host.reload(clone), 400));
        host.tick(2);
        assertFalse(boss.isInvisible() || boss.isInvulnerable());
        assertEquals(List.of(boss), bosses());
        assertTrue(host.level.m_45976_(ItemEntity.class, new AABB(-300, 0, -300, 300, 300, 300)).isEmpty());
    }

    @Test
    void rollbackRestoresTheLastSnapshotOnceAndNothingWithoutOne() {
        ServerPlayer ana = host.join("Ana", 60.5, 64, 0.5);
        String line = "§d§lORA-01555: Snapshot too old! Rollback initiated...";
        IsmailBossEntity boss = summon(0.5);
        host.teleport(ana, 500.5, 64, 0.5, 0, 0);
        host.tick(100);
        boss.m_6021_(5.5, 64, 5.5);
        hurt(boss, 260);
        host.tick();
        assertEquals(300f, boss.m_21223_());
        assertEquals(0.5, boss.m_20185_(), 1e-9);
        assertEquals(1, count(ana, line));
        host.tick(20);
        hurt(boss, 260);
        host.tick();
        assertEquals(40f, boss.m_21223_());
        assertEquals(1, count(ana, line));

        IsmailBossEntity fresh = summon(480.5);
        hurt(fresh, 260);
        host.tick();
        assertEquals(40f, fresh.m_21223_());
        assertEquals(2, count(ana, line));
    }

    @Test
    void lethalHitBecomesALastStandThatExplodesHarmlesslyAndDropsTheBladeAndFreesFrightenedMobs() {
        ServerPlayer ana = host.join("Ana", 10.5, 64, 0.5);
        host.creative(ana, true);
        IsmailBossEntity boss = summon(0.5);
        Wolf wolf = (Wolf) host.summon(EntityType.f_20499_, 20.5, 64, 0.5), away = (Wolf) host.summon(EntityType.f_20499_, -20.5, 64, 0.5);
        host.tick();
        assertTrue(wolf.isNoAi());
        assertFalse(hurt(ModEntities.ISMAIL_BOSS.get().m_20615_(host.client.f_91073_), 500));  // the client's copy of a hit
        assertFalse(hurt(boss, 500));
        assertEquals(1, count(ana, "§c§lAna: §fBEN BİR PRENSİM! BU ŞEKİLDE YENİLEMEM!"));
        host.tick(139);
        CompoundTag saved = away.saveWithoutId(new CompoundTag());
        host.level.takeOut(away);  // its chunk unloads while it is frightened
        assertTrue(boss.m_6084_());
        assertEquals(1f, boss.m_21223_());
        assertFalse(hurt(boss, 500));
        host.tick();
        assertTrue(boss.isDead() && boss.isRemoved());
        assertFalse(wolf.isNoAi());
        Wolf back = (Wolf) EntityType.f_20499_.m_20615_(host.level);
        back.load(saved);
        host.level.m_7967_(back);
        assertFalse(back.isNoAi());
        assertTrue(host.level.log.stream().anyMatch(l -> l.id().equals("minecraft:happy_villager")));
        host.tick(20);
        assertEquals(1, host.level.log.stream().filter(l -> l.kind().equals("explosion") && l.id().equals("5.0")).count());
        assertFalse(host.level.m_8055_(new BlockPos(0, 63, 0)).m_60795_());
        List<ItemEntity> drops = host.level.m_45976_(ItemEntity.class, boss.m_20191_().m_82400_(8));
        assertEquals(List.of(ModItems.SHADOW_BLADE.get()), drops.stream().map(d -> d.getItem().m_41720_()).toList());
    }
}
