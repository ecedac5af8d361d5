// Plain stand-in for the real net.minecraft.client.Screenshot.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.network.chat.Component;

// Saves the frame buffer as a PNG under <game directory>/screenshots; nothing is drawn, so the picture is a blank (black) frame of its size.
public class Screenshot {
    public static void m_92295_(File gameDirectory, String name, RenderTarget target, Consumer<Component> message) { // grab
        File folder = new File(gameDirectory, "screenshots");
        File file = new File(folder, name != null ? name : new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png");
        try {
            folder.mkdirs();
            ImageIO.write(new BufferedImage(target.width, target.height, BufferedImage.TYPE_INT_RGB), "png", file);
            message.accept(Component.m_237113_("Saved screenshot as " + file.getName()));
        } catch (IOException e) {
            message.accept(Component.m_237113_("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
