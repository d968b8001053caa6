// Stand-in for net.minecraft.world.effect.MobEffectInstance: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.effect;

/** An effect applied for a time at a strength. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    /** A copy that counts down on its own. */
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public MobEffect getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    public boolean isAmbient() { return ambient; }

    public boolean isVisible() { return visible; }

    /** Counts the duration down by one tick; whether the effect is still active. */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration > 0;
    }

    /** e.g. "minecraft:slowness x3 40t" (the level is amplifier + 1). */
    @Override
    public String toString() { return effect + " x" + (amplifier + 1) + " " + duration + "t"; }
}
