// Stand-in for KubeJS's InputItem: an ingredient with a count.
package dev.latvian.mods.kubejs.item;

import com.google.gson.JsonArray;

import dev.latvian.mods.kubejs.recipe.InputReplacement;
import net.minecraft.world.item.crafting.Ingredient;

public class InputItem implements InputReplacement {

	public static final InputItem EMPTY = new InputItem(Ingredient.EMPTY, 1);

	public final Ingredient ingredient;
	public final int count;

	public InputItem(Ingredient ingredient, int count) {
		this.ingredient = ingredient;
		this.count = count;
	}

	public boolean isEmpty() {
		return ingredient.m_43942_() instanceof JsonArray array && array.isEmpty();
	}

	@Override
	public String toString() {
		return count + "x " + ingredient.m_43942_();
	}
}
