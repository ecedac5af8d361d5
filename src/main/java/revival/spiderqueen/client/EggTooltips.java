/*
 * Adds extended help lines to the untyped spider egg's tooltip on the client. The tooltip event
 * handler passes the live tooltip list and the current Shift state to addDetails, and the egg
 * preview screen calls addDetails directly with Shift forced on. Other items, typed eggs and
 * tooltips shown without Shift are left unchanged.
 */
package revival.spiderqueen.client;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import revival.spiderqueen.SpiderEggItem;

@Mod.EventBusSubscriber(modid="spiderqueenrevival",value=Dist.CLIENT)
public final class EggTooltips {
    @SubscribeEvent public static void tooltip(ItemTooltipEvent event){addDetails(event.getItemStack(),event.getToolTip(),Screen.m_96638_());}
    public static void addDetails(ItemStack stack,List<Component> tip,boolean shift){
        // Only the untyped egg gets the detailed help, and only while Shift is held
        if(!shift||!(stack.m_41720_() instanceof SpiderEggItem egg&&egg.kind()==null)){return;}
        // The more-info hint is matched by its translation key rather than by displayed text, so
        // it is found in any language.
        tip.removeIf(line->line.m_214077_() instanceof TranslatableContents text&&text.m_237508_().equals("tooltip.spiderqueenrevival.more_info"));
        // Help lines are appended in this fixed order, each key prefixed with
        // tooltip.spiderqueenrevival.egg_help.; only outcomes is yellow, and the rest are grey.
        for(String key:new String[]{"place","feed","owner","wait","warming","fallback","outcomes"})
            tip.add(Component.m_237115_("tooltip.spiderqueenrevival.egg_help."+key).m_130940_(key.equals("outcomes")?ChatFormatting.YELLOW:ChatFormatting.GRAY));
        // After the outcomes line comes one dark aqua line per listed spider kind.
        for(String key:new String[]{"normal","boom","slinger","nova","tank","ender","pack","rider"})
            tip.add(Component.m_237115_("tooltip.spiderqueenrevival.egg_help."+key).m_130940_(ChatFormatting.DARK_AQUA));
    }
}
