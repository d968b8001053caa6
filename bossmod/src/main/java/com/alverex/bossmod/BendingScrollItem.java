/*
 * Consumes a scroll to raise or switch the player's bending element, keeping all state in player
 * persistent data. "bossmod_element" holds the current element name, "bossmod_level" its active
 * level, and "bossmod_level_" plus a name holds a saved level per element. A scroll of the current
 * element, compared ignoring case, adds one level up to a cap of 5. A scroll of another element
 * makes it current and restores its saved level, or 1. After either path, level 5 on all of Ateş,
 * Su, Toprak and Hava sets "bossmod_avatar_mode", and triggerAscensionEffects plays the element's
 * sound and particle column.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BendingScrollItem extends Item {
    /**
     * Matched ignoring case against the stored element, but used with its own casing to build the
     * per-element key, which the avatar check reads under fixed spellings.
     */
    private final String element;

    public BendingScrollItem(String element) {
        super(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE));
        this.element = element;
    }

    public String getElement() {
        return element;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The ServerLevel pattern supplies the level the effects need; any other case returns the
        // final holder and leaves data and stack untouched.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            CompoundTag persistentData = player.getPersistentData();
            String currentElement = persistentData.m_128461_("bossmod_element");
            int currentLevel = persistentData.m_128451_("bossmod_level");

            // Grant Advancements dynamically
            DivineHandler.awardAdvancement(player, "root");
            // Advancements are granted before the level cap is checked, so they are awarded even
            // when a maxed player's use is rejected; any name other than Ateş, Su or Toprak maps
            // to first_air.
            String advId = "";
            if (element.equalsIgnoreCase("Ateş")) advId = "first_fire";
            else if (element.equalsIgnoreCase("Su")) advId = "first_water";
            else if (element.equalsIgnoreCase("Toprak")) advId = "first_earth";
            else advId = "first_air";
            DivineHandler.awardAdvancement(player, advId);

            // Handle Level-Up vs Element Switch
            if (currentElement.equalsIgnoreCase(this.element)) {
                // Player already has this element! Level them up!
                if (currentLevel >= 5) {
                    player.m_213846_(Component.m_237113_("§c[Bükme] Zaten bu elementte maksimum seviyedesiniz (Seviye 5)!"));
                    // Returning here skips m_41774_, so a rejected scroll stays in the stack.
                    return InteractionResultHolder.m_19100_(stack);
                }

                // Example: Ateş at level 3 with an Ateş scroll stores 4; starting at 4 gives 5,
                // which also awards element_master below.
                int nextLvl = currentLevel + 1;
                // Both the active and the saved key get the new level so that switching away and
                // back later restores it.
                persistentData.m_128405_("bossmod_level", nextLvl);
                // Also increment the dedicated element-specific level tracker
                persistentData.m_128405_("bossmod_level_" + element, nextLvl);

                player.m_213846_(Component.m_237113_("§b§l[Bükme] §eTebrikler! §6" + this.element + " §ebükme gücünüz §aSeviye " + nextLvl + " §eoldu!"));
                triggerAscensionEffects(serverLevel, player, element);

                // Grant master advancement
                if (nextLvl == 5) {
                    DivineHandler.awardAdvancement(player, "element_master");
                }
            } else {
                // Element Switch or first selection!
                persistentData.m_128359_("bossmod_element", this.element);
                // Restore or initialize the level for this element
                int savedLvl = persistentData.m_128451_("bossmod_level_" + element);
                // A saved value of 0 or below, as for an element never chosen, starts at 1. For
                // example, switching from Su 5 to Ateş saved at 3 sets the active level to 3 and
                // leaves Su's saved 5 for a later switch back.
                if (savedLvl <= 0) savedLvl = 1; // Initialize to Level 1
                persistentData.m_128405_("bossmod_level", savedLvl);
                // Writing the saved key back records the initial 1 for a new element, so the
                // avatar check and later switches read it.
                persistentData.m_128405_("bossmod_level_" + element, savedLvl);

                player.m_213846_(Component.m_237113_("§b§l[Bükme] §eElementiniz §6" + this.element + " §aSeviye " + savedLvl + " §7olarak değiştirildi!"));
                triggerAscensionEffects(serverLevel, player, element);
            }

            // Check for True Avatar Status (If level 5 reached on ALL 4 elements)
            boolean hasAllLevel5 = persistentData.m_128451_("bossmod_level_Ateş") >= 5 &&
                                   persistentData.m_128451_("bossmod_level_Su") >= 5 &&
                                   persistentData.m_128451_("bossmod_level_Toprak") >= 5 &&
                                   persistentData.m_128451_("bossmod_level_Hava") >= 5;

            // The flag guard makes the unlock message appear only the first time all four saved
            // levels reach 5.
            if (hasAllLevel5 && !persistentData.m_128471_("bossmod_avatar_mode")) {
                persistentData.m_128379_("bossmod_avatar_mode", true);
                player.m_213846_(Component.m_237113_("§b§l[Avatar] §6Tebrikler! Tüm elementlerde Seviye 5 oldunuz. Avatar Modu Kilidi Açıldı! Bükme modundayken [G] tuşuna basarak elementleriniz arasında geçiş yapabilirsiniz!"));
            }

            // Consume Scroll
            stack.m_41774_(1);
            // Reached only after a level-up or switch, once one item has been taken from the
            // stack.
            return InteractionResultHolder.m_19092_(stack, false);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Picks a particle and sound by element name; any name matching none of the first three
     * branches shares the last branch. It then draws a column of rings above the player and ends
     * with a burst and a second sound.
     */
    private void triggerAscensionEffects(ServerLevel serverLevel, Player player, String element) {
        double playerX = player.m_20185_();
        double playerY = player.m_20186_();
        double playerZ = player.m_20189_();

        SimpleParticleType particleType;
        if (element.equalsIgnoreCase("Ateş")) {
            particleType = ParticleTypes.f_123744_;
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 2.0F, 0.8F);
        } else if (element.equalsIgnoreCase("Su")) {
            particleType = ParticleTypes.f_123769_;
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11868_, SoundSource.PLAYERS, 2.0F, 1.2F);
        } else if (element.equalsIgnoreCase("Toprak")) {
            particleType = ParticleTypes.f_123777_;
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.5F, 1.5F);
        } else {
            particleType = ParticleTypes.f_123796_;
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11893_, SoundSource.PLAYERS, 2.0F, 1.6F);
        }

        // Ascend elemental spirals upward from player feet
        for (int h = 0; h < 25; h++) {
            // With 25 layers 0.8 apart, the top ring sits 24 × 0.8 = 19.2 blocks above the feet.
            double heightOffset = h * 0.8D; // Climbs up 20 blocks
            for (int i = 0; i < 8; i++) { // 8 particles per ring layer
                // Angles step by π/4, so eight points close the circle of radius 0.6; 25 layers ×
                // 8 gives 200 particle calls in all.
                double angle = (i * Math.PI) / 4D;
                double ringX = playerX + Math.cos(angle) * 0.6D;
                double ringZ = playerZ + Math.sin(angle) * 0.6D;
                serverLevel.m_8767_(particleType, ringX, playerY + heightOffset, ringZ, 1, 0.0D, 0.1D, 0.0D, 0.01D);
            }
        }

        // Burst of particles around the player
        serverLevel.m_8767_(ParticleTypes.f_123747_, playerX, playerY + 0.5D, playerZ, 5, 0.5D, 0.5D, 0.5D, 0.0D);
        // This sound plays for every element, after the element-specific one chosen above.
        serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 1.5F, 0.7F);
    }
}
