// Stand-in for net.minecraft.world.entity.Entity: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    private UUID uuid;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround;
    private Component customName;
    private boolean invulnerable, noGravity, invisible, silent, glowing;
    private Pose pose = Pose.STANDING;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private int remainingFireTicks;

    public float f_19859_;
    public int f_19797_;
    public int f_19802_;
    public float f_19789_;
    public boolean f_19862_;
    public boolean f_19864_;
    public final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(f_19796_.nextLong(), f_19796_.nextLong());
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {}

    // ---- identity ----
    public EntityType<?> m_6095_() { return type; }
    public int getId() { return id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // ---- names ----
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.getDescriptionId()); }
    public Component m_5446_() { return m_7755_(); }
    @Nullable public Component m_7770_() { return customName; }
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    public void m_213846_(Component message) {}

    // ---- position and motion ----
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20219_(Vec3 pos) { m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_19915_(yRot, xRot); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = Math.max(-90f, Math.min(90f, xRot)); }
    public void m_19915_(float yRot, float xRot) { m_146922_(yRot % 360f); m_146926_(xRot % 360f); }
    public boolean m_20096_() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public float m_20192_() { return type.getHeight() * 0.85f; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }
    public Vec3 m_20299_(float partialTick) { return m_146892_(); }
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public AABB m_20191_() {
        double hw = type.getWidth() / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + type.getHeight(), z + hw);
    }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public double m_20280_(Entity other) { return m_20182_().distanceToSqr(other.m_20182_()); }
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.apply(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        double h = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, h)));
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
    }

    /** Moves by the given amount through the level's blocks: a solid block stops the axis it is hit on. */
    public void m_6478_(MoverType type, Vec3 movement) {
        f_19862_ = false;
        double nx = x + movement.f_82479_;
        if (movement.f_82479_ != 0 && blocked(nx, y, z)) { f_19862_ = true; nx = x; }
        double nz = z + movement.f_82481_;
        if (movement.f_82481_ != 0 && blocked(nx, y, nz)) { f_19862_ = true; nz = z; }
        double dy = movement.f_82480_;
        double ny = y + dy;
        boolean landed = false;
        if (dy < 0) {
            int from = (int) Math.floor(y - 1e-7), to = (int) Math.floor(ny);
            for (int by = from; by >= to; by--) {
                if (level.isSolid(BlockPos.containing(nx, by, nz))) { ny = by + 1; landed = true; break; }
            }
        } else if (dy > 0 && blocked(nx, ny, nz)) {
            ny = y;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        if (!landed && dy == 0 && level.isSolid(BlockPos.containing(nx, y - 0.01, nz))) landed = true;
        if (dy < 0 && !landed) f_19789_ -= (float) dy;
        x = nx; y = ny; z = nz;
        onGround = landed;
        if (landed) {
            f_19789_ = 0f;
            if (deltaMovement.f_82480_ < 0) deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
    }

    private boolean blocked(double px, double py, double pz) {
        for (int h = 0; h < Math.max(1, (int) Math.ceil(type.getHeight())); h++) {
            if (level.isSolid(BlockPos.containing(px, py + h + 0.01, pz))) return true;
        }
        return false;
    }

    public boolean m_5830_() { return level.isSolid(BlockPos.containing(x, y + m_20192_(), z)); }
    public boolean m_20069_() { return level.m_8055_(m_20183_()).is(Blocks.f_49990_); }
    public boolean m_20077_() { return level.m_8055_(m_20183_()).is(Blocks.f_49991_); }
    public boolean m_6040_() { return false; }

    // ---- flags ----
    public boolean isInvulnerable() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isNoGravity() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isInvisible() { return invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean isSilent() { return silent; }
    public void m_20340_(boolean silent) { this.silent = silent; }
    public void m_146915_(boolean glowing) { this.glowing = glowing; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    public boolean m_6144_() { return false; }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }
    public void m_20095_() { this.remainingFireTicks = 0; }

    // ---- life ----
    public void m_8119_() { baseTick(); }

    protected void baseTick() {
        f_19859_ = yRot;
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return removalReason == null; }
    public boolean isRemoved() { return removalReason != null; }
    public boolean m_5833_() { return false; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_8127_();
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    // ---- riding ----
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || vehicle.vehicle == this) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        positionOnVehicle();
        return true;
    }
    public void m_8127_() {
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }
    @Nullable public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    @Nullable public LivingEntity m_6688_() { return null; }
    public void positionOnVehicle() {
        if (vehicle != null) m_6034_(vehicle.x, vehicle.y + vehicle.type.getHeight() * 0.75, vehicle.z);
    }

    // ---- saving ----
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putList("Pos", List.of(doubles(x, y, z)));
        tag.putList("Motion", List.of(doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_)));
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.putFloat("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invisible", invisible);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("Glowing", glowing);
        tag.m_128405_("Fire", remainingFireTicks);
        if (persistentData != null) tag.put("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        CompoundTag pos = tag.getList("Pos").get(0), motion = tag.getList("Motion").get(0);
        m_6034_(pos.m_128459_("x"), pos.m_128459_("y"), pos.m_128459_("z"));
        deltaMovement = new Vec3(motion.m_128459_("x"), motion.m_128459_("y"), motion.m_128459_("z"));
        m_19915_(tag.getFloat("YRot"), tag.getFloat("XRot"));
        f_19789_ = tag.getFloat("FallDistance");
        onGround = tag.m_128471_("OnGround");
        uuid = tag.m_128342_("UUID");
        m_6593_(tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null);
        invulnerable = tag.m_128471_("Invulnerable");
        noGravity = tag.m_128471_("NoGravity");
        invisible = tag.m_128471_("Invisible");
        silent = tag.m_128471_("Silent");
        glowing = tag.m_128471_("Glowing");
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("ForgeData")) persistentData = tag.getCompound("ForgeData").copy();
        m_7378_(tag);
    }

    private static CompoundTag doubles(double a, double b, double c) {
        CompoundTag t = new CompoundTag();
        t.m_128347_("x", a); t.m_128347_("y", b); t.m_128347_("z", c);
        return t;
    }

    public ResourceLocation typeId() { return EntityType.getKey(type); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "' " + String.format(java.util.Locale.ROOT, "%.2f, %.2f, %.2f", x, y, z) + "]";
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
