// Stand-in for the Minecraft server with Forge: loads the mods that META-INF/mods.toml marks on the class
// path, ticks one player 20 times a second and runs the console's commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
    private final CommandSourceStack console = new CommandSourceStack();
    private final List<Method> listeners = new ArrayList<>();

    public Main() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (var toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    // Forge registers only static @SubscribeEvent methods, on the bus the
                    // annotation names; this stub ignores the bus and takes every public annotated
                    // method.
                    for (Method method : type.getMethods()) {
                        if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
                    }
                }
            }
        }
        Map<String, Block> blocks = Map.of("glass", new GlassBlock("glass"), "white_stained_glass", new StainedGlassBlock("white_stained_glass"),
                "iron_bars", new IronBarsBlock("iron_bars"), "oak_door", new DoorBlock("oak_door"), "stone", new Block("stone"), "air", new Block("air"));
        // Vanilla setblock also takes relative ~ and ^ coordinates; these accept plain integers
        // only.
        IntegerArgumentType coordinate = IntegerArgumentType.integer(-30000000, 30000000);
        dispatcher.register(Commands.m_82127_("setblock").then(Commands.m_82129_("x", coordinate).then(Commands.m_82129_("y", coordinate)
                .then(Commands.m_82129_("z", coordinate).then(Commands.m_82129_("block", StringArgumentType.string())
                        .executes(context -> {
                            // Vanilla setblock knows every registered block, with states and a
                            // namespace; this one knows only the six names above.
                            Block block = blocks.get(StringArgumentType.getString(context, "block"));
                            if (block == null) throw new CommandSyntaxException("Unknown block");
                            level.m_7731_(new BlockPos(IntegerArgumentType.getInteger(context, "x"), IntegerArgumentType.getInteger(context, "y"),
                                    IntegerArgumentType.getInteger(context, "z")), block.m_49966_(), 3);
                            return 1;
                        }))))));
        post(new RegisterCommandsEvent(dispatcher));
    }

    private void post(Object event) throws Exception {
        for (Method listener : listeners) {
            // Forge orders listeners by priority; this stub runs them in discovery order, choosing
            // by the first parameter's type.
            if (listener.getParameterTypes()[0].isInstance(event)) listener.invoke(null, event);
        }
    }

    public synchronized void tick() throws Exception {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) post(new TickEvent.PlayerTickEvent(phase, player));
    }

    /** Runs a console line, a leading '/' allowed; one that ends in a tab prints the completions of what comes before. */
    public synchronized void command(String line) {
        String input = line.startsWith("/") ? line.substring(1) : line;
        try {
            if (input.endsWith("\t")) System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(input.substring(0, input.length() - 1), console)));
            else dispatcher.execute(input, console);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Main server = new Main();
        Thread clock = new Thread(() -> {
            try {
                while (true) {
                    // The real server catches up when ticks fall behind; this fixed sleep lets the
                    // rate drift under twenty a second.
                    Thread.sleep(50);
                    server.tick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        clock.setDaemon(true);
        clock.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) server.command(line);
    }
}
