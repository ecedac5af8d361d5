/*
 * Shows a screen with two choice buttons and a back button. The first choice disables every button
 * and passes true or false once to the select callback. The shared submitted flag then also blocks
 * m_7379_ from returning to the parent screen.
 */
package revival.spiderqueen.client;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Set on the first choice and never reset, so one instance accepts a single answer.
 */
public final class OriginScreen extends Screen { private final Screen parent; private final Boolean previous; private final Consumer<Boolean> select; private boolean submitted;
 public OriginScreen(Screen parent, String target, Boolean previous, Consumer<Boolean> select){super(Component.m_237113_("¿Quieres ser reina araña o jugador normal?")); this.parent=parent; this.previous=previous; this.select=select;}
 /**
  * The two 150-wide buttons start at center minus 155 and center plus 5, leaving a 10-pixel gap;
  * the back button is centered 35 pixels lower.
  */
 @Override protected void m_7856_(){int y=this.f_96544_/2; m_142416_(Button.m_253074_(Component.m_237113_("Reina araña"), b->choose(true)).m_252987_(this.f_96543_/2-155,y,150,20).m_253136_()); m_142416_(Button.m_253074_(Component.m_237113_("Jugador normal"), b->choose(false)).m_252987_(this.f_96543_/2+5,y,150,20).m_253136_()); m_142416_(Button.m_253074_(Component.m_237113_("Volver"), b->this.m_7379_()).m_252987_(this.f_96543_/2-75,y+35,150,20).m_253136_());}
 /**
  * The guard plus the disabled buttons keep repeated clicks from firing the callback twice.
  */
 private void choose(boolean queen){if(this.submitted) return; this.submitted=true; for(GuiEventListener w:this.m_6702_()) if(w instanceof Button b) b.f_93623_=false; this.select.accept(queen);}
 /**
  * After a choice this returns without showing the parent, so the screen stays until something
  * else replaces it.
  */
 @Override public void m_7379_(){if(this.submitted) return; this.f_96541_.m_91152_(this.parent);}
 /**
  * The title and two gray lines sit 65, 43 and 25 pixels above center, over the buttons.
  */
 @Override public void m_88315_(GuiGraphics g,int mx,int my,float pt){this.m_280273_(g); super.m_88315_(g,mx,my,pt); g.m_280653_(this.f_96547_,this.f_96539_,this.f_96543_/2,this.f_96544_/2-65,0xFFFFFF); g.m_280137_(this.f_96547_,"Elige cómo quieres entrar en esta partida.",this.f_96543_/2,this.f_96544_/2-43,0xAAAAAA); g.m_280137_(this.f_96547_,"Solo Spider Juice puede cambiar tu elección después.",this.f_96543_/2,this.f_96544_/2-25,0xAAAAAA);}
}
