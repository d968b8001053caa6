// The console host: loads the mod, then plays one action a line from standard input (GUIDE.md, "The console").
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class Console {
    private final Host host;
    private int logMark;

    private Console(Host host) { this.host = host; }

    /** Arguments: an optional seed for the world's randomness (0 by default). */
    public static void main(String[] args) throws Exception {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 0L;
        Host host = Host.start(seed);
        host.server.output = System.out::println;
        System.out.println("Loaded mod " + Host.mod().modId() + "; type actions, one a line.");
        Console console = new Console(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                console.run(line.split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private void run(String[] w) {
        switch (w[0]) {
            case "join" -> {
                ServerPlayer p = w.length >= 5 ? host.join(w[1], d(w[2]), d(w[3]), d(w[4])) : host.join(w[1], 0.5, 64, 0.5);
                System.out.println(p.m_36316_().getName() + " joined as entity " + p.getId());
            }
            case "leave" -> {
                ServerPlayer p = host.player(w[1]);
                host.leave(p);
                System.out.println(w[1] + " left, saved as:");
                look(p);
            }
            case "chat" -> host.chat(host.player(w[1]), rest(w, 2));
            case "cmd" -> host.command(host.player(w[1]), rest(w, 2));
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[2]));
                if (item == null) throw new IllegalArgumentException("no item " + w[2]);
                host.give(host.player(w[1]), item, w.length > 3 ? Integer.parseInt(w[3]) : 1);
            }
            case "hold" -> host.hold(host.player(w[1]), Integer.parseInt(w[2]));
            case "sneak" -> host.sneak(host.player(w[1]), w[2].equals("on"));
            case "creative" -> host.creative(host.player(w[1]), w[2].equals("on"));
            case "tp" -> host.teleport(host.player(w[1]), d(w[2]), d(w[3]), d(w[4]),
                    w.length > 5 ? Float.parseFloat(w[5]) : host.player(w[1]).m_146908_(), w.length > 6 ? Float.parseFloat(w[6]) : host.player(w[1]).m_146909_());
            case "use" -> host.use(host.player(w[1]));
            case "useon" -> {
                if (w.length >= 5) host.useOnBlock(host.player(w[1]), new BlockPos(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
                else host.useOn(host.player(w[1]), entity(w[2]));
            }
            case "attack" -> System.out.println(host.attack(host.player(w[1]), entity(w[2])) ? "hit" : "no effect");
            case "trade" -> {
                ServerPlayer p = host.player(w[1]);
                boolean open = p.getTradingWith() != null && p.getTradingWith() == entity(w[2]);
                System.out.println(open && host.trade(p, Integer.parseInt(w[3])) ? "traded" : "no trade");
            }
            case "summon" -> {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[1]));
                if (type == null) throw new IllegalArgumentException("no entity type " + w[1]);
                System.out.println("summoned " + host.summon(type, d(w[2]), d(w[3]), d(w[4])).getId());
            }
            case "hurt" -> {
                Entity e = entity(w[1]);
                var sources = e.m_269291_();
                boolean hurt = e.m_6469_(w.length > 3 && w[3].equals("fire") ? sources.inFire() : sources.generic(), Float.parseFloat(w[2]));
                System.out.println(hurt ? "hurt" : "no effect");
            }
            case "key" -> {
                int code = switch (w[2].toUpperCase(Locale.ROOT)) { case "R" -> 82; case "G" -> 71; default -> w[2].toUpperCase(Locale.ROOT).charAt(0); };
                host.key(code);
            }
            case "hud" -> host.hud().drawn.forEach(System.out::println);
            case "setblock" -> {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4]));
                if (block == null) throw new IllegalArgumentException("no block " + w[4]);
                host.level.m_46597_(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), block.m_49966_());
            }
            case "fly" -> { if (!host.fly(host.player(w[1]), w[2].equals("on"))) System.out.println(w[1] + " may not fly"); }
            case "swap" -> host.swap(host.player(w[1]));
            case "tooltip" -> {
                ItemStack held = host.player(w[1]).m_21205_();
                List<Component> lines = new ArrayList<>(List.of(held.m_41786_()));
                held.m_41720_().m_7373_(held, host.client.f_91073_, lines, TooltipFlag.NORMAL);
                lines.forEach(c -> System.out.println(c.getString()));
            }
            case "tab" -> {
                var tabs = ForgeRegistries.registry(Registries.f_279569_);
                tabs.getKeys().stream().filter(k -> k.getNamespace().equals(Host.mod().modId()))
                        .forEach(k -> tabs.getValue(k).getDisplayItems().forEach(System.out::println));
            }
            case "tick" -> host.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "entities" -> host.level.getAllEntities().forEach(e -> System.out.println(e.getId() + " " + e.typeId() + " '" + e.m_7755_().getString() + "' " + pos(e)));
            case "look" -> look(entity(w[1]));
            case "log" -> {
                var entries = host.level.log.subList(logMark, host.level.log.size());
                Map<String, Integer> counts = new LinkedHashMap<>();
                entries.forEach(l -> counts.merge(l.kind() + " " + l.id(), 1, Integer::sum));
                counts.forEach((k, n) -> System.out.println(k + " x" + n));
                logMark = host.level.log.size();
            }
            case "reload" -> {
                Entity e = entity(w[1]);
                System.out.println(e instanceof Player ? "a player cannot be reloaded" : "reloaded as " + host.reload(e).getId());
            }
            case "respawn" -> System.out.println(host.respawn(host.player(w[1])) ? "respawned" : w[1] + " is not dead");
            default -> System.out.println("unknown action " + w[0]);
        }
    }

    private void look(Entity e) {
        System.out.println(e.getId() + " " + e.typeId() + " '" + e.m_7755_().getString() + "' at " + pos(e) + " motion " + e.m_20184_()
                + (e.m_20096_() ? " on ground" : " in air"));
        if (e instanceof LivingEntity l) {
            System.out.println("  health " + l.m_21223_() + "/" + l.m_21233_() + " effects " + l.m_21220_());
            System.out.println("  held " + l.m_21205_() + " / " + l.m_21206_());
        }
        if (e instanceof Mob m) System.out.println("  target " + (m.m_5448_() == null ? "none" : m.m_5448_().m_7755_().getString()));
        System.out.println("  flags" + (e.isInvulnerable() ? " invulnerable" : "") + (e.isNoGravity() ? " no-gravity" : "") + (e.isInvisible() ? " invisible" : "") + (e.isSilent() ? " silent" : "")
                + (e instanceof Mob m && m.isPersistenceRequired() ? " persistent" : "") + (e instanceof Mob m && m.isNoAi() ? " noai" : "") + (e.m_20202_() != null ? " riding " + e.m_20202_().getId() : ""));
        System.out.println("  data " + e.getPersistentData());
        if (e instanceof Player p) {
            var inv = p.m_150109_();
            String items = java.util.stream.IntStream.range(0, inv.m_6643_()).filter(i -> !inv.m_8020_(i).m_41619_())
                    .mapToObj(i -> i + ":" + inv.m_8020_(i)).collect(Collectors.joining(", "));
            System.out.println("  inventory [" + items + "] selected " + inv.f_35977_ + " mayfly " + p.m_150110_().f_35936_ + " flying " + p.m_150110_().f_35935_ + " xp " + p.f_36078_);
            if (p instanceof ServerPlayer sp) {
                System.out.println("  advancements " + sp.m_8960_().doneIds());
                System.out.println("  boss bars " + sp.bossBars.stream().map(b -> "'" + b.getName().getString() + "' " + b.getProgress() + " " + b.getColor()).toList());
            }
        }
        if (e instanceof ItemEntity ie) System.out.println("  item " + ie.getItem().m_41613_() + " " + ie.getItem().m_41720_() + " '" + ie.getItem().m_41786_().getString() + "'");
        PoseStack pose = host.pose(e);
        System.out.println("  texture " + host.texture(e) + (pose == null ? "" : " scale " + pose.scaleX() + " " + pose.scaleY() + " " + pose.scaleZ()));
    }

    private Entity entity(String ref) {
        if (ref.chars().allMatch(Character::isDigit)) {
            int id = Integer.parseInt(ref);
            return host.level.getAllEntities().stream().filter(e -> e.getId() == id).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no entity " + ref));
        }
        return host.player(ref);
    }

    private static String pos(Entity e) { return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    private static double d(String s) { return Double.parseDouble(s); }
    private static String rest(String[] w, int from) { return String.join(" ", Arrays.copyOfRange(w, from, w.length)); }
}
