// Stand-in for brigadier's CommandDispatcher: parses a command line through the registered nodes and runs it.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.StringArgumentType;

public class CommandDispatcher<S> {
    private final Builder<S> root = new Builder<>("", null);

    public void register(Builder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws SyntaxException {
        Context<S> ctx = new Context<>(input, source);
        Builder<S> node = root;
        while (ctx.cursor < input.length()) {
            if (node != root && input.charAt(ctx.cursor++) != ' ') throw ctx.error("Expected whitespace");
            node = node.child(ctx);
        }
        if (node.command == null) throw ctx.error("Unknown or incomplete command");
        return node.command.applyAsInt(ctx);
    }

    // A literal node when type is null, else an argument node of that type.
    public static class Builder<S> {
        private final String name;
        private final StringArgumentType type;
        private final List<Builder<S>> children = new ArrayList<>();
        private ToIntFunction<Context<S>> command;

        public Builder(String name, StringArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public Builder<S> then(Builder<S> child) {
            children.add(child);
            return this;
        }

        public Builder<S> executes(ToIntFunction<Context<S>> command) {
            this.command = command;
            return this;
        }

        private Builder<S> child(Context<S> ctx) throws SyntaxException {
            String word = ctx.input.substring(ctx.cursor).split(" ")[0];
            // Brigadier tries every child and keeps the best parse; here the first argument child
            // always takes the word, else the first literal equal to it, with no going back.
            for (Builder<S> child : children) {
                if (child.type != null) {
                    ctx.arguments.put(child.name, child.type.parse(ctx));
                    return child;
                }
                if (child.name.equals(word)) {
                    ctx.cursor += word.length();
                    return child;
                }
            }
            ctx.cursor += word.length();
            throw ctx.error("Unknown or incomplete command");
        }
    }

    // The command line, how far it is read, its source and the arguments parsed so far.
    public static class Context<S> {
        public final String input;
        public int cursor;
        public final Map<String, Object> arguments = new HashMap<>();
        private final S source;

        Context(String input, S source) {
            this.input = input;
            this.source = source;
        }

        public S getSource() {
            return source;
        }

        public SyntaxException error(String message) {
            // Brigadier's message also names the position and shows only the last ten characters
            // read.
            return new SyntaxException(message + ": " + input.substring(0, cursor) + "<--[HERE]");
        }
    }

    public static class SyntaxException extends Exception {
        public SyntaxException(String message) {
            super(message);
        }
    }
}
