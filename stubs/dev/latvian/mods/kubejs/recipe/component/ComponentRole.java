// Stand-in for KubeJS's ComponentRole: whether a component is a recipe's input, output or neither.
package dev.latvian.mods.kubejs.recipe.component;

public enum ComponentRole {
	INPUT,
	OUTPUT,
	OTHER
}
