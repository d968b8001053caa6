// Stand-in for com.mojang.brigadier.tree.LiteralCommandNode: only what the bossmod mod and the stand-in host call.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

/** A node matched by one fixed word. */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command) {
        super(command);
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String getName() {
        return literal;
    }
}
