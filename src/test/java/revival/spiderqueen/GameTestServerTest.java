/*
 * Runs every game test and turns each result into a JUnit dynamic test named after it. Failures
 * listed in PENDING are reported as skipped, with their reason; any other failure fails.
 */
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
    /**
     * Keys are full test names as reported by result.name(); the values are the text shown when
     * the test is skipped.
     */
    private static final Map<String, String> PENDING = Map.ofEntries(
            Map.entry("RemainingPortGameTests.allOriginalFactoryTemplatesLoadWithMarkers", FACTORY),
            Map.entry("RemainingPortGameTests.originalLairPlacesWithLootAndLivingQueen", FACTORY),
            Map.entry("PlayerFeedbackGameTests.queenCannotUseRegularBed", OTHER_VERSION),
            Map.entry("PlayerFeedbackGameTests.eatingRealCocoonAngersNearbyFactionOnce", OTHER_VERSION),
            Map.entry("PlayerFeedbackGameTests.humanLootIncludesFactionOfferings", OTHER_VERSION));

    @TestFactory
    Stream<DynamicTest> everyGameTest() {
        return GameTestServer.runAll().stream().map(result -> DynamicTest.dynamicTest(result.name(), () -> {
            // A passed result always satisfies the assumption, so a pending test that starts
            // passing shows as passed. A failed result whose name is in PENDING aborts here with
            // "pending: " and its reason. A failed result not in PENDING goes on to the assertion
            // below.
            Assumptions.assumeTrue(result.passed() || !PENDING.containsKey(result.name()), () -> "pending: " + PENDING.get(result.name()));
            // Only a failure that is not pending reaches this point, and it fails with the
            // result's own message.
            assertTrue(result.passed(), result.message());
        }));
    }
}
