/*
 * Client screen that lines up four enemy queens and a farmer as posed entities, with a spider
 * juice item and its name centred below them. The entities are built once in the constructor and
 * are only drawn each frame.
 */
package revival.spiderqueen.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import revival.spiderqueen.EnemyQueen;
import revival.spiderqueen.Farmer;
import revival.spiderqueen.ModContent;

final class CreaturePreviewScreen extends Screen {
    private final EnemyQueen[] queens = new EnemyQueen[4];
    private final Farmer farmer;
    CreaturePreviewScreen(ClientLevel level) {
        super(Component.m_237113_("0.6.0 - Spider Juice / Enemy Queens / Farmer"));
        for (int i = 0; i < queens.length; i++) {
            queens[i] = ModContent.ENEMY_QUEEN.get().m_20615_(level);
            // Queen i gets skin i (0 to 3), and the mode flag alternates true, false, true, false,
            // so each mode appears twice.
            queens[i].setSkin(i);
            queens[i].setMode(i % 2 == 0);
        }
        farmer = ModContent.FARMER.get().m_20615_(level);
        farmer.setWealth(2);
    }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 18, 0xFFFFFF);
        int baseY=f_96544_/2+35;
        // Queens sit at 1/6 to 4/6 of the width and the farmer at 5/6, all on baseY, which is 35
        // below the vertical centre; fixed look offsets keep them from following the cursor.
        for(int i=0;i<queens.length;i++)InventoryScreen.m_274545_(graphics,f_96543_*(i+1)/6,baseY,38,-20,0,queens[i]);
        InventoryScreen.m_274545_(graphics,f_96543_*5/6,baseY,38,-20,0,farmer);
        // The item is shifted left by 8 so its 16-pixel icon centres on the middle, and its name
        // is drawn 23 pixels below the icon.
        ItemStack juice=new ItemStack(ModContent.SPIDER_JUICE.get()); graphics.m_280480_(juice,f_96543_/2-8,baseY+30); graphics.m_280653_(f_96547_,juice.m_41786_(),f_96543_/2,baseY+53,0xFFFFFF);
    }
}
