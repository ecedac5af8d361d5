// Plain stand-in for the real net.minecraft.network.chat.ComponentContents.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text(); // the plain text this part stands for
}
