/*
 * Registers one game test that fills a 3x3 crafting grid without any real container and looks up
 * the mod's spider_rod recipe by id from the level's recipe manager. It asserts that the recipe
 * matches the filled grid and that its result is the Spider Rod item. It then asserts that the
 * recipe stops matching when slot 3 or slot 5 is emptied. All checks run at once on the template
 * named by the annotation, and success is signalled only after every assertion has passed.
 */
package revival.spiderqueen;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder(SpiderQueenRevival.MOD_ID)
@PrefixGameTestTemplate(false)
public final class RodRecipeGameTests {
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void spiderRodNeedsEyesUnderBothGlassBlocks(GameTestHelper helper) {
        // The crafting grid needs a menu to report changes to; this anonymous one has a null menu
        // type and id 0, returns an empty stack for quick-move and always counts as valid, so no
        // player or screen is involved.
        AbstractContainerMenu menu = new AbstractContainerMenu(null, 0) {
            @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
            @Override public boolean m_6875_(Player player) { return true; }
        };
        // Slots are indexed row by row from 0 to 8: slots 0 and 2 hold the same item around a
        // different one at 1, slots 3 and 5 share another item, slots 4 and 7 share a third, and
        // slots 6 and 8 stay empty.
        TransientCraftingContainer grid = new TransientCraftingContainer(menu, 3, 3);
        grid.m_6836_(0, new ItemStack(Items.f_41904_));
        grid.m_6836_(1, new ItemStack(Items.f_42000_));
        grid.m_6836_(2, new ItemStack(Items.f_41904_));
        grid.m_6836_(3, new ItemStack(Items.f_42591_));
        grid.m_6836_(4, new ItemStack(Items.f_42398_));
        grid.m_6836_(5, new ItemStack(Items.f_42591_));
        grid.m_6836_(7, new ItemStack(Items.f_42398_));
        // Fetching the recipe by id means a missing recipe fails the test through orElseThrow, and
        // the cast assumes the entry is a crafting recipe.
        CraftingRecipe recipe = (CraftingRecipe) helper.m_177100_().m_7465_()
                .m_44043_(new ResourceLocation(SpiderQueenRevival.MOD_ID, "spider_rod")).orElseThrow();
        helper.m_246336_(recipe.m_5818_(grid, helper.m_177100_()),
                "Rod recipe accepts eyes directly beneath both glass blocks");
        helper.m_246336_(recipe.m_5874_(grid, helper.m_177100_().m_9598_()).m_150930_(ModContent.SPIDER_ROD_ITEM.get()),
                "Recipe produces Spider Rod");
        // Each negative case empties one side slot, and the next line restores it, so the second
        // check differs from the passing grid only in slot 5.
        grid.m_6836_(3, ItemStack.f_41583_);
        helper.m_246336_(!recipe.m_5818_(grid, helper.m_177100_()), "Missing left eye rejects recipe");
        grid.m_6836_(3, new ItemStack(Items.f_42591_));
        grid.m_6836_(5, ItemStack.f_41583_);
        helper.m_246336_(!recipe.m_5818_(grid, helper.m_177100_()), "Missing right eye rejects recipe");
        helper.m_177412_();
    }
}
