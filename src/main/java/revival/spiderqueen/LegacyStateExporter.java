package revival.spiderqueen;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.datafix.fixes.BlockStateData;

/** Writes the legacy numeric block state table, keyed by "id:meta", as JSON to the given path. */
public final class LegacyStateExporter {
    public static void main(String[] args) throws Exception {
        JsonObject result = new JsonObject();
        // Ids 0 to 175 with metas 0 to 15, packed as id * 16 + meta. "3:2" reads entry 50, and
        // there are 2816 keys.
        for (int id = 0; id < 176; id++)
            for (int meta = 0; meta < 16; meta++)
                result.add(id + ":" + meta, BlockStateData.m_14952_(id * 16 + meta)
                        .convert(JsonOps.INSTANCE).getValue());
        // args[0] must hold the output path.
        Files.writeString(Path.of(args[0]), result.toString());
    }
}
