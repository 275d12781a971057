// Stand-in for Brigadier: one word of 0-9 A-Z a-z _ - . +, or a quoted
// string in which a backslash escapes the next character; greedy: the rest.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private boolean greedy;

    public static StringArgumentType string() {
        return new StringArgumentType();
    }

    public static StringArgumentType greedyString() {
        StringArgumentType type = new StringArgumentType();
        type.greedy = true;
        return type;
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (greedy) return reader.readWhile(c -> true);
        // Brigadier also accepts single quotes and escapes only the closing quote or a backslash;
        // this stub takes double quotes and escapes anything.
        if (!reader.canRead() || reader.peek() != '"') {
            return reader.readWhile(c -> c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0);
        }
        reader.read();
        StringBuilder text = new StringBuilder();
        while (reader.canRead()) {
            char c = reader.read();
            if (c == '"') return text.toString();
            text.append(c == '\\' && reader.canRead() ? reader.read() : c);
        }
        throw new CommandSyntaxException("Unclosed quoted string at position " + reader.cursor);
    }
}
