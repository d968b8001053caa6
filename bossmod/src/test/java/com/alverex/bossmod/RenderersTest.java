package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The registered renderers pick guardian, mount and trader textures, the clone skins, and the mini guardian's scale. */
class RenderersTest {
    private final Host host = Host.start(3);

    private static ResourceLocation mc(String path) { return new ResourceLocation("minecraft", path); }

    @Test
    void renderersPickTexturesSkinsAndScale() {
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5), bob = host.join("Bob", 4.5, 64, 0.5);

        // Guardians by variant, unknown variants take fire.
        ElementalGuardianEntity guardian = null;
        for (String v : List.of("fire", "water", "earth", "air")) {
            guardian = (ElementalGuardianEntity) host.summon(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("bossmod", v + "_guardian")), 30, 64, 0);
            assertEquals(new ResourceLocation("bossmod", "textures/entity/elemental_guardian_" + v + ".png"), host.texture(guardian));
        }
        guardian.setVariant("buz");
        assertEquals(new ResourceLocation("bossmod", "textures/entity/elemental_guardian_fire.png"), host.texture(guardian));

        // The mount the summoner calls wears the horse texture of the rider's element (none yet: Kozmik).
        List<RegistryObject<Item>> scrolls = List.of(ModItems.BENDING_SCROLL_FIRE, ModItems.BENDING_SCROLL_WATER, ModItems.BENDING_SCROLL_EARTH, ModItems.BENDING_SCROLL_AIR);
        List<String> horses = List.of("skeleton", "chestnut", "zombie", "darkbrown", "white");
        host.give(ana, ModItems.COSMIC_SUMMONER.get(), 1);
        for (int i = 0; i < horses.size(); i++) {
            if (i > 0) {
                host.give(ana, scrolls.get(i - 1).get(), 1);
                host.hold(ana, 1); // each scroll is used up, so the next lands in slot 1 again
                host.use(ana);
            }
            host.hold(ana, 0);
            host.use(ana);
            assertEquals(mc("textures/entity/horse/horse_" + horses.get(i) + ".png"), host.texture(ana.m_20202_()));
            host.use(ana); // dismissed
        }

        assertEquals(mc("textures/entity/wandering_trader.png"), host.texture(host.summon(ModEntities.ELEMENT_MASTER.get(), 30, 64, 9)));

        // Boss: the loaded copied player's skin (by UUID or name), else the skin manager's for the profile.
        host.chat(ana, "!shadow");
        assertEquals(mc("skins/ana"), host.texture(host.level.m_45976_(IsmailBossEntity.class, ana.m_20191_().m_82400_(30)).get(0)));
        host.give(ana, ModItems.DIVINE_TRIAL_SCROLL.get(), 1);
        host.hold(ana, 1);
        host.use(ana);
        Entity trial = host.level.getAllEntities().stream().filter(e -> e.m_7755_().getString().contains("Sınav")).findFirst().orElseThrow();
        assertEquals(DefaultPlayerSkin.m_118627_(UUID.nameUUIDFromBytes("OfflinePlayer:demo_player".getBytes(StandardCharsets.UTF_8))), host.texture(trial));
        trial.m_6593_(Component.m_237113_("BOB")); // its profile takes its name: a loaded player of that name lends the skin
        assertEquals(mc("skins/bob"), host.texture(trial));

        // Mini guardian: its owner's skin (a remote player), a same-named player's skin; half scale.
        host.give(bob, ModItems.ANCIENT_DEITY.get(), 1);
        host.use(bob);
        MiniGuardianEntity mini = host.level.m_45976_(MiniGuardianEntity.class, bob.m_20191_().m_82400_(4)).get(0);
        assertEquals(mc("skins/bob"), host.texture(mini));
        mini.setClonedProfile(new GameProfile(new UUID(1, 2), "ANA"));
        assertEquals(mc("skins/ana"), host.texture(mini));
        var pose = ((LivingEntityRenderer<?, ?>) EntityRenderers.getRenderer(ModEntities.MINI_GUARDIAN.get())).render(mini, 0f);
        assertEquals(List.of(0.5f, 0.5f, 0.5f), List.of(pose.scaleX(), pose.scaleY(), pose.scaleZ()));

        // Without a copied profile (no player near, spawn egg) each clone wears the default skin of its own UUID.
        for (var type : List.of(ModEntities.ISMAIL_BOSS.get(), ModEntities.MINI_GUARDIAN.get())) {
            Entity e = host.summon(type, 500, 64, 0);
            assertEquals(DefaultPlayerSkin.m_118627_(e.m_20148_()), host.texture(e));
        }
    }
}
