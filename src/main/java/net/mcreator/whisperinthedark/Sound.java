/*
 * Plays an ambient sound near a player at weighted random intervals and adds /witd commands to
 * inspect the timer, choose a fixed sound and set the delay. Each player's end-of-tick event
 * increments one static counter. Once the counter reaches nextSoundTime, playRandomSound may play
 * a sound a few blocks from that player, then the counter is zeroed and a new weighted delay is
 * drawn. The commands write the same static fields, so a chosen sound or delay applies to
 * whichever player's tick next fires the timer.
 */
package net.mcreator.whisperinthedark;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Sound {
    private static final Random random = new Random();
    /**
     * The counter is shared by all players and advances once per player per server tick.
     */
    private static int tickCounter = 0;
    private static int nextSoundTime = getRandomSoundTime();
    /**
     * The literal "random" means pick from soundList at each firing. Any other value is a registry
     * name played at every firing until the command changes it again, since nothing else resets
     * it.
     */
    private static String nextSound = "random";

    /**
     * These are the registry names that set sound accepts; each is resolved through the Forge
     * sound registry only when it is played.
     */
    private static final List<String> soundList = Arrays.asList(
            "minecraft:entity.enderman.stare", "minecraft:entity.illusioner.mirror_move", "minecraft:entity.evoker.prepare_attack",
            "minecraft:block.anvil.land", "minecraft:ambient.cave", "minecraft:entity.ghast.scream",
            "minecraft:entity.blaze.shoot", "minecraft:block.portal.travel", "minecraft:entity.phantom.ambient",
            "minecraft:entity.spider.ambient", "minecraft:entity.creeper.primed", "minecraft:entity.skeleton.step",
            "minecraft:entity.wolf.growl", "minecraft:entity.zombie.ambient", "minecraft:entity.zombie.attack_wooden_door",
            "minecraft:entity.witch.ambient", "minecraft:entity.silverfish.ambient", "minecraft:block.grass.step",
            "minecraft:block.stone.step", "minecraft:entity.player.breath", "minecraft:block.wood.place",
            "minecraft:block.wood.break", "minecraft:entity.player.hurt", "minecraft:entity.player.step",
            "minecraft:block.stone.break", "minecraft:entity.enderman.ambient", "minecraft:entity.enderman.teleport",
            "minecraft:entity.warden.heartbeat", "minecraft:entity.warden.growl", "minecraft:entity.warden.nearby_close",
            "minecraft:entity.warden.roar", "minecraft:entity.warden.sonic_boom", "minecraft:block.bell.use", "minecraft:entity.horse.breathe"
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!(event.player instanceof ServerPlayer) || event.phase != TickEvent.Phase.END) {
            return;
        }

        ServerPlayer player = (ServerPlayer) event.player;
        ServerLevel world = player.m_284548_();

        tickCounter++;

        // The counter resets even when playRandomSound skips or cannot resolve a sound, so a
        // silent attempt still uses up a whole interval.
        if (tickCounter >= nextSoundTime) {
            playRandomSound(player, world);
            tickCounter = 0;
            nextSoundTime = getRandomSoundTime();
        }
    }

    private static void playRandomSound(ServerPlayer player, ServerLevel world) {
        // nextInt(100) < 30 holds for 30 of its 100 values, so about three in ten firings stay
        // silent, even when a fixed sound is set.
        if (random.nextInt(100) < 30) return; // 30% шанс, что звук НЕ сработает

        String soundToPlay = nextSound.equals("random") ? soundList.get(random.nextInt(soundList.size())) : nextSound;
        SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundToPlay));

        // An unregistered name yields null here; the attempt is logged to stderr and dropped.
        if (soundEvent == null) {
            System.err.println("[WITD] Ошибка: не удалось загрузить звук " + soundToPlay);
            return;
        }

        // X and Z are shifted uniformly within [-3, 3) blocks of the player; Y is taken from the
        // player unshifted.
        double x = player.m_20185_() + (random.nextDouble() * 6 - 3);
        double y = player.m_20186_();
        double z = player.m_20189_() + (random.nextDouble() * 6 - 3);

        // A null player argument means the sound goes to nearby listeners, the target player
        // included.
        world.m_6263_(null, x, y, z, soundEvent, SoundSource.AMBIENT, 1.0F, 1.0F);
    }

    /**
     * Weighted choice: the probabilities add up to 100, so the running total reaches 100 and every
     * roll from 0 to 99 returns inside the loop. For roll 45 the totals go 10, 30, 60, and 45 < 60
     * selects 1200 ticks.
     */
    private static int getRandomSoundTime() {
        int[] timeOptions = {200, 600, 1200, 2400, 4000}; // 10, 30, 60, 120, 200 сек
        int[] probabilities = {10, 20, 30, 25, 15}; // Вероятность, % 

        int roll = random.nextInt(100); // Генерируем число от 0 до 99
        int cumulative = 0;

        for (int i = 0; i < timeOptions.length; i++) {
            cumulative += probabilities[i];
            if (roll < cumulative) {
                return timeOptions[i]; // Возвращаем выбранный интервал
            }
        }

        return 1200; // Запасной вариант (на всякий случай)
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
        Commands.m_82127_("witd")
            .then(Commands.m_82127_("check")
                .then(Commands.m_82127_("sound")
                    .executes(ctx -> {
                        // Ticks left are divided by 20 with rounding down, and the wait is shorter
                        // when several players are online.
                        ctx.getSource().m_288197_(() -> Component.m_237113_(
                            "Следующий звук: " + (nextSound.equals("random") ? "случайный" : nextSound) +
                            " через " + (nextSoundTime - tickCounter) / 20 + " секунд."), false);
                        return 1;
                    })
                )
            )
            .then(Commands.m_82127_("set")
                .then(Commands.m_82127_("sound")
                    .executes(ctx -> {
                        // Without an argument, the command only lists the accepted names and
                        // changes nothing.
                        ctx.getSource().m_288197_(() -> Component.m_237113_("Доступные звуки:\n" + String.join("\n", soundList)), false);
                        return 1;
                    })
                    .then(Commands.m_82129_("sound", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            for (String sound : soundList) {
                                builder.suggest(sound);
                            }
                            return builder.buildFuture();
                        })
                        .executes(ctx -> {
                            String value = StringArgumentType.getString(ctx, "sound");
                            if (soundList.contains(value)) {
                                nextSound = value;
                                ctx.getSource().m_288197_(() -> Component.m_237113_("Следующий звук установлен на: " + value), false);
                                return 1;
                            } else {
                                ctx.getSource().m_81352_(Component.m_237113_("Ошибка: звук не найден."));
                                return 0;
                            }
                        })
                    )
                )
                .then(Commands.m_82127_("time")
                    .then(Commands.m_82129_("value", IntegerArgumentType.integer(10, 240))
                        .executes(ctx -> {
                            int newTime = IntegerArgumentType.getInteger(ctx, "value");
                            nextSoundTime = newTime * 20;
                            tickCounter = 0;
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Время до следующего звука установлено на " + newTime + " секунд."), false);
                            return 1;
                        })
                    )
                )
            )
        );
    }
}
