// Stand-in for KubeJS's item components: an input item, and an output item or array of them.
package dev.latvian.mods.kubejs.recipe.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.item.InputItem;
import dev.latvian.mods.kubejs.item.OutputItem;
import dev.latvian.mods.kubejs.recipe.InputReplacement;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.ReplacementMatch;
import dev.latvian.mods.kubejs.util.MapJS;
import net.minecraft.world.item.crafting.Ingredient;

public interface ItemComponents {

	RecipeComponent<InputItem> INPUT = new RecipeComponent<>() {
		@Override
		public String componentType() {
			return "input_item";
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
			return value.ingredient.m_43942_();
		}

		@Override
		public boolean isInput(RecipeJS recipe, InputItem value, ReplacementMatch match) {
			// Matches only an Ingredient whose JSON equals this item's exactly, where KubeJS asks
			// the match itself whether it covers the ingredient.
			return match instanceof Ingredient ingredient && ingredient.m_43942_().equals(value.ingredient.m_43942_());
		}

		@Override
		public InputItem replaceInput(RecipeJS recipe, InputItem original, ReplacementMatch match, InputReplacement replacement) {
			return replacement instanceof InputItem with ? new InputItem(with.ingredient, original.count) : original;
		}
	};

	RecipeComponent<OutputItem> OUTPUT = new RecipeComponent<>() {
		@Override
		public String componentType() {
			return "output_item";
		}

		@Override
		public ComponentRole role() {
			return ComponentRole.OUTPUT;
		}

		@Override
		public Class<?> componentClass() {
			return OutputItem.class;
		}

		@Override
		public boolean hasPriority(RecipeJS recipe, Object from) {
			var map = MapJS.of(from);
			return from instanceof OutputItem || from instanceof CharSequence || map != null && map.containsKey("item");
		}

		@Override
		public OutputItem read(RecipeJS recipe, Object from) {
			if (from instanceof OutputItem item) {
				return item;
			}

			// "2x id" and {item, count} read as an input item does; only a single item is an output.
			var input = recipe.readInputItem(from);

			if (input.ingredient.m_43942_() instanceof JsonObject json && json.has("item")) {
				return new OutputItem(json.get("item").getAsString(), input.count);
			}

			throw new IllegalArgumentException("expected an output item, got " + from);
		}

		@Override
		public JsonElement write(RecipeJS recipe, OutputItem value) {
			var json = new JsonObject();
			json.addProperty("item", value.id());
			json.addProperty("count", value.count());
			return json;
		}
	};

	RecipeComponent<OutputItem[]> OUTPUT_ARRAY = OUTPUT.asArray();
}
