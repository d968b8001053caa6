// Stand-in for net.minecraft.commands.CommandSourceStack: only what the bossmod mod and the stand-in host call.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

/** Who runs a command: a player, or the server itself; feedback goes back to it. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, @Nullable Entity entity) { this.server = server; this.entity = entity; }

    public MinecraftServer getServer() { return server; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void m_81352_(Component message) { if (entity != null) entity.m_213846_(message); }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) { if (entity != null) entity.m_213846_(message.get()); }
}
