// Stand-in for com.mojang.brigadier.CommandDispatcher: only what the bossmod mod and the stand-in host call.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** Holds the command tree and runs command strings against it. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds a top-level command (merged with one of the same name); returns its node. */
    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    /** Plain: true when a top-level command with this word exists. */
    public boolean hasCommand(String literal) {
        return root.getChild(literal) instanceof LiteralCommandNode;
    }

    /**
     * Parses the input (words separated by single spaces) down the tree: a literal node matches its word,
     * an argument node parses with its type. The last node reached must have a command, which is run.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incorrect argument for command at position " + reader.getCursor()
                            + ": " + input);
                }
                reader.skip();
            }
            CommandNode<S> next = step(node, reader, arguments);
            if (next == null) {
                throw new CommandSyntaxException((node == root ? "Unknown command" : "Incorrect argument for command")
                        + " at position " + reader.getCursor() + ": " + input);
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Moves from node to the child matching the text at the cursor; null when none does. */
    private CommandNode<S> step(CommandNode<S> node, StringReader reader, Map<String, Object> arguments)
            throws CommandSyntaxException {
        int start = reader.getCursor();
        String input = reader.getString();
        int end = input.indexOf(' ', start);
        String word = input.substring(start, end < 0 ? input.length() : end);
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode<S> literal && literal.getLiteral().equals(word)) {
                reader.setCursor(start + word.length());
                return child;
            }
        }
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                reader.setCursor(start);
                try {
                    Object value = argument.getType().parse(reader);
                    if (!reader.canRead() || reader.peek() == ' ') {
                        arguments.put(argument.getName(), value);
                        return child;
                    }
                } catch (CommandSyntaxException e) {
                    failure = e;
                }
            }
        }
        reader.setCursor(start);
        if (failure != null) {
            throw failure;
        }
        return null;
    }
}
