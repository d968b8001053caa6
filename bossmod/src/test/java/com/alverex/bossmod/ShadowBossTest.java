package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent.BossBarColor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The shadow boss's summon, fight and idle taunts, and the Divine Trial Scroll. */
class ShadowBossTest {
    private final Host host = Host.start(4); // seeds the boss's rolls
    private final ServerPlayer steve = host.join("Steve", 0.5, 64, 0.5);

    private List<IsmailBossEntity> bosses() { return host.level.getAllEntities().stream().filter(e -> e instanceof IsmailBossEntity && !e.isRemoved()).map(IsmailBossEntity.class::cast).toList(); }
    private IsmailBossEntity boss() { return bosses().stream().filter(b -> !b.isClone()).findFirst().orElseThrow(); }
    private static boolean hurt(Entity e, float amount) { return e.m_6469_(e.m_269291_().generic(), amount); }
    private static String last(ServerPlayer p) { return p.messages.get(p.messages.size() - 1); }
    private long logged(String id) { return host.level.log.stream().filter(l -> l.id().equals(id) || l.kind().equals(id)).count(); }
    private boolean any(Class<?> type) { return host.level.getAllEntities().stream().anyMatch(type::isInstance); }
    private BossBarColor bar() { return steve.bossBars.iterator().next().getColor(); }

    /** Steve, in creative so the boss's blows are refused, summons it; it lands. */
    private IsmailBossEntity landedBoss() {
        host.creative(steve, true);
        host.chat(steve, "!shadow");
        IsmailBossEntity boss = boss();
        for (int i = 0; i < 200 && !boss.m_20096_(); i++) host.tick();
        assertTrue(boss.m_20096_());
        return boss;
    }

    @Test
    void summonByChatAndBySummonCommand() {
        ServerPlayer ana = host.join("Ana", 5, 64, 5);
        host.chat(steve, "!shadow");
        IsmailBossEntity boss = boss();
        assertEquals(List.of(84.0, "§0§lKaranlık Steve", steve.m_20148_()), List.of(boss.m_20186_(), boss.m_7770_().getString(), boss.getClonedProfile().getId()));
        assertTrue(boss.m_5448_() == steve && !hurt(boss, 1));
        for (ServerPlayer p : List.of(steve, ana)) assertEquals(List.of("§4§l[!] §cShadows are merging for Steve..."), p.messages);
        IsmailBossEntity summoned = (IsmailBossEntity) host.summon(ModEntities.ISMAIL_BOSS.get(), 40, 64, 40);
        assertEquals(List.of("Karanlık Ana", ana.m_20148_()), List.of(summoned.m_7770_().getString(), summoned.getClonedProfile().getId()));
        assertFalse(hurt(summoned, 1));
    }

    @Test
    void summonLanguageChoice() {
        String tr = "§4§l[!] §cSteve için gölgeler birleşiyor...", en = "§4§l[!] §cShadows are merging for Steve...";
        host.chat(steve, "!GÖLGE");
        host.chat(steve, "Kendi gölgemle yüzleşmek istiyorum!");
        host.command(steve, "golge");
        host.command(steve, "shadow");
        host.chat(steve, "!shadow now");
        assertEquals(List.of(tr, tr, tr, en, "<Steve> !shadow now"), steve.messages);
        assertEquals(4, bosses().size());
    }

    @Test
    void introThenCombat() {
        host.creative(steve, true);
        host.chat(steve, "!shadow");
        IsmailBossEntity boss = boss();
        host.tick(99);
        assertTrue(boss.isInvulnerable() && boss.m_20186_() < 77);
        assertEquals(6, logged("minecraft:entity.lightning_bolt.thunder"));
        host.tick();
        assertTrue(hurt(boss, 30));
        host.teleport(steve, 40.5, 64, 0.5, 0, 0);
        host.tick();
        assertEquals(3.0, boss.m_20270_(steve), 0.5, "transmission beyond 25 blocks");
        assertTrue(host.level.m_46470_());
        assertEquals(0.9f, steve.bossBars.iterator().next().getProgress());
    }

    @Test
    void cloneSplitWaitsThenPhaseTwo() {
        IsmailBossEntity boss = landedBoss();
        assertTrue(hurt(boss, 150));
        host.tick();
        List<IsmailBossEntity> clones = bosses().stream().filter(IsmailBossEntity::isClone).toList();
        assertEquals(List.of(20f, 20f, 20f), clones.stream().map(IsmailBossEntity::m_21223_).toList());
        host.tick(40);
        assertTrue(boss.isInvisible() && !hurt(boss, 10));
        clones.subList(0, 2).forEach(IsmailBossEntity::m_6074_);
        host.tick();
        assertTrue(boss.isInvisible());
        clones.get(2).m_6074_();
        host.tick();
        assertTrue(!boss.isInvisible() && last(steve).contains("Kuklalarım bitti..."));
        host.tick(99);
        assertTrue(boss.m_21205_().m_41619_() && boss.isInvulnerable());
        host.tick();
        assertSame(Items.f_42393_, boss.m_21205_().m_41720_());
        assertEquals(List.of(0.35, 20.0), List.of(boss.m_21133_(Attributes.f_22279_), boss.m_21133_(Attributes.f_22281_)));
        assertTrue(bar() == BossBarColor.RED && boss.m_7770_().getString().startsWith("§6§l[SSJ2] "));
        for (int i = 0; i < 2000 && !last(steve).endsWith("FINAL FLASH!!!"); i++) {
            host.teleport(steve, boss.m_20185_() + 15, 64, boss.m_20189_(), 0, 0);
            host.tick();
        }
        assertTrue(last(steve).endsWith("FINAL FLASH!!!"), "phase two opens the final flash");
    }

    @Test
    void aReloadKeepsTheWaitAndTheClones() {
        IsmailBossEntity boss = landedBoss();
        assertTrue(hurt(boss, 150));
        host.tick();
        boss = (IsmailBossEntity) host.reload(boss);
        List<IsmailBossEntity> clones = bosses().stream().filter(IsmailBossEntity::isClone).map(c -> (IsmailBossEntity) host.reload(c)).toList();
        clones.forEach(IsmailBossEntity::m_6074_);
        host.tick();
        assertTrue(clones.size() == 3 && !boss.isInvisible() && last(steve).contains("Kuklalarım bitti...") && bosses().size() == 1);
    }

    @Test
    void cinematicEndsWhenItsTargetDies() {
        IsmailBossEntity boss = landedBoss();
        assertTrue(hurt(boss, 150));
        host.tick();
        bosses().stream().filter(IsmailBossEntity::isClone).forEach(IsmailBossEntity::m_6074_);
        host.tick(101);
        for (int i = 0; i < 3000 && steve.m_20186_() < 150; i++) host.tick();
        assertTrue(boss.isInvulnerable() && boss.isNoGravity() && boss.m_20186_() > 150, "the cinematic lifts both into the sky");
        host.creative(steve, false);
        assertTrue(hurt(steve, 100) && !steve.m_6084_());
        host.tick();
        assertTrue(!boss.isInvulnerable() && !boss.isNoGravity() && boss.m_20186_() < 70, "back at its return point");
    }

    @Test
    void despairBelowTenPercent() {
        IsmailBossEntity boss = landedBoss();
        // The boss rises 3.6 blocks by tick 90, above the flat ground: a pillar beside it gives the crater blocks.
        for (int dy = 0; dy < 8; dy++) host.level.m_46597_(boss.m_20183_().m_7918_(3, dy, 0), Blocks.f_50069_.m_49966_());
        assertTrue(hurt(boss, 275));
        host.tick(90);
        assertTrue(boss.isInvulnerable() && last(steve).contains("GERÇEKLİK PARÇALANIYOR") && !any(FallingBlockEntity.class));
        host.tick();
        assertTrue(any(FallingBlockEntity.class));
        host.tick(10);
        assertFalse(boss.isInvulnerable());
        assertEquals(45.0, boss.m_21133_(Attributes.f_22281_));
        assertTrue(bar() == BossBarColor.WHITE && boss.m_7770_().getString().startsWith("§0§l[SON ÇARESİZLİK] "));
        assertEquals(1, bosses().size());
    }

    @Test
    void lastStandRefusesLethalHitThenDropsBlade() {
        ServerPlayer far = host.join("Far", 60, 64, 60);
        IsmailBossEntity boss = landedBoss();
        host.tick();
        assertTrue(host.level.m_46470_() && !hurt(boss, 300));
        for (ServerPlayer p : List.of(steve, far)) assertTrue(last(p).contains("BEN BİR PRENSİM!"));
        host.tick(139);
        assertTrue(!hurt(boss, 5) && boss.m_21223_() == 1f && logged("explosion") == 0);
        host.tick();
        assertTrue(boss.isRemoved() && !host.level.isRaining() && logged("explosion") == 1);
        ItemEntity drop = (ItemEntity) host.level.getAllEntities().stream().filter(ItemEntity.class::isInstance).findFirst().orElseThrow();
        assertTrue(drop.getItem().m_41720_() == ModItems.SHADOW_BLADE.get() && drop.m_20270_(steve) < 1.5);
    }

    @Test
    void tauntWindowRestartsOnSummonAndPausesWhenEmpty() throws Exception {
        host.tick(3000);
        host.chat(steve, "!shadow");
        boss().m_146870_();
        var field = BossHandler.class.getDeclaredField("nextTauntTime");
        field.setAccessible(true);
        int wait = field.getInt(null);
        assertTrue(wait >= 18000 && wait <= 54000);
        host.tick(wait - 2);
        assertEquals(1, steve.messages.size());
        host.newWorld(4);
        host.tick(60000);
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5), bob = host.join("Bob", 3, 64, 3);
        host.tick();
        assertTrue(ana.messages.isEmpty());
        host.tick();
        for (ServerPlayer p : List.of(ana, bob)) assertTrue(String.join("|", p.messages).matches("§4§lLevent: §f.+ §7/ §4§lBoss: §f[^|]+"));
        assertEquals(2, logged("minecraft:entity.enderman.stare"));
    }

    @Test
    void trialScroll() {
        host.give(steve, ModItems.DIVINE_TRIAL_SCROLL.get(), 1);
        host.use(steve);
        IsmailBossEntity guard = bosses().get(0);
        assertTrue(guard.isClone() && steve.bossBars.isEmpty() && guard.m_5448_() == steve && any(LightningBolt.class));
        assertEquals(List.of(120f, "§6§lİlahi Muhafız (Sınav)", UUID.nameUUIDFromBytes("OfflinePlayer:demo_player".getBytes()), 65.0),
                List.of(guard.m_21223_(), guard.m_7770_().getString(), guard.getClonedProfile().getId(), guard.m_20186_()));
        assertTrue(last(steve).startsWith("§6§l[Sınav] §e§lİLAHİ SINAV BAŞLADI!") && steve.m_21205_().m_41619_());
        host.creative(steve, true);
        host.give(steve, ModItems.DIVINE_TRIAL_SCROLL.get(), 1);
        host.use(steve);
        assertTrue(bosses().size() == 2 && !steve.m_21205_().m_41619_());
    }
}
