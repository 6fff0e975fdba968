package dev.dralalix.kubejspnc6;

import net.minecraftforge.fml.common.Mod;

/**
 * Mod entry class; the recipe support itself lives in {@link KubeJSPneumaticCraftPlugin}.
 */
@Mod("kubejs_pneumaticcraft")
public class KubeJSPneumaticCraftMod {
}
