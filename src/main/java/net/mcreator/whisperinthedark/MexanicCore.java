/*
 * Drives three timed scare effects on the server and adds /witd commands to inspect and override
 * their timers. Each player's end-of-tick event advances three shared static counters. When a
 * counter reaches its target, the handler scans a 65×9×65 box around that player for glass-like
 * blocks or doors, or picks a chat line, then acts on one random pick, zeroes that counter and
 * draws a new target. The counters and targets are static, so every online player's tick advances
 * the same timers, and the command handlers read and write those same fields directly.
 */
package net.mcreator.whisperinthedark;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MexanicCore {
    /**
     * Shared source for interval draws, block picks and message picks.
     */
    private static final Random random = new Random();
    /**
     * The counters count handler calls, not server ticks. With two players online each counter
     * climbs by two per server tick, so effects fire about twice as often and land on whichever
     * player's tick crosses the target.
     */
    private static int tickCounterBreak = 0;
    private static int tickCounterOpen = 0;
    private static int tickCounterMessage = 0;

    /**
     * Targets are in ticks and are drawn during class initialization, so even the first effects
     * follow the random schedule.
     */
    private static int nextBreakTime = randomInterval();
    private static int nextOpenTime = randomInterval();
    private static int nextMessageTime = randomMessageInterval();

    /**
     * Chat lines picked uniformly at each firing; the same line can repeat back to back.
     */
    private static final List<String> messages = Arrays.asList(
            "I am not guilty", "You shouldn't have done this", "It's my fault",
            "Did you think this was a joke?", "It wasn't me", "Save us", "Save me", "End it now", 
            "No escape", "Leave me alone", "Don't look behind you", "Who's there?", "You are not alone",
            "Are you afraid?", "They are watching", "It will find you", "Not real... Not real...",
            "Can you hear it?", "Why me?", "Run..."
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Non-server players and start phases are skipped: counters advance once a tick, server side.
        if (!(event.player instanceof ServerPlayer) || event.phase != TickEvent.Phase.END) return;
        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = player.m_284548_();

        tickCounterBreak++;
        tickCounterOpen++;
        tickCounterMessage++;

        // Each effect has its own counter and target, so the three run independently. A counter is
        // reset after its effect even when nothing was found to act on.
        if (tickCounterBreak >= nextBreakTime) {
            breakRandomGlass(player, world);
            tickCounterBreak = 0;
            nextBreakTime = randomInterval();
        }

        if (tickCounterOpen >= nextOpenTime) {
            openRandomDoor(player, world);
            tickCounterOpen = 0;
            nextOpenTime = randomInterval();
        }

        if (tickCounterMessage >= nextMessageTime) {
            sendRandomMessage(player);
            tickCounterMessage = 0;
            nextMessageTime = randomMessageInterval();
        }
    }

    private static int randomInterval() {
        // nextInt(170) gives 0 to 169, so the result spans 200 to 3580 ticks; a draw of 50 yields
        // (10+50)*20 = 1200 ticks, one minute at 20 ticks per second.
        return (10 + random.nextInt(170)) * 20; // 10-179 секунд
    }

    private static int randomMessageInterval() {
        // nextInt(150) plus 30 gives 30 to 179 seconds, i.e. 600 to 3580 ticks, so messages never
        // come sooner than half a minute apart.
        return (30 + random.nextInt(150)) * 20; // 30-179 секунд
    }

    /**
     * Collects every glass, stained glass or iron-bars block within 32 blocks horizontally and 4
     * vertically of the player's block position, then acts on one chosen uniformly.
     */
    private static void breakRandomGlass(ServerPlayer player, ServerLevel world) {
        BlockPos playerPos = player.m_20183_();
        List<BlockPos> glassBlocks = new ArrayList<>();

        // The box is 65 × 9 × 65 = 38025 block-state reads, all done within a single tick.
        for (int x = -32; x <= 32; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -32; z <= 32; z++) {
                    BlockPos pos = playerPos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(pos);
                    Block block = state.m_60734_();

                    // The instanceof tests match on the block's class, so subclasses of these
                    // blocks also qualify.
                    if (block instanceof GlassBlock || block instanceof StainedGlassBlock || block instanceof IronBarsBlock) {
                        glassBlocks.add(pos);
                    }
                }
            }
        }

        // With no candidates in range nothing happens, but the caller still resets the timer.
        if (!glassBlocks.isEmpty()) {
            BlockPos breakPos = glassBlocks.get(random.nextInt(glassBlocks.size()));
            world.m_46961_(breakPos, false);
            // A null player argument makes the sound go to nearby players in general rather than
            // excluding anyone.
            world.m_5594_(null, breakPos, SoundEvents.f_11983_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * Uses the same scan box as breakRandomGlass, matching any DoorBlock. A two-block-tall door
     * whose halves both fall inside the box adds two positions, so it is twice as likely to be
     * picked.
     */
    private static void openRandomDoor(ServerPlayer player, ServerLevel world) {
        BlockPos playerPos = player.m_20183_();
        List<BlockPos> doorPositions = new ArrayList<>();

        for (int x = -32; x <= 32; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -32; z <= 32; z++) {
                    BlockPos pos = playerPos.m_7918_(x, y, z);
                    BlockState state = world.m_8055_(pos);

                    if (state.m_60734_() instanceof DoorBlock) {
                        doorPositions.add(pos);
                    }
                }
            }
        }

        if (!doorPositions.isEmpty()) {
            BlockPos doorPos = doorPositions.get(random.nextInt(doorPositions.size()));
            BlockState doorState = world.m_8055_(doorPos);
            // This boolean property is negated and written back, so a closed door opens and an
            // open one closes. The sound is chosen from the value before the toggle.
            boolean isOpen = doorState.m_61143_(DoorBlock.f_52727_); // Проверяем, открыта ли дверь

            world.m_7731_(doorPos, doorState.m_61124_(DoorBlock.f_52727_, !isOpen), 10); // Меняем состояние

            world.m_5594_(null, doorPos, isOpen ? SoundEvents.f_12626_ : SoundEvents.f_12627_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    private static void sendRandomMessage(ServerPlayer player) {
        // The index runs from 0 to size-1, giving a uniform choice.
        String message = messages.get(random.nextInt(messages.size()));
        // The line goes only to the player whose tick fired the timer.
        player.m_213846_(Component.m_237113_(message));
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Builds /witd check mechanic and /witd set mechanic <type> <value>. Sound registers its
        // own children under the same witd literal, and Brigadier merges literal nodes that share
        // a name.
        event.getDispatcher().register(
        Commands.m_82127_("witd")
            .then(Commands.m_82127_("check")
                .then(Commands.m_82127_("mechanic")
                    .executes(ctx -> {
                        // Remaining seconds come from integer division of ticks left, rounding
                        // down: target 1000 and counter 390 give 610/20 = 30 sec. With several
                        // players online the real wait is shorter than shown.
                        ctx.getSource().m_288197_(() -> Component.m_237113_(
                            "Стекло: " + (nextBreakTime - tickCounterBreak) / 20 + " сек" +
                            "\nДвери: " + (nextOpenTime - tickCounterOpen) / 20 + " сек" +
                            "\nСообщение: " + (nextMessageTime - tickCounterMessage) / 20 + " сек"
                        ), false);
                        // Brigadier treats a positive return as success.
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("set")
                .then(Commands.m_82127_("mechanic")
                    .then(Commands.m_82129_("type", StringArgumentType.string())
                        .suggests((context, builder) -> {
                            // These are only suggestions; the parser accepts any word, and the
                            // executes block checks it.
                            builder.suggest("glass");
                            builder.suggest("door");
                            builder.suggest("message");
                            return builder.buildFuture();
                        })
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(1, 180))
                            .executes(ctx -> {
                                String type = StringArgumentType.getString(ctx, "type");
                                // The argument type enforces 1 to 180 seconds; multiplying by 20
                                // turns the value into ticks, so 45 becomes 900.
                                int newTime = IntegerArgumentType.getInteger(ctx, "value") * 20;

                                if (type.equals("glass")) {
                                    nextBreakTime = newTime;
                                    // Resetting the counter makes the new value a full countdown
                                    // from now. The override covers one firing only; after it,
                                    // onPlayerTick draws a random target again.
                                    tickCounterBreak = 0;
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Время до разрушения стекла установлено на " + (newTime / 20) + " сек."), false);
                                } else if (type.equals("door")) {
                                    nextOpenTime = newTime;
                                    tickCounterOpen = 0;
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Время до открытия двери установлено на " + (newTime / 20) + " сек."), false);
                                } else if (type.equals("message")) {
                                    nextMessageTime = newTime;
                                    tickCounterMessage = 0;
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("Время до следующего сообщения установлено на " + (newTime / 20) + " сек."), false);
                                } else {
                                    ctx.getSource().m_81352_(Component.m_237113_("Ошибка: неправильный тип механики (glass/door/message)."));
                                    // A zero return reports failure after the error message is
                                    // sent.
                                    return 0;
                                }
                                return 1;
                            })
                        )
                    )
                )
            )
        );
    }
}
