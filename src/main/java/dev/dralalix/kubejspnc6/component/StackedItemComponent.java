/*
 * Serialises a KubeJS input item as a PneumaticCraft stacked item object that carries its own
 * count. Reading and priority go through the recipe's normal input-item handling, and replacement
 * matching goes through the standard item input component. Only write differs: it turns the
 * ingredient into JSON, keeps the item or tag key from it, and adds the type and the stack count.
 */
package dev.dralalix.kubejspnc6.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.item.InputItem;
import dev.latvian.mods.kubejs.recipe.InputReplacement;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.ReplacementMatch;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.component.ItemComponents;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

/**
 * Item slot serialised as {@code pneumaticcraft:stacked_item} ({@code {type, count, item|tag}}).
 */
public class StackedItemComponent implements RecipeComponent<InputItem> {

	public static final String PNC_TYPE = "pneumaticcraft:stacked_item";

	private final String id;

	public StackedItemComponent(String id) {
		this.id = id;
	}

	@Override
	public String componentType() {
		return id;
	}

	@Override
	public ComponentRole role() {
		return ComponentRole.INPUT;
	}

	@Override
	public Class<?> componentClass() {
		return InputItem.class;
	}

	@Override
	public boolean hasPriority(RecipeJS recipe, Object from) {
		return recipe.inputItemHasPriority(from);
	}

	@Override
	public InputItem read(RecipeJS recipe, Object from) {
		return recipe.readInputItem(from);
	}

	@Override
	public JsonElement write(RecipeJS recipe, InputItem value) {
		// An empty or missing input cannot be expressed in this format, so writing fails instead
		// of producing an object with neither item nor tag.
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(id + ": an item ingredient is required");
		}

		var ie = value.ingredient.m_43942_(); // Ingredient#toJson()
		var json = new JsonObject();

		json.addProperty("type", PNC_TYPE);

		// Only a single JSON object with an item or tag key fits; arrays from multi-choice
		// ingredients and objects of other ingredient types fall to the else branch. When both
		// keys are present, item wins.
		if (ie instanceof JsonObject jo && (jo.has("item") || jo.has("tag"))) {
			if (jo.has("item")) {
				json.add("item", jo.get("item"));
			} else {
				json.add("tag", jo.get("tag"));
			}
		} else {
			throw new IllegalArgumentException(PNC_TYPE + " only accepts a single item or a single tag, got " + ie);
		}

		// Count comes from the InputItem rather than from the ingredient JSON, so four of an item
		// becomes {type, item, count: 4}.
		json.addProperty("count", value.count);
		return json;
	}

	@Override
	public boolean isInput(RecipeJS recipe, InputItem value, ReplacementMatch match) {
		return ItemComponents.INPUT.isInput(recipe, value, match);
	}

	@Override
	public InputItem replaceInput(RecipeJS recipe, InputItem original, ReplacementMatch match, InputReplacement replacement) {
		return ItemComponents.INPUT.replaceInput(recipe, original, match, replacement);
	}

	@Override
	public String toString() {
		return id;
	}
}
