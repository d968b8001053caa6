// Stand-in for net.minecraft.sounds.SoundEvents: only what the bossmod mod and the stand-in host call.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod plays. */
public final class SoundEvents {
    private SoundEvents() {}

    private static SoundEvent sound(String id) { return SoundEvent.m_262824_(new ResourceLocation(id)); }

    /** ANVIL_LAND */
    public static final SoundEvent f_11668_ = sound("minecraft:block.anvil.land");
    /** ARMOR_EQUIP_ELYTRA */
    public static final SoundEvent f_11674_ = sound("minecraft:item.armor.equip_elytra");
    /** ARMOR_EQUIP_LEATHER */
    public static final SoundEvent f_11678_ = sound("minecraft:item.armor.equip_leather");
    /** BEACON_ACTIVATE */
    public static final SoundEvent f_11736_ = sound("minecraft:block.beacon.activate");
    /** BEACON_DEACTIVATE */
    public static final SoundEvent f_11738_ = sound("minecraft:block.beacon.deactivate");
    /** CHAIN_PLACE */
    public static final SoundEvent f_11745_ = sound("minecraft:block.chain.place");
    /** ENDERMAN_STARE */
    public static final SoundEvent f_11851_ = sound("minecraft:entity.enderman.stare");
    /** ENDERMAN_TELEPORT */
    public static final SoundEvent f_11852_ = sound("minecraft:entity.enderman.teleport");
    /** END_PORTAL_SPAWN */
    public static final SoundEvent f_11860_ = sound("minecraft:block.end_portal.spawn");
    /** EVOKER_CAST_SPELL */
    public static final SoundEvent f_11862_ = sound("minecraft:entity.evoker.cast_spell");
    /** EVOKER_PREPARE_SUMMON */
    public static final SoundEvent f_11868_ = sound("minecraft:entity.evoker.prepare_summon");
    /** FIRECHARGE_USE */
    public static final SoundEvent f_11874_ = sound("minecraft:item.firecharge.use");
    /** ENCHANTMENT_TABLE_USE */
    public static final SoundEvent f_11887_ = sound("minecraft:block.enchantment_table.use");
    /** ENDER_DRAGON_FLAP */
    public static final SoundEvent f_11893_ = sound("minecraft:entity.ender_dragon.flap");
    /** ENDER_DRAGON_GROWL */
    public static final SoundEvent f_11894_ = sound("minecraft:entity.ender_dragon.growl");
    /** GENERIC_EXPLODE */
    public static final SoundEvent f_11913_ = sound("minecraft:entity.generic.explode");
    /** HORSE_ARMOR */
    public static final SoundEvent f_11973_ = sound("minecraft:entity.horse.armor");
    /** ILLUSIONER_MIRROR_MOVE */
    public static final SoundEvent f_12052_ = sound("minecraft:entity.illusioner.mirror_move");
    /** IRON_GOLEM_ATTACK */
    public static final SoundEvent f_12057_ = sound("minecraft:entity.iron_golem.attack");
    /** LIGHTNING_BOLT_THUNDER */
    public static final SoundEvent f_12090_ = sound("minecraft:entity.lightning_bolt.thunder");
    /** PLAYER_LEVELUP */
    public static final SoundEvent f_12275_ = sound("minecraft:entity.player.levelup");
    /** PLAYER_ATTACK_CRIT */
    public static final SoundEvent f_12313_ = sound("minecraft:entity.player.attack.crit");
    /** SHULKER_SHOOT */
    public static final SoundEvent f_12417_ = sound("minecraft:entity.shulker.shoot");
    /** STONE_BREAK */
    public static final SoundEvent f_12442_ = sound("minecraft:block.stone.break");
    /** SNOW_BREAK */
    public static final SoundEvent f_12474_ = sound("minecraft:block.snow.break");
    /** UI_BUTTON_CLICK */
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(sound("minecraft:ui.button.click"));
    /** UI_TOAST_CHALLENGE_COMPLETE */
    public static final SoundEvent f_12496_ = sound("minecraft:ui.toast.challenge_complete");
    /** TOTEM_USE */
    public static final SoundEvent f_12513_ = sound("minecraft:item.totem.use");
    /** WITHER_DEATH */
    public static final SoundEvent f_12556_ = sound("minecraft:entity.wither.death");
    /** WITHER_HURT */
    public static final SoundEvent f_12557_ = sound("minecraft:entity.wither.hurt");
    /** WITHER_SHOOT */
    public static final SoundEvent f_12558_ = sound("minecraft:entity.wither.shoot");
    /** WITHER_SPAWN */
    public static final SoundEvent f_12563_ = sound("minecraft:entity.wither.spawn");
    /** AMETHYST_BLOCK_CHIME */
    public static final SoundEvent f_144243_ = sound("minecraft:block.amethyst_block.chime");
    /** WARDEN_HEARTBEAT */
    public static final SoundEvent f_215762_ = sound("minecraft:entity.warden.heartbeat");
    /** WARDEN_ROAR */
    public static final SoundEvent f_215769_ = sound("minecraft:entity.warden.roar");
    /** WARDEN_SONIC_BOOM */
    public static final SoundEvent f_215771_ = sound("minecraft:entity.warden.sonic_boom");
    /** WARDEN_SONIC_CHARGE */
    public static final SoundEvent f_215772_ = sound("minecraft:entity.warden.sonic_charge");
}
