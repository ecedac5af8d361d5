// Plain stand-in for the real net.minecraft.server.packs.resources.ReloadableResourceManager.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

// The client's resources: the assets/<namespace>/<path> files on the class path.
public class ReloadableResourceManager extends ResourceManager {
    public ReloadableResourceManager() { super(List.of()); }

    @Override public Optional<Resource> m_213713_(ResourceLocation id) { // getResource
        return ReloadableResourceManager.class.getClassLoader().getResource("assets/" + id.m_135827_() + "/" + id.m_135815_()) == null ? Optional.empty() : Optional.of(new Resource());
    }
}
