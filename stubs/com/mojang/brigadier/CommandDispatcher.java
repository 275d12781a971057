// Stand-in for Brigadier: the command tree, its parser and its completions. Nodes are separated by
// single spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(CommandNode<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = parseChild(root, reader, context);
        while (reader.canRead()) {
            reader.read();
            node = parseChild(node, reader, context);
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(context);
    }

    /** The completions of the input's last word; the words before it must parse. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier's version takes ParseResults and gives Suggestions; this one takes raw text
        // and gives plain strings.
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (input.indexOf(' ', reader.cursor) >= 0) {
            node = parseChild(node, reader, context);
            reader.read();
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(reader.cursor));
        for (CommandNode<S> child : node.children.values()) {
            if (child.type == null) builder.suggest(child.name);
            else if (child.suggestions != null) child.suggestions.getSuggestions(context, builder);
        }
        return builder.buildFuture().join();
    }

    /** Reads the child of node that stands at the cursor, ending the input or followed by a space. */
    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        int start = reader.cursor;
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command: " + reader.string);
        // Brigadier tries every child, lets a matching literal hide its argument siblings and
        // keeps the best parse; this stub returns the first child, in insertion order, that reads
        // to a space or the end.
        for (CommandNode<S> child : node.children.values()) {
            try {
                if (child.type == null) {
                    if (reader.string.startsWith(child.name, start)) reader.cursor += child.name.length();
                } else {
                    context.putArgument(child.name, child.type.parse(reader));
                }
                if (reader.cursor > start && (!reader.canRead() || reader.peek() == ' ')) return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
            reader.cursor = start;
        }
        throw error;
    }
}
