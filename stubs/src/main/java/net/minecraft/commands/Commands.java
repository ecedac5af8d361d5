// Plain stand-in for the real net.minecraft.commands.Commands.
package net.minecraft.commands;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

// The server's commands by name; each takes the source and the words after its name and answers a result count.
public class Commands {
    private final Map<String, BiFunction<CommandSourceStack, String[], Integer>> commands = new LinkedHashMap<>();

    public Commands() { commands.put("fillbiome", Commands::fillBiome); commands.put("give", Commands::give); commands.put("tp", Commands::teleport); }

    // A command that is unknown or fails prints why to the console (the text window) and counts 0.
    public int m_230957_(CommandSourceStack source, String line) { // performPrefixedCommand
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split("\\s+");
        BiFunction<CommandSourceStack, String[], Integer> command = commands.get(words[0]);
        if (command == null) { System.out.println("Unknown command: " + line); return 0; }
        try { return command.apply(source, Arrays.copyOfRange(words, 1, words.length)); }
        catch (RuntimeException e) { System.out.println("Command failed: " + line + ": " + e); return 0; }
    }

    // give player item [count]: the item goes into the player's inventory.
    private static int give(CommandSourceStack source, String[] args) {
        ServerPlayer player = player(source, args[0]);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[1]));
        if (player == null || item == null || item == Items.f_41852_) return 0;
        player.m_150109_().add(new ItemStack(item, args.length > 2 ? Integer.parseInt(args[2]) : 1));
        return 1;
    }

    // tp player x y z [yaw pitch]; a coordinate or angle starting with ~ is relative to the player's own.
    private static int teleport(CommandSourceStack source, String[] args) {
        ServerPlayer player = player(source, args[0]);
        if (player == null) return 0;
        boolean turn = args.length > 5;
        player.m_7678_(at(args[1], player.m_20185_()), at(args[2], player.m_20186_()), at(args[3], player.m_20189_()), (float) (turn ? at(args[4], player.m_146908_()) : player.m_146908_()), (float) (turn ? at(args[5], player.m_146909_()) : player.m_146909_()));
        return 1;
    }

    private static double at(String arg, double own) { return arg.startsWith("~") ? own + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0) : Double.parseDouble(arg); }

    // @s is the player running the command; any other target is a player's name.
    private static ServerPlayer player(CommandSourceStack source, String target) {
        if (target.equals("@s")) return source.m_81373_() instanceof ServerPlayer self ? self : null;
        for (ServerPlayer p : source.m_81372_().m_7654_().m_6846_().m_11314_()) if (p.getGameProfile().getName().equals(target)) return p;
        return null;
    }

    // fillbiome x1 y1 z1 x2 y2 z2 biome: sets the biome of every cell in the box.
    private static int fillBiome(CommandSourceStack source, String[] args) {
        if (args.length < 7) return 0;
        ServerLevel level = source.m_81372_();
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(args[i]);
        ResourceKey<Biome> key = ResourceKey.create(Registries.f_256952_, new ResourceLocation(args[6]));
        Holder<Biome> biome = level.m_9598_().<Biome>m_175515_(Registries.f_256952_).m_246971_(key);
        int count = 0;
        for (int x = Math.min(c[0], c[3]) >> 2; x <= Math.max(c[0], c[3]) >> 2; x++)
            for (int y = Math.min(c[1], c[4]) >> 2; y <= Math.max(c[1], c[4]) >> 2; y++)
                for (int z = Math.min(c[2], c[5]) >> 2; z <= Math.max(c[2], c[5]) >> 2; z++) { level.setBiome(new BlockPos(x << 2, y << 2, z << 2), biome); count++; }
        return count;
    }
}
