// Stand-in for com.mojang.brigadier.tree.RootCommandNode: only what the bossmod mod and the stand-in host call.
package com.mojang.brigadier.tree;

/** The nameless root of a dispatcher's tree. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null);
    }

    @Override
    public String getName() {
        return "";
    }
}
