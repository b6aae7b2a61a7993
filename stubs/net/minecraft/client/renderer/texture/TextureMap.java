/*
 * Stand-in for Minecraft 1.7.10's item TextureMap: "modid:name" resolves to
 * assets/modid/textures/items/name.png on the classpath; a missing file is logged and listed.
 */
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IIcon;

public class TextureMap implements IIconRegister {
    public final List<String> mMissing = new ArrayList<>();

    @Override
    public IIcon func_94245_a(String aName) {
        String[] tParts = aName.contains(":") ? aName.split(":", 2) : new String[]{"minecraft", aName};
        String tPath = "assets/" + tParts[0] + "/textures/items/" + tParts[1] + ".png";
        if (TextureMap.class.getClassLoader().getResource(tPath) == null) {
            mMissing.add(tPath);
            System.err.println("Using missing texture, unable to load " + tPath);
        }
        return () -> aName;
    }
}
