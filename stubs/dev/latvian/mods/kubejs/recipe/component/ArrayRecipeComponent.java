// Stand-in for KubeJS's array component: a list of values of one component, written as a JSON array.
package dev.latvian.mods.kubejs.recipe.component;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.InputReplacement;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.ReplacementMatch;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.List;

record ArrayRecipeComponent<T>(RecipeComponent<T> component) implements RecipeComponent<T[]> {

	@Override
	public String componentType() {
		return component.componentType() + "[]";
	}

	@Override
	public ComponentRole role() {
		return component.role();
	}

	@Override
	public Class<?> componentClass() {
		return component.componentClass().arrayType();
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		return from instanceof List || component.hasPriority(recipe, from);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T[] read(RecipeJS recipe, Object from) {
		// A lone value that the element component claims is read as a one-element array.
		List<?> list = from instanceof List<?> l ? l : component.hasPriority(recipe, from) ? Collections.singletonList(from) : null;

		// Only a java.util.List, or a lone value the element component claims, is read here;
		// KubeJS's array component also takes Java arrays and JSON arrays.
		if (list == null) {
			throw new IllegalArgumentException(componentType() + ": expected a list, got " + from);
		}

		var array = (T[]) Array.newInstance(component.componentClass(), list.size());

		for (int i = 0; i < array.length; i++) {
			array[i] = component.read(recipe, list.get(i));
		}

		return array;
	}

	@Override
	public JsonElement write(RecipeJS recipe, T[] value) {
		var json = new JsonArray();

		for (var element : value) {
			json.add(component.write(recipe, element));
		}

		return json;
	}

	@Override
	public boolean isInput(RecipeJS recipe, T[] value, ReplacementMatch match) {
		for (var element : value) {
			if (component.isInput(recipe, element, match)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public T[] replaceInput(RecipeJS recipe, T[] original, ReplacementMatch match, InputReplacement replacement) {
		var array = original.clone();

		for (int i = 0; i < array.length; i++) {
			if (component.isInput(recipe, array[i], match)) {
				array[i] = component.replaceInput(recipe, array[i], match, replacement);
			}
		}

		return array;
	}
}
