// Stand-in for KubeJS's InputReplacement: what a replaceInput puts in.
package dev.latvian.mods.kubejs.recipe;

public interface InputReplacement {
}
