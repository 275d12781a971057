// Stand-in for Brigadier: a cursor over a command line.
package com.mojang.brigadier;

import java.util.function.IntPredicate;

public class StringReader {
    /**
     * Brigadier hides both fields behind getString, getCursor and setCursor.
     */
    public final String string;
    public int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public String readWhile(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) cursor++;
        return string.substring(start, cursor);
    }
}
