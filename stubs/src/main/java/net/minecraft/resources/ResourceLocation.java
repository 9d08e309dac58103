package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceLocation, "namespace:path". */
public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        this.id = id;
    }

    /** getNamespace: "minecraft" when the id names none */
    public String m_135827_() {
        return id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft";
    }
}
