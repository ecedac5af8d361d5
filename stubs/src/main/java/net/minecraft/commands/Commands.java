// Plain stand-in for the real net.minecraft.commands.Commands.
package net.minecraft.commands;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

// The server's commands by name; each takes the source and the words after its name and answers a result count.
public class Commands {
    private final Map<String, BiFunction<CommandSourceStack, String[], Integer>> commands = new LinkedHashMap<>();

    public Commands() { commands.put("fillbiome", Commands::fillBiome); }

    public void register(String name, BiFunction<CommandSourceStack, String[], Integer> command) { commands.put(name, command); }

    public int m_230957_(CommandSourceStack source, String line) { // performPrefixedCommand
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split("\\s+");
        BiFunction<CommandSourceStack, String[], Integer> command = commands.get(words[0]);
        if (command == null) return 0;
        try { return command.apply(source, java.util.Arrays.copyOfRange(words, 1, words.length)); }
        catch (RuntimeException e) { return 0; }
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
