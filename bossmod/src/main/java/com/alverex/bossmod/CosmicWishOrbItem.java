/*
 * Handles using the orb, trying three branches in a fixed order. First, at a height of 150 or more
 * with a SHADOW_ESSENCE stack anywhere in the inventory, it runs a ritual that gives the player
 * the "Dilek" element at level 5 and returns early. Otherwise, sneaking moves the stack's
 * "WishMode" tag to the next of five modes. Any other use grants a wish chosen by that mode, and
 * first assigns a random element if the player has none. The player's persistent data
 * (bossmod_element, bossmod_level, bossmod_kills) holds the element that the wishes and ritual
 * share, and getModeName labels the modes.
 */
package com.alverex.bossmod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class CosmicWishOrbItem extends Item {

    public CosmicWishOrbItem() {
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(16));
    }

    /**
     * The ritual check runs before the sneak check, so a sneaking player who meets the ritual
     * conditions performs the ritual and does not change mode. Every path returns the held stack
     * through m_19092_ with world.m_5776_().
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack heldStack = player.m_21120_(hand);
        
        // y >= 150 koordinatında Shadow Essence ile Dilek elementi ayini kontrolü
        if (!world.f_46443_ && world instanceof ServerLevel serverWorld) {
            CompoundTag pCompound = player.getPersistentData();
            if (player.m_20186_() >= 150) {
                boolean hasShadowEssence = false;
                ItemStack essenceStack = ItemStack.f_41583_;
                // The scan stops at the first matching slot, so only that one stack loses an
                // essence. The f_41583_ starting value is read only when hasShadowEssence is true,
                // and by then it has been replaced.
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    ItemStack invStack = player.m_150109_().m_8020_(i);
                    if (invStack.m_150930_(ModItems.SHADOW_ESSENCE.get())) {
                        hasShadowEssence = true;
                        essenceStack = invStack;
                        break;
                    }
                }

                if (hasShadowEssence) {
                    // Both the essence and the orb are spent only when player.m_7500_() is false;
                    // otherwise the ritual costs nothing.
                    if (!player.m_7500_()) {
                        essenceStack.m_41774_(1);
                        heldStack.m_41774_(1);
                    }

                    // Any existing element is overwritten without a check, so a player holding
                    // "Ateş" ends up with "Dilek". The shared level and the Dilek-specific level
                    // are both forced to 5, and bossmod_kills is left as it was.
                    pCompound.m_128359_("bossmod_element", "Dilek");
                    pCompound.m_128405_("bossmod_level", 5);
                    pCompound.m_128405_("bossmod_level_Dilek", 5);

                    // Kusursuz Şimşek Yağmuru Seremonisi
                    for (int i = 0; i < 5; i++) {
                        // Each bolt lands at the player's height, offset on x and z by (random −
                        // 0.5) × 6. For example, a random value of 0.9 shifts the bolt by +2.4
                        // blocks.
                        double sx = player.m_20185_() + (serverWorld.f_46441_.m_188500_() - 0.5) * 6.0;
                        double sz = player.m_20189_() + (serverWorld.f_46441_.m_188500_() - 0.5) * 6.0;
                        
                        LightningBolt bolt = EntityType.f_20465_.m_20615_(serverWorld);
                        if (bolt != null) {
                            bolt.m_6027_(sx, player.m_20186_(), sz);
                            bolt.m_20874_(true); // Cosmetic only
                            serverWorld.m_7967_(bolt);
                        }
                    }

                    serverWorld.m_8767_(
                        net.minecraft.core.particles.ParticleTypes.f_123747_, 
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                        30, 1.0, 1.0, 1.0, 0.1
                    );
                    serverWorld.m_8767_(
                        net.minecraft.core.particles.ParticleTypes.f_123799_, 
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                        100, 1.5, 1.5, 1.5, 0.2
                    );

                    // Çoklu duyu sesleri
                    serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 2.0f, 0.5f);
                    serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 2.0f, 0.8f);
                    serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_12496_, SoundSource.PLAYERS, 1.5f, 1.0f);

                    player.m_213846_(Component.m_237113_("§d§l[Dilek Ayini] §e§lKozmik ve Gölgenin güçleri birleşti! §b§lDİLEK GÜCÜ §eelementini kazandınız!"));
                    // Returning here keeps the sneak and wish branches from also running. The orb
                    // spent by the ritual therefore grants no wish.
                    return InteractionResultHolder.m_19092_(heldStack, world.m_5776_());
                }
            }
        }

        // Shift tuşu basılıyken dilek modunu döngüyle değiştir
        if (player.m_6047_()) {
            // The new mode is written to the stack tag on every side, but the message and sound
            // below are produced only when world.f_46443_ is false. This path never consumes the
            // orb.
            CompoundTag tag = heldStack.m_41784_();
            int mode = tag.m_128451_("WishMode");
            // Modes cycle 0→1→2→3→4→0; for example, a stored 4 becomes (4+1)%5 = 0.
            int nextMode = (mode + 1) % 5;
            tag.m_128405_("WishMode", nextMode);
            
            if (!world.f_46443_) {
                player.m_5661_(Component.m_237113_("§d§l[Dilek Seçimi] §e" + getModeName(nextMode)), true);
                player.m_6330_(SoundEvents.f_12490_.get(), SoundSource.PLAYERS, 0.8f, 1.2f);
            }
            return InteractionResultHolder.m_19092_(heldStack, world.m_5776_());
        }

        // The wish itself runs only on a ServerLevel with world.f_46443_ false, and only when the
        // player is not sneaking.
        if (!world.f_46443_ && world instanceof ServerLevel serverWorld) {
            CompoundTag tag = heldStack.m_41784_();
            int mode = tag.m_128451_("WishMode");

            // Elementi yoksa rastgele bir element (Ateş, Su, Toprak, Hava) verilir
            CompoundTag pCompound = player.getPersistentData();
            // An element is assigned only when the key is absent. A player who already has an
            // element, including one from the ritual, keeps it, and their level and kill count are
            // left alone.
            if (!pCompound.m_128441_("bossmod_element")) {
                int ran = serverWorld.f_46441_.m_188503_(4);
                String elName = "";
                // Results 0, 1 and 2 pick the first three names, and any other value falls through
                // to "Hava".
                if (ran == 0) elName = "Ateş";
                else if (ran == 1) elName = "Su";
                else if (ran == 2) elName = "Toprak";
                else elName = "Hava";
                
                pCompound.m_128359_("bossmod_element", elName);
                pCompound.m_128405_("bossmod_level", 1);
                pCompound.m_128405_("bossmod_kills", 0);

                player.m_213846_(Component.m_237113_("§6§l[Kutsama] §e§lYaratıcı tarafından seçildiniz! §b" + elName + " Bükme §egücünü kazandınız! (Eğilerek boş elle sol tıklayarak kullanın.)"));
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }

            // Modes 0 to 3 are matched explicitly, and any other stored value, 4 or otherwise,
            // reaches the gravity wish in the final else. This matches getModeName.
            if (mode == 0) {
                // 1. ŞİFA DİLEĞİ
                player.m_21153_(player.m_21233_()); // Fully heal
                player.m_36324_().m_38707_(20, 1.0f); // Max hunger
                
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 3)); // Regen effect
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 1)); // Res
                
                serverWorld.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123750_, // Heart particle
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    20, 0.5, 0.5, 0.5, 0.1
                );
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 0.8f);
                player.m_213846_(Component.m_237113_("§d§l[Dilek] §a§lŞİFA DİLEĞİ GERÇEKLEŞTİ! §7Canınız, açlığınız ve direnciniz en üst seviyeye ulaştı."));
            } else if (mode == 1) {
                // 2. HIZ DİLEĞİ
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3600, 3)); // 3 Min Speed 4
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 3600, 2)); // 3 Min Jump 3
                
                serverWorld.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123748_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    25, 0.4, 0.4, 0.4, 0.2
                );
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.2f, 1.2f);
                player.m_213846_(Component.m_237113_("§d§l[Dilek] §e§lHIZ DİLEĞİ GERÇEKLEŞTİ! §73 dakika boyunca inanılmaz bir hız ve zıplama kazandınız."));
            } else if (mode == 2) {
                // 3. ZENGİNLİK DİLEĞİ
                ItemStack dia = new ItemStack(Items.f_42415_, 4 + serverWorld.f_46441_.m_188503_(3));
                ItemStack scrap = new ItemStack(Items.f_42419_, 2 + serverWorld.f_46441_.m_188503_(2));
                ItemStack gold = new ItemStack(Items.f_42417_, 8 + serverWorld.f_46441_.m_188503_(5));
                ItemStack iron = new ItemStack(Items.f_42416_, 8 + serverWorld.f_46441_.m_188503_(5));

                // All four drops spawn at the same point, half a block above the player's feet.
                serverWorld.m_7967_(new ItemEntity(serverWorld, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), dia));
                serverWorld.m_7967_(new ItemEntity(serverWorld, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), scrap));
                serverWorld.m_7967_(new ItemEntity(serverWorld, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), gold));
                serverWorld.m_7967_(new ItemEntity(serverWorld, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), iron));

                serverWorld.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123813_,
                    player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 
                    10, 0.2, 0.2, 0.2, 0.1
                );
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 1.5f, 1.0f);
                player.m_213846_(Component.m_237113_("§d§l[Dilek] §6§lZENGİNLİK DİLEĞİ GERÇEKLEŞTİ! §7Kozmik madenler (Elmas, Netherite Kırıntısı vb.) ayaklarınıza saçıldı."));
            } else if (mode == 3) {
                // 4. KAOS DİLEĞİ
                // Oyuncunun çevresinde çember şeklinde görsel patlama efektleri (blok kırmaz)
                for (int i = 0; i < 360; i += 45) {
                    double angle = Math.toRadians(i);
                    double rx = player.m_20185_() + Math.cos(angle) * 4.0;
                    double rz = player.m_20189_() + Math.sin(angle) * 4.0;
                    serverWorld.m_8767_(
                        net.minecraft.core.particles.ParticleTypes.f_123813_,
                        rx, player.m_20186_() + 0.5, rz, 
                        1, 0.0, 0.0, 0.0, 0.0
                    );
                    // The (int) casts truncate toward zero, so a coordinate of −3.7 becomes −3,
                    // not −4, and the sound can sit one block off on negative coordinates.
                    serverWorld.m_6263_(null, (int)rx, (int)player.m_20186_(), (int)rz, net.minecraft.sounds.SoundEvents.f_11913_, net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.2f);
                }

                // Üç tane sadık muhafız kurt çağır
                for (int i = 0; i < 3; i++) {
                    Wolf wolf = EntityType.f_20499_.m_20615_(serverWorld);
                    if (wolf != null) {
                        // Each wolf is bound to the player through m_21828_, placed within a
                        // whole-block offset of −1 to +1 on x and z, and given its full m_21233_
                        // health before it is added to the world.
                        wolf.m_21828_(player);
                        wolf.m_6027_(player.m_20185_() + serverWorld.f_46441_.m_188503_(3) - 1.0, player.m_20186_() + 0.5, player.m_20189_() + serverWorld.f_46441_.m_188503_(3) - 1.0);
                        wolf.m_21153_(wolf.m_21233_());
                        serverWorld.m_7967_(wolf);
                    }
                }
                player.m_213846_(Component.m_237113_("§d§l[Dilek] §c§lKAOS DİLEĞİ GERÇEKLEŞTİ! §7Etrafta patlamalar yaşandı ve size sadık 3 Muhafız Kurt çağrıldı!"));
            } else {
                // 5. YERÇEKİMİ DİLEĞİ
                serverWorld.m_45976_(net.minecraft.world.entity.LivingEntity.class, player.m_20191_().m_82400_(12.0)).forEach(p -> {
                    if (p != player) {
                        p.m_7292_(new MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19620_, 120, 0)); // 6 seconds Levitation
                    }
                });
                serverWorld.m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123760_,
                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                    40, 0.8, 0.8, 0.8, 0.5
                );
                serverWorld.m_5594_(null, player.m_20183_(), SoundEvents.f_12417_, SoundSource.PLAYERS, 1.5f, 0.8f);
                player.m_213846_(Component.m_237113_("§d§l[Dilek] §b§lYERÇEKİMİ DİLEĞİ GERÇEKLEŞTİ! §712 blok alanındaki tüm düşmanlar yerçekimsiz kalarak havalandı!"));
            }

            // One orb is spent after whichever wish ran, unless player.m_7500_() is true.
            if (!player.m_7500_()) {
                heldStack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(heldStack, world.m_5776_());
    }

    /**
     * Values 0 to 3 get their own names, and any other value, including a negative one, falls to
     * the gravity label. This mirrors the else branch of the wish dispatch.
     */
    private String getModeName(int mode) {
        if (mode == 0) return "Şifa Dileği";
        if (mode == 1) return "Hız Dileği";
        if (mode == 2) return "Zenginlik Dileği";
        if (mode == 3) return "Kaos Dileği";
        return "Yerçekimi Dileği";
    }
}
