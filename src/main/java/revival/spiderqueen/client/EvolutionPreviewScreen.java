/*
 * Client screen that shows every spider kind at evolution levels 1 to 3 in a three-column grid. In
 * the walking variant each entity's limb animation is pushed forward every frame; otherwise the
 * spiders stand. Entry i holds kind i / 3 at level i % 3 + 1, so the 27 entities cover nine kinds.
 * Each kind's three levels stand side by side at twelfths of the width, with a level number under
 * each.
 */
package revival.spiderqueen.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

final class EvolutionPreviewScreen extends Screen {
    private final boolean walking;
    private final FriendlySpider[] pets = new FriendlySpider[27];
    /**
     * The one-argument constructor gives the standing variant.
     */
    EvolutionPreviewScreen(ClientLevel level) { this(level, false); }
    EvolutionPreviewScreen(ClientLevel level, boolean walking) {
        super(Component.m_237113_(walking ? "Walking spiders: levels 1 / 2 / 3" : "Spider evolution: levels 1 / 2 / 3"));
        this.walking = walking;
        for (int i = 0; i < pets.length; i++) {
        pets[i] = ModContent.FRIENDLY_SPIDER.get().m_20615_(level);
        // Kind index i / 3 reaches 8, so at least nine kinds must exist; entries 0 to 2 share the
        // first kind.
        pets[i].setKind(SpiderKind.values()[i / 3]);
        // The level cycles 1, 2, 3 within each group of three, so entry 13 is level 2.
        pets[i].setEvolutionLevel(i % 3 + 1);
        }
    }
    @Override public boolean m_7043_() {
        return false;
    }
    /**
     * Kind groups: column c = i / 9, row r, level l. For i = 13, c = 1, r = 1 and l = 1. Each kind
     * name is drawn once, above its middle level.
     */
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float pt){g.m_280509_(0, 0, f_96543_, f_96544_, 0xff222536);g.m_280653_(f_96547_,f_96539_,f_96543_/2,6,0xffffff);for(int i=0;i<pets.length;i++){if(walking)pets[i].f_267362_.m_267566_(.8F,1);int c=i/9,r=i/3%3,l=i%3,x=f_96543_*c/3+f_96543_*(l+1)/12,y=25+r*(f_96544_-35)/3+(f_96544_-35)/3-20;if(l==1)g.m_280137_(f_96547_,pets[i].kind().id(),f_96543_*(c*2+1)/6,25+r*(f_96544_-35)/3,0xffffff);InventoryScreen.m_274545_(g,x,y,18,-25,8,pets[i]);g.m_280137_(f_96547_,String.valueOf(l+1),x,y+3,0xdddddd);}}
}
