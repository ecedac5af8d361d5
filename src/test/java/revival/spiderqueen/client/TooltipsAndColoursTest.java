/*
 * A single test reads the tooltips of a plain and a BOOM-typed spider egg, first with left shift
 * up and then held, and reads Spider Juice's colour for each tint layer.
 */
package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

// Job 6: the tooltip lines the client builds for the plain spider egg, without and with the shift
// key held (the typed egg never gets the help), and the client's item colours of Spider Juice.
class TooltipsAndColoursTest {
    @Test
    void shiftShowsTheEggHelpAndSpiderJuiceIsTinted() {
        ClientStart c = new ClientStart();
        c.create("Tooltips");
        c.press("Jugador normal");
        c.run(1);
        Minecraft mc = c.mc;
        ItemStack egg = new ItemStack(ModContent.SPIDER_EGG_ITEM.get()), typed = new ItemStack(ModContent.TYPED_EGGS.get(SpiderKind.BOOM).get());
        List<String> plain = lines(mc, egg), plainTyped = lines(mc, typed);
        // Shift goes through the client's held-key set and is released before any assertion runs.
        mc.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        List<String> held = lines(mc, egg), heldTyped = lines(mc, typed);
        mc.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        assertEquals(List.of("Spider Egg", "A queen standing on the egg warms it.", "Hold Shift for more."), plain);
        // Of the 17 lines shown with shift held, only the first three, the heading at index 8 with
        // its first entry, and the last line at index 16 are pinned.
        assertEquals(17, held.size());
        assertEquals(List.of("Spider Egg", "A queen standing on the egg warms it.", "Place the egg on the ground; it is yours."), held.subList(0, 3));
        assertEquals(List.of("What each cocoon hatches:", "Cow, wolf or warrior bee: normal spider"), held.subList(8, 10));
        assertEquals("Horse: rider spider", held.get(16));
        assertEquals(plainTyped, heldTyped);
        ItemStack juice = new ItemStack(ModContent.SPIDER_JUICE.get());
        // Layer 0 gets the tint; layer 1 gives white, which leaves its texture as it is.
        assertEquals(List.of(0xa535dc, 0xffffff), List.of(ItemColors.client().getColor(juice, 0), ItemColors.client().getColor(juice, 1)));
        c.leave();
    }

    /**
     * Builds the tooltip for the local player and reduces each line to its plain string, so styles
     * play no part in the comparison.
     */
    private static List<String> lines(Minecraft mc, ItemStack stack) { return stack.m_41651_(mc.f_91074_, TooltipFlag.f_256752_).stream().map(Component::getString).toList(); }
}
