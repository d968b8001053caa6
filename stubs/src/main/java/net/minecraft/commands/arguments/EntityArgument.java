// Stand-in for net.minecraft.commands.arguments.EntityArgument: only what the bossmod mod and the stand-in host call.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** One player, by name, or @s for the one who runs the command. */
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String name = reader.getString().substring(start, reader.getCursor());
        if (name.isEmpty()) throw new CommandSyntaxException("Expected a player");
        return name;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        if (selector.equals("@s")) return context.getSource().m_81375_();
        ServerPlayer player = context.getSource().getServer().m_6846_().m_11255_(selector);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }
}
