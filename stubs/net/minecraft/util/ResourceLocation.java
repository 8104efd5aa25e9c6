// Stand-in of the game's class: only what the mod and the stand-in client call.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    /** "domain:path"; the domain is "minecraft" when none is given. */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // Keeps case; the game lowercases both parts.
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
