// Stand-in for net.minecraft.commands.CommandSource: only what the bossmod mod and the stand-in host call.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void m_213846_(Component message);
}
