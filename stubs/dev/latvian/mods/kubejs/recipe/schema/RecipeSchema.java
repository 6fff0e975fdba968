// Stand-in for KubeJS's RecipeSchema: a recipe type's keys in argument order and the class of its recipes.
package dev.latvian.mods.kubejs.recipe.schema;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.RecipeKey;

import java.util.function.Supplier;

public class RecipeSchema {

	public final Supplier<? extends RecipeJS> factory;
	public final RecipeKey<?>[] keys;
	/** The key whose output item ids make a new recipe's id, or null. */
	public RecipeKey<?> uniqueIdKey;

	public RecipeSchema(RecipeKey<?>... keys) {
		this(RecipeJS.class, RecipeJS::new, keys);
	}

	public <T extends RecipeJS> RecipeSchema(Class<T> recipeType, Supplier<T> factory, RecipeKey<?>... keys) {
		this.factory = factory;
		this.keys = keys;
	}

	public RecipeSchema uniqueOutputId(RecipeKey<?> key) {
		uniqueIdKey = key;
		return this;
	}

	public RecipeSchema uniqueOutputArrayId(RecipeKey<?> key) {
		return uniqueOutputId(key);
	}
}
