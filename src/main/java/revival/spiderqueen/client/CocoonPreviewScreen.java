/*
 * Shows every cocoon kind in its intact and eaten states beside its item icon. The constructor
 * checks that each kind's item sprite and both entity textures exist, throwing
 * IllegalStateException otherwise. It then creates one cocoon entity per state. Rendering lays the
 * kinds out in a five-column grid and reads that list at kind * 2 + state, so the two loops must
 * keep the same order.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import revival.spiderqueen.CocoonEntity;
import revival.spiderqueen.CocoonKind;
import revival.spiderqueen.ModContent;

final class CocoonPreviewScreen extends Screen {
    private final List<CocoonEntity> cocoons = new ArrayList<>();

    CocoonPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Cocoons: intact / consumed"));
        Minecraft mc = Minecraft.m_91087_();
        for (CocoonKind kind : CocoonKind.values()) {
            TextureAtlasSprite sprite = mc.m_91258_(InventoryMenu.f_39692_).apply(new ResourceLocation("spiderqueenrevival", "item/cocoon_" + kind.id()));
            // An atlas lookup for an unknown name returns the missing-texture sprite rather than
            // null, so comparing names is how an absent icon is detected.
            if (sprite.m_245424_().m_246162_().equals(MissingTextureAtlasSprite.m_118071_()))
                throw new IllegalStateException("Missing cocoon icon: " + kind);
            for (boolean dead : new boolean[]{false, true}) {
                ResourceLocation texture = new ResourceLocation("spiderqueenrevival", "textures/entity/cocoon-" + kind.id() + (dead ? "-dead" : "") + ".png");
                if (mc.m_91098_().m_213713_(texture).isEmpty())
                    throw new IllegalStateException("Missing cocoon texture: " + texture);
                CocoonEntity cocoon = ModContent.COCOON.get().m_20615_(level);
                CompoundTag tag = new CompoundTag();
                // Kind is stored as the enum ordinal and Eaten as the state, and m_20258_ then
                // loads both into the new entity.
                tag.m_128405_("Kind", kind.ordinal());
                tag.m_128379_("Eaten", dead);
                cocoon.m_20258_(tag);
                cocoons.add(cocoon);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xffffff);
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        dispatcher.m_114468_(false);
        dispatcher.m_252923_(Axis.f_252436_.m_252977_(180));
        for (int i = 0; i < CocoonKind.values().length; i++) {
            // The grid has five columns, each f_96543_ / 5 wide; the row height divides f_96544_ -
            // 45 by the row count rounded up. With 12 kinds and f_96544_ of 245, (12 + 4) / 5 = 3
            // rows, each 200 / 3 = 66 high, so kind 7 sits in column 2 at y = 108.
            int x = 15 + i % 5 * (f_96543_ / 5), y = 42 + i / 5 * ((f_96544_ - 45) / ((CocoonKind.values().length + 4) / 5));
            graphics.m_280488_(f_96547_, CocoonKind.values()[i].id(), x, y - 20, 0xffffff);
            graphics.m_280480_(new ItemStack(ModContent.COCOON_ITEMS.get(CocoonKind.values()[i]).get()), x + 48, y - 20);
            for (int state = 0; state < 2; state++) {
                PoseStack pose = graphics.m_280168_();
                pose.m_85836_();
                pose.m_252880_(x + 16 + state * 32, y + 30, 150);
                pose.m_85841_(22, -22, 22);
                pose.m_252781_(Axis.f_252529_.m_252977_(12));
                pose.m_252781_(Axis.f_252436_.m_252977_(155));
                dispatcher.m_114384_(cocoons.get(i * 2 + state), 0, 0, 0, 0, 0, pose, mc.m_91269_().m_110104_(), 15728880);
                mc.m_91269_().m_110104_().m_109911_();
                pose.m_85849_();
            }
        }
        dispatcher.m_114468_(true);
    }
}
