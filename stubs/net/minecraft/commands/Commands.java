// Stand-in for Minecraft: the literal and argument nodes of a command.
package net.minecraft.commands;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.ArgumentType;

public class Commands {
    public static CommandNode<CommandSourceStack> m_82127_(String name) {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<CommandSourceStack> m_82129_(String name, ArgumentType<?> type) {
        return new CommandNode<>(name, type);
    }
}
