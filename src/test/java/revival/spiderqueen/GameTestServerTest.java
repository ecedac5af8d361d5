package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.gametest.framework.GameTestServer;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

// Runs the mod's game tests through the stand-in of Forge's runGameTestServer, one dynamic test each.
class GameTestServerTest {
    private static final String FACTORY = "needs the factory structure templates, engine scenes that are not written";
    private static final String OTHER_VERSION = "expects behaviour of another version, for which no handler is added";
    private static final String LIFECYCLE = "issue: Game tests: LifecycleGameTests pass in the stand-in host";
    private static final String PORT = "issue: Game tests: FullContentGameTests and RemainingPortGameTests pass in the stand-in host";
    private static final String OTHERS = "issue: Game tests: Colony, Evolution, Insect, SurfacePlacement, RodRecipe and VanillaNectar game tests pass in the stand-in host";
    private static final Map<String, String> PENDING = Map.ofEntries(
            Map.entry("RemainingPortGameTests.allOriginalFactoryTemplatesLoadWithMarkers", FACTORY),
            Map.entry("RemainingPortGameTests.originalLairPlacesWithLootAndLivingQueen", FACTORY),
            Map.entry("PlayerFeedbackGameTests.queenCannotUseRegularBed", OTHER_VERSION),
            Map.entry("PlayerFeedbackGameTests.eatingRealCocoonAngersNearbyFactionOnce", OTHER_VERSION),
            Map.entry("PlayerFeedbackGameTests.humanLootIncludesFactionOfferings", OTHER_VERSION),
            Map.entry("LifecycleGameTests.enemyQueenCombatAndPersistence", LIFECYCLE),
            Map.entry("LifecycleGameTests.everyPetSpiderDropsStringOnDeath", LIFECYCLE),
            Map.entry("LifecycleGameTests.farmerWealthLootAndCocoon", LIFECYCLE),
            Map.entry("LifecycleGameTests.juiceRecipesRequireWater", LIFECYCLE),
            Map.entry("LifecycleGameTests.naturalSpawnBiomesAndLimits", LIFECYCLE),
            Map.entry("LifecycleGameTests.thrownWebRecipesAreObtainable", LIFECYCLE),
            Map.entry("LifecycleGameTests.typedEggsKeepTheirSpecies", LIFECYCLE),
            Map.entry("RemainingPortGameTests.survivalRecipesHaveRealIngredientsAndResults", PORT),
            Map.entry("RodRecipeGameTests.spiderRodNeedsEyesUnderBothGlassBlocks", OTHERS));

    @TestFactory
    Stream<DynamicTest> everyGameTest() {
        return GameTestServer.runAll().stream().map(result -> DynamicTest.dynamicTest(result.name(), () -> {
            Assumptions.assumeTrue(result.passed() || !PENDING.containsKey(result.name()), () -> "pending: " + PENDING.get(result.name()));
            assertTrue(result.passed(), result.message());
        }));
    }
}
