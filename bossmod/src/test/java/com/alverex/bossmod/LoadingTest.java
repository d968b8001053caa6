package com.alverex.bossmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The mod loads through the host as Forge loads it. */
class LoadingTest {
    private final Host host = Host.start(1);

    @Test
    void registersItemsEntitiesTabAttributesHandlersCommandsChannelKeysAndRenderers() {
        ModItems.ITEMS.getEntries().forEach(e -> assertTrue(e.isPresent(), e.getId().toString()));
        ModEntities.ENTITIES.getEntries().forEach(e -> assertTrue(e.isPresent(), e.getId().toString()));
        assertTrue(ModParticles.KAMEHAMEHA_CORE.isPresent());
        assertTrue(ModSounds.HEAVEN_HYMN.isPresent());

        List<Item> tab = IsmailBossMod.BOSSMOD_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList();
        List<RegistryObject<Item>> order = List.of(ModItems.SHADOW_BLADE, ModItems.COSMIC_WISH_ORB, ModItems.DIVINE_TRIAL_SCROLL,
                ModItems.MINI_DIVINE_BLADE, ModItems.CREATOR_WILL_BLADE, ModItems.DIVINE_FRAGMENT, ModItems.COSMIC_SUMMONER,
                ModItems.BENDING_SCROLL_FIRE, ModItems.BENDING_SCROLL_WATER, ModItems.BENDING_SCROLL_EARTH, ModItems.BENDING_SCROLL_AIR,
                ModItems.FIRE_GUARDIAN_SPAWN_EGG, ModItems.WATER_GUARDIAN_SPAWN_EGG, ModItems.EARTH_GUARDIAN_SPAWN_EGG, ModItems.AIR_GUARDIAN_SPAWN_EGG,
                ModItems.ELEMENT_MASTER_SPAWN_EGG, ModItems.MINI_GUARDIAN_SPAWN_EGG, ModItems.ANCIENT_DEITY, ModItems.SHADOW_ESSENCE);
        assertEquals(order.stream().map(RegistryObject::get).toList(), tab);

        ModEntities.ENTITIES.getEntries().forEach(e -> assertTrue(DefaultAttributes.hasSupplier(e.get()), e.getId().toString()));
        assertEquals(300.0, DefaultAttributes.getSupplier(ModEntities.ISMAIL_BOSS.get()).getBaseValue(Attributes.f_22276_));
        for (var guardian : List.of(ModEntities.FIRE_GUARDIAN, ModEntities.WATER_GUARDIAN, ModEntities.EARTH_GUARDIAN, ModEntities.AIR_GUARDIAN)) {
            assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.get(guardian.get()).placement());
        }

        for (String command : List.of("golge", "shadow", "cennet", "heaven", "pvp")) assertTrue(host.dispatcher.hasCommand(command), command);

        var channel = NetworkRegistry.getChannel(new net.minecraft.resources.ResourceLocation("bossmod", "messages"));
        assertTrue(channel.isRegistered(ToggleBendingModePacket.class) && channel.isRegistered(ChangeElementPacket.class) && channel.isRegistered(SyncBendingDataPacket.class));

        assertTrue(host.client.keyMappings.containsAll(List.of(DivineClientHandler.BENDING_MODE_KEY, DivineClientHandler.CHANGE_ELEMENT_KEY)));
        ModEntities.ENTITIES.getEntries().forEach(e -> assertNotNull(EntityRenderers.getRenderer(e.get()), e.getId().toString()));

        // BossHandler is registered by the constructor and as a subscriber: one chat line still summons one boss.
        ServerPlayer ana = host.join("Ana", 0.5, 64, 0.5);
        host.chat(ana, "!shadow");
        assertEquals(1, host.level.m_45976_(IsmailBossEntity.class, ana.m_20191_().m_82400_(64)).size());
        assertEquals(1, ana.messages.size());
    }
}
