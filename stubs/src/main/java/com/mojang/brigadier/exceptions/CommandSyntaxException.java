// Stand-in for com.mojang.brigadier.exceptions.CommandSyntaxException: only what the bossmod mod and the stand-in host call.
package com.mojang.brigadier.exceptions;

/** A command failed to parse or run; the message goes back to the command's source. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
