// The stand-in host: loads the mod the way Forge does and plays it as the game would (GUIDE.md, "What the host does").
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.NetworkHost;
import net.minecraftforge.network.NetworkRegistry;

/**
 * One integrated server with one client, as in single player. The mod is loaded once per JVM (its registries
 * and handlers are static, as in the game); each {@link #newWorld} starts a fresh server, level and client.
 */
public final class Host implements NetworkHost {
    private static ModLoader.LoadedMod mod;
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

    public MinecraftServer server;
    public ServerLevel level;
    public CommandDispatcher<CommandSourceStack> dispatcher;
    public Minecraft client;
    private ServerPlayer localPlayer;

    private Host() {}

    /** Loads the mod (first call only) and starts a world whose randomness comes from the seed. */
    public static Host start(long seed) {
        Host host = new Host();
        synchronized (Host.class) {
            if (mod == null) {
                mod = ModLoader.load(Host.class.getClassLoader(), true);
                mod.modBus().post(new EntityAttributeCreationEvent());
                mod.modBus().post(new SpawnPlacementRegisterEvent());
                mod.modBus().post(new EntityRenderersEvent.RegisterRenderers());
                mod.modBus().post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
                EntityRenderers.createAll();
            }
        }
        host.newWorld(seed);
        return host;
    }

    public static ModLoader.LoadedMod mod() { return mod; }

    public void newWorld(long seed) {
        RandomSource.seedAll(seed);
        server = new MinecraftServer();
        level = server.m_129783_();
        localPlayer = null;
        dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        client = new Minecraft();
        client.f_91073_ = new ClientLevel();
        client.keyMappings.addAll(KEY_MAPPINGS);
        NetworkRegistry.host = this;
    }

    // ---- network: the first player is this client's ----
    @Override public ServerPlayer localServerPlayer() { return localPlayer; }
    @Override public boolean isLocal(ServerPlayer p) { return p != null && p == localPlayer; }

    // ---- players ----
    public ServerPlayer join(String name, double x, double y, double z) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        ServerPlayer player = new ServerPlayer(server, level, profile);
        player.m_6034_(x, y, z);
        player.setOnGround(level.isSolid(BlockPos.containing(x, y - 0.01, z)));
        server.m_6846_().add(player);
        level.m_7967_(player);
        client.m_91109_().load(profile);
        AbstractClientPlayer mirror;
        if (localPlayer == null) {
            localPlayer = player;
            client.f_91074_ = new LocalPlayer(client.f_91073_, profile);
            mirror = client.f_91074_;
        } else {
            mirror = new RemotePlayer(client.f_91073_, profile);
        }
        mirror.m_6034_(x, y, z);
        client.f_91073_.m_7967_(mirror);
        return player;
    }

    /** A player leaves: PlayerLoggedOutEvent, then the player is taken out of the level and the player list. */
    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        level.takeOut(player);
        server.m_6846_().remove(player);
    }

    public ServerPlayer player(String name) {
        ServerPlayer p = server.m_6846_().m_11255_(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    // ---- a tick ----
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        for (Entity e : level.getAllEntities()) {
            if (!(e instanceof Player) && !e.isRemoved()) {
                e.m_8119_();
                if (e.m_20202_() != null) e.positionOnVehicle();
            }
        }
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.isRemoved()) continue;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            if (p.m_20202_() != null) p.positionOnVehicle();
            var inv = p.m_150109_();
            for (List<ItemStack> list : List.of(inv.f_35974_, inv.f_35975_, inv.f_35976_)) {
                for (int i = 0; i < list.size(); i++) {
                    ItemStack stack = list.get(i);
                    if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, level, p, i, inv.f_35977_ == i);
                }
            }
            p.m_36335_().tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        level.removeRemoved();
        level.tickWeather();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        syncClient();
    }

    private void syncClient() {
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            for (Player mirror : client.f_91073_.m_6907_()) {
                if (mirror.m_20148_().equals(p.m_20148_())) {
                    mirror.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_());
                    mirror.m_150109_().f_35977_ = p.m_150109_().f_35977_;
                }
            }
        }
    }

    // ---- player input ----
    /** A chat line: ServerChatEvent, then broadcast to all unless cancelled. */
    public void chat(ServerPlayer player, String text) {
        ServerChatEvent event = new ServerChatEvent(player, text, Component.m_237113_(text));
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        String line = "<" + player.m_36316_().getName() + "> " + event.getMessage().getString();
        server.m_6846_().m_11314_().forEach(p -> p.m_213846_(Component.m_237113_(line)));
    }

    /** A slash command run by the player; a failure goes back to the player. Returns the command's result, 0 on failure. */
    public int command(ServerPlayer player, String command) {
        try {
            return dispatcher.execute(command, new CommandSourceStack(server, player));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    public void give(ServerPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().add(stack)) player.m_19983_(stack);
    }

    public void hold(ServerPlayer player, int slot) { player.m_150109_().f_35977_ = slot; syncClient(); }
    public void sneak(ServerPlayer player, boolean on) { player.setShiftKeyDown(on); }
    public void creative(ServerPlayer player, boolean on) { player.setGameMode(on ? GameType.CREATIVE : GameType.SURVIVAL); }

    /** A double jump: a player who may fly starts or stops flying. Returns false without mayfly. */
    public boolean fly(ServerPlayer player, boolean on) {
        if (!player.m_150110_().f_35936_) return false;
        player.m_150110_().f_35935_ = on;
        return true;
    }

    /** The swap key: main-hand and off-hand items change places. */
    public void swap(ServerPlayer player) {
        ItemStack off = player.m_21206_();
        player.setItemInHand(InteractionHand.OFF_HAND, player.m_21205_());
        player.setItemInHand(InteractionHand.MAIN_HAND, off);
    }

    public void teleport(ServerPlayer player, double x, double y, double z, float yRot, float xRot) {
        player.m_7678_(x, y, z, yRot, xRot);
        player.setOnGround(level.isSolid(BlockPos.containing(x, y - 0.01, z)));
        syncClient();
    }

    /** Right-click with the held item: refused on cooldown, else RightClickItem, then the item's use; the hand takes the result. */
    public void use(ServerPlayer player) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_() || player.m_36335_().isOnCooldown(stack.m_41720_())) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))) return;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        ItemStack after = result.getObject();
        player.setItemInHand(InteractionHand.MAIN_HAND, after.m_41619_() ? ItemStack.f_41583_ : after);
    }

    public void useOn(ServerPlayer player, Entity target) {
        if (target instanceof Mob mob) mob.interact(player, InteractionHand.MAIN_HAND);
    }

    public void useOnBlock(ServerPlayer player, BlockPos pos) {
        ItemStack stack = player.m_21205_();
        if (stack.m_41619_() || player.m_36335_().isOnCooldown(stack.m_41720_())) return;
        stack.m_41720_().useOn(level, player, InteractionHand.MAIN_HAND, pos);
        if (stack.m_41619_()) player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    public boolean attack(ServerPlayer player, Entity target) { return player.attack(target); }

    /** Takes offer INDEX from the merchant the player has open: pays its cost and gets its result. */
    public boolean trade(ServerPlayer player, int index) {
        Merchant merchant = player.getTradingWith();
        if (merchant == null || index < 0 || index >= merchant.m_6616_().size()) return false;
        MerchantOffer offer = merchant.m_6616_().get(index);
        ItemStack cost = offer.getCostA();
        if (offer.isOutOfStock() || player.m_150109_().countItem(cost.m_41720_()) < cost.m_41613_()) return false;
        int toPay = cost.m_41613_();
        for (int i = 0; i < player.m_150109_().m_6643_() && toPay > 0; i++) {
            ItemStack here = player.m_150109_().m_8020_(i);
            if (here.m_150930_(cost.m_41720_())) {
                int take = Math.min(toPay, here.m_41613_());
                here.m_41774_(take);
                toPay -= take;
                if (here.m_41619_()) player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
        ItemStack result = offer.getResult();
        if (!player.m_150109_().add(result)) player.m_19983_(result);
        merchant.notifyTrade(offer);
        return true;
    }

    /** As /summon: create, place, finalizeSpawn for a mob, add. */
    public Entity summon(EntityType<?> type, double x, double y, double z) {
        Entity entity = type.m_20615_(level);
        if (entity == null) throw new IllegalArgumentException("cannot summon " + type);
        entity.m_7678_(x, y, z, 0f, 0f);
        if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(1.5f), MobSpawnType.COMMAND, null, null);
        level.m_7967_(entity);
        return entity;
    }

    /** Saves the entity to a tag and loads that tag into a fresh one in its place; its riders move onto the fresh one. */
    public Entity reload(Entity entity) {
        var tag = entity.saveWithoutId(new net.minecraft.nbt.CompoundTag());
        Entity fresh = entity.m_6095_().m_20615_(level);
        level.takeOut(entity);
        fresh.load(tag);
        level.m_7967_(fresh);
        entity.m_20197_().forEach(rider -> rider.m_20329_(fresh));
        return fresh;
    }

    /** A dead player respawns at the world spawn (full health, no effects, inventory kept); false if not dead. */
    public boolean respawn(ServerPlayer player) {
        if (!player.isDead()) return false;
        player.respawn();
        syncClient();
        return true;
    }

    // ---- the client ----
    /** A key press on the local client: the mapping bound to the key is clicked, then InputEvent.Key is posted. */
    public void key(int keyCode) {
        for (KeyMapping mapping : client.keyMappings) if (mapping.getKey() == keyCode) mapping.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 0, com.mojang.blaze3d.platform.InputConstants.PRESS, 0));
    }

    /** Draws the HUD: RenderGuiOverlayEvent.Post for the hotbar overlay, recorded. */
    public GuiGraphics hud() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(client.m_91268_(), graphics, 0f, VanillaGuiOverlay.HOTBAR.type()));
        return graphics;
    }

    /** The texture the entity's registered renderer picks; a player is drawn with its skin. */
    public ResourceLocation texture(Entity entity) {
        if (entity instanceof Player p) return client.m_91109_().m_240306_(p.m_36316_());
        EntityRenderer<?> renderer = EntityRenderers.getRenderer(entity.m_6095_());
        return renderer == null ? null : renderer.textureOf(entity);
    }

    /** The pose the entity's registered living-entity renderer draws it with (its scale); null where it has none. */
    public PoseStack pose(Entity entity) {
        return EntityRenderers.getRenderer(entity.m_6095_()) instanceof LivingEntityRenderer<?, ?> renderer ? renderer.render(entity, 0f) : null;
    }
}
