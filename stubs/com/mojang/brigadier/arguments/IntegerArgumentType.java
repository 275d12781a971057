// Stand-in for Brigadier: a whole number within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        String number = reader.readWhile(c -> c == '-' || c >= '0' && c <= '9');
        int value;
        try {
            value = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected integer at position " + reader.cursor);
        }
        // Brigadier reports each bound apart, as less than the minimum or more than the maximum;
        // this stub names both in one message.
        if (value < minimum || value > maximum) {
            throw new CommandSyntaxException("Integer must be from " + minimum + " to " + maximum + ", found " + value);
        }
        return value;
    }
}
