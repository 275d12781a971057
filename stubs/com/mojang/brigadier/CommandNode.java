// Stand-in for Brigadier: a literal or argument node of the command
// tree, built in place by then, executes and suggests.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandNode<S> {
    final String name;
    final ArgumentType<?> type; // null for a literal
    final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    Command<S> command;
    SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /** Adds a child; one of the same name is merged with it, child by child. */
    public CommandNode<S> then(CommandNode<S> child) {
        CommandNode<S> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return this;
    }

    public CommandNode<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
        return this;
    }
}
