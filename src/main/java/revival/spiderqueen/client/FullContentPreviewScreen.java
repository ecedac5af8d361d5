/*
 * Shows one newly created instance of each entity type in the CREATURES, COMPANIONS and HUMANS
 * maps, plus the octopus, each labelled and laid out four to a row. The constructor fills names
 * and mobs in step, so the same index pairs a label with its entity.
 */
package revival.spiderqueen.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

import revival.spiderqueen.CreatureContent;

public final class FullContentPreviewScreen extends Screen {
    private final List<LivingEntity> mobs = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public FullContentPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Original creatures, companions and human roles"));
        CreatureContent.CREATURES.forEach((id, type) -> {
            names.add(id);
            // The cast throws ClassCastException if a registered type creates an entity that is
            // not a LivingEntity.
            mobs.add((LivingEntity) type.get().m_20615_(level));
        });
        CreatureContent.COMPANIONS.forEach((id, type) -> {
            // The prefix keeps companion labels apart from creature ids.
            names.add("friendly " + id);
            mobs.add((LivingEntity) type.get().m_20615_(level));
        });
        CreatureContent.HUMANS.forEach((id, type) -> {
            names.add(id);
            mobs.add((LivingEntity) type.get().m_20615_(level));
        });
        names.add("octopus");
        mobs.add((LivingEntity) CreatureContent.OCTOPUS.get().m_20615_(level));
    }

    @Override public boolean m_7043_() { return false; }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float tick) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xFF222536);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 6, 0xFFFFFF);
        for (int index = 0; index < mobs.size(); index++) {
            // Column index % 4 puts x at the centre of a quarter of the width, so a width of 800
            // gives 100, 300, 500 and 700. Row index / 4 steps y by a quarter of the height minus
            // 35, so a height of 435 gives 130 for row 0 and 230 for row 1. Each label sits 48
            // above its entity.
            int x = f_96543_ * (2 * (index % 4) + 1) / 8;
            int y = 30 + (1 + index / 4) * (f_96544_ - 35) / 4;
            g.m_280137_(f_96547_, names.get(index), x, y - 48, 0xFFFFFF);
            InventoryScreen.m_274545_(g, x, y - 5, 24, -25.0F, 5.0F, mobs.get(index));
        }
    }
}
