/*
 * Client screen that lists one typed egg per spider kind with its name and, beside the list, shows
 * the untyped spider egg's tooltip as it looks with Shift held. It calls EggTooltips.addDetails
 * with shift forced to true, so the help appears without pressing the key.
 */
package revival.spiderqueen.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

final class EggPreviewScreen extends Screen {
    EggPreviewScreen(){super(Component.m_237113_("Huevos separados / ayuda con Shift"));}
    @Override public void m_88315_(GuiGraphics graphics,int mouseX,int mouseY,float partialTick){
        m_280273_(graphics);
        graphics.m_280653_(f_96547_,f_96539_,f_96543_/2,12,0xFFFFFF);
        int i=0;
        for(SpiderKind kind:SpiderKind.values()){
            ItemStack stack=new ItemStack(ModContent.TYPED_EGGS.get(kind).get());
            // Rows start at y 40 and step 20 per kind; the post-increment gives the first kind 40
            // and the third 80.
            int y=40+i++*20;
            graphics.m_280480_(stack,10,y);graphics.m_280430_(f_96547_,stack.m_41786_(),32,y+4,0xFFFFFF);
        }
        ItemStack general=new ItemStack(ModContent.SPIDER_EGG_ITEM.get());
        // A new list is built so addDetails can remove and append lines freely.
        List<Component> tip=new ArrayList<>(general.m_41651_(f_96541_.f_91074_,TooltipFlag.f_256752_));
        EggTooltips.addDetails(general,tip,true);
        // The tooltip starts at half the width but never left of x 140.
        graphics.m_280666_(f_96547_,tip,Math.max(140,f_96543_/2),36);
    }
}
