/*
 * Runs LegacyStateExporter on one registered legacy state and checks the JSON table it writes.
 */
package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.util.datafix.fixes.BlockStateData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LegacyStateExporterTest {
    @Test
    void writesEveryIdAndMetaUnderItsPackedState(@TempDir Path dir) throws Exception {
        // 3 * 16 + 2 = 50 packs id 3 and meta 2, which the exporter writes under the key "3:2".
        BlockStateData.register(3 * 16 + 2, "{\"Name\":\"minecraft:podzol\",\"Properties\":{\"snowy\":\"false\"}}");
        Path out = dir.resolve("states.json");
        LegacyStateExporter.main(new String[] {out.toString()});
        JsonObject table = JsonParser.parseString(Files.readString(out)).getAsJsonObject();
        // 176 ids times 16 metas gives 2816 entries, so each pair has a key even if no state is
        // registered for it.
        assertEquals(176 * 16, table.size());
        assertEquals("minecraft:podzol", table.getAsJsonObject("3:2").get("Name").getAsString());
        // 2:3 is not registered here, and the test expects its entry to name air.
        assertEquals("minecraft:air", table.getAsJsonObject("2:3").get("Name").getAsString());
    }
}
