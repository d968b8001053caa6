/*
 * Defines a diamond-tier sword whose hits sometimes add a burst of extra damage with particles and
 * a sound, then hand over to the normal sword hit handling.
 */
package com.alverex.bossmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class MiniDivineBladeItem extends SwordItem {
    public MiniDivineBladeItem() {
        super(Tiers.DIAMOND, 5, -2.4f, new Item.Properties()
                .m_41497_(Rarity.RARE)
                .m_41486_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_ && attacker.m_9236_() instanceof ServerLevel sl) {
            // Roughly one hit in five procs: a draw of 0.15 triggers the extra 4 damage, while 0.2
            // or more does not. The roll and effects run only on a server level.
            if (sl.f_46441_.m_188501_() < 0.2f) {
                target.f_19802_ = 0;
                target.m_6469_(attacker.m_269291_().m_269425_(), 4.0f);
                sl.m_8767_(ParticleTypes.f_123808_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 8, 0.2, 0.2, 0.2, 0.1);
                sl.m_5594_(null, target.m_20183_(), net.minecraft.sounds.SoundEvents.f_12090_, net.minecraft.sounds.SoundSource.PLAYERS, 0.5f, 1.8f);
            }
        }
        // The base result is returned whether or not the bonus fired.
        return super.m_7579_(stack, target, attacker);
    }
}
