// Stand-in for Minecraft's Ingredient: holds the ingredient's JSON ({item}, {tag} or an array of them).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.ReplacementMatch;

public class Ingredient implements ReplacementMatch {

	public static final Ingredient EMPTY = new Ingredient(new JsonArray());

	private final JsonElement json;

	public Ingredient(JsonElement json) {
		this.json = json;
	}

	/** Ingredient#toJson under its runtime name. */
	public JsonElement m_43942_() {
		return json;
	}
}
