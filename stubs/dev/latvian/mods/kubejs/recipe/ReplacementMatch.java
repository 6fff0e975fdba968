// Stand-in for KubeJS's ReplacementMatch: what a replaceInput looks for.
package dev.latvian.mods.kubejs.recipe;

public interface ReplacementMatch {
}
