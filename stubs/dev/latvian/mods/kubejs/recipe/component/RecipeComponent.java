// Stand-in for KubeJS's RecipeComponent: reads a script or JSON value of a recipe key and writes it as JSON.
package dev.latvian.mods.kubejs.recipe.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.InputReplacement;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.ReplacementMatch;

public interface RecipeComponent<T> {

	String componentType();

	ComponentRole role();

	Class<?> componentClass();

	boolean hasPriority(RecipeJS recipe, Object from);

	T read(RecipeJS recipe, Object from);

	JsonElement write(RecipeJS recipe, T value);

	default boolean isInput(RecipeJS recipe, T value, ReplacementMatch match) {
		return false;
	}

	default T replaceInput(RecipeJS recipe, T original, ReplacementMatch match, InputReplacement replacement) {
		return original;
	}

	default RecipeComponent<T[]> asArray() {
		return new ArrayRecipeComponent<>(this);
	}
}
