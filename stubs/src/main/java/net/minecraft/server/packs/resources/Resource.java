// Plain stand-in for the real net.minecraft.server.packs.resources.Resource.
package net.minecraft.server.packs.resources;

// A resource file that exists; nothing here reads its contents.
public class Resource {
}
