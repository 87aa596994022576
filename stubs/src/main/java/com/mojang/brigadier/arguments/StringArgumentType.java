// Stand-in for brigadier's StringArgumentType: one word, or a quoted string where a backslash escapes the next character.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.CommandDispatcher.SyntaxException;

public class StringArgumentType {
    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static String getString(Context<?> ctx, String name) {
        return (String) ctx.arguments.get(name);
    }

    public String parse(Context<?> ctx) throws SyntaxException {
        String input = ctx.input;
        int start = ctx.cursor;
        if (start < input.length() && input.charAt(start) == '"') {
            StringBuilder text = new StringBuilder();
            while (++ctx.cursor < input.length()) {
                char c = input.charAt(ctx.cursor);
                if (c == '"') {
                    ctx.cursor++;
                    return text.toString();
                }
                // Any character may follow a backslash here, while brigadier rejects escaping
                // anything other than a quote or backslash and also accepts single quotes.
                if (c == '\\' && ++ctx.cursor < input.length()) c = input.charAt(ctx.cursor);
                text.append(c);
            }
            throw ctx.error("Unclosed quoted string");
        }
        while (ctx.cursor < input.length() && String.valueOf(input.charAt(ctx.cursor)).matches("[0-9A-Za-z_.+-]")) ctx.cursor++;
        if (ctx.cursor == start) throw ctx.error("Expected string");
        return input.substring(start, ctx.cursor);
    }
}
