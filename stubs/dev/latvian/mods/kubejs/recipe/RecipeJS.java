// Stand-in for KubeJS's RecipeJS: the recipe being built, a value per key of its schema.
package dev.latvian.mods.kubejs.recipe;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.item.InputItem;
import dev.latvian.mods.kubejs.item.OutputItem;
import dev.latvian.mods.kubejs.recipe.component.ComponentRole;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.MapJS;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class RecipeJS {

	private static final Gson GSON = new Gson();
	private static final Pattern COUNT = Pattern.compile("(\\d+)x\\s+(.+)");

	public String type;
	public RecipeSchema schema;
	/** The id an existing recipe was given; null for a new one. */
	public String id;
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** A recipe from positional script arguments, read in key order. */
	public static RecipeJS create(String type, RecipeSchema schema, List<?> args) {
		if (args.size() > schema.keys.length) {
			throw new IllegalArgumentException(type + ": unexpected argument " + args.get(schema.keys.length));
		}

		var given = new LinkedHashMap<String, Object>();

		for (int i = 0; i < args.size(); i++) {
			given.put(schema.keys[i].name, args.get(i));
		}

		return create(type, schema, given);
	}

	/** A recipe from an existing recipe's JSON, each key read from its field. */
	public static RecipeJS fromJson(String type, RecipeSchema schema, JsonObject json) {
		var given = new LinkedHashMap<String, Object>();

		for (var key : schema.keys) {
			if (json.has(key.name)) {
				given.put(key.name, GSON.fromJson(json.get(key.name), Object.class));
			}
		}

		return create(type, schema, given);
	}

	private static RecipeJS create(String type, RecipeSchema schema, Map<String, Object> given) {
		RecipeJS recipe = schema.factory.get();
		recipe.type = type;
		recipe.schema = schema;

		for (var key : schema.keys) {
			if (given.containsKey(key.name)) {
				recipe.set(key.name, given.get(key.name));
			} else if (!key.optional) {
				throw new IllegalArgumentException(type + ": missing required key '" + key.name + "'");
			}
		}

		return recipe;
	}

	public Object get(String keyName) {
		return values.get(keyName);
	}

	public RecipeJS set(String keyName, Object value) {
		for (var key : schema.keys) {
			if (key.name.equals(keyName)) {
				values.put(keyName, key.component.read(this, value));
				return this;
			}
		}

		throw new IllegalArgumentException(type + ": no key named '" + keyName + "'");
	}

	public boolean inputItemHasPriority(Object from) {
		var map = MapJS.of(from);
		return from instanceof InputItem || from instanceof CharSequence || map != null && (map.containsKey("item") || map.containsKey("tag"));
	}

	public InputItem readInputItem(Object from) {
		if (from instanceof InputItem item) {
			return item;
		}

		if (from instanceof List<?> list) {
			var alternatives = new JsonArray();

			for (var element : list) {
				alternatives.add(readInputItem(element).ingredient.m_43942_());
			}

			return new InputItem(new Ingredient(alternatives), 1);
		}

		var json = new JsonObject();
		var map = MapJS.of(from);

		if (from instanceof CharSequence text) {
			var s = text.toString().trim();

			if (s.isEmpty()) {
				return InputItem.EMPTY;
			}

			var counted = COUNT.matcher(s);
			var hasCount = counted.matches();
			var count = hasCount ? Integer.parseInt(counted.group(1)) : 1;
			var itemId = hasCount ? counted.group(2) : s;
			// Only plain item ids and #tags are read here, while KubeJS also reads other string
			// forms such as @mod ids and /regex/ strings; "3x minecraft:stone" gives count 3 and
			// {"item":"minecraft:stone"}.
			json.addProperty(itemId.startsWith("#") ? "tag" : "item", itemId.replaceFirst("^#", ""));
			return new InputItem(new Ingredient(json), count);
		}

		if (map != null && (map.get("item") != null || map.get("tag") != null)) {
			var field = map.get("item") != null ? "item" : "tag";
			json.addProperty(field, map.get(field).toString());
			return new InputItem(new Ingredient(json), map.get("count") instanceof Number n ? n.intValue() : 1);
		}

		throw new IllegalArgumentException("expected an input item, got " + from);
	}

	/** The recipe JSON: its type, then each set key written by its component. */
	public JsonObject toJson() {
		var json = new JsonObject();
		json.addProperty("type", type);

		for (var key : schema.keys) {
			if (values.containsKey(key.name)) {
				json.add(key.name, write(key));
			}
		}

		return json;
	}

	/** The output item ids of the schema's unique-id key, joined for an id's path; null without such a key. */
	public String uniqueId() {
		if (schema.uniqueIdKey == null) {
			return null;
		}

		var value = get(schema.uniqueIdKey.name);
		var items = value instanceof OutputItem[] array ? array : new OutputItem[] {(OutputItem) value};
		return Arrays.stream(items).map(item -> item.id().replace(':', '_')).collect(Collectors.joining("_"));
	}

	/** Replaces the match in every key whose component is an input. */
	public void replaceInput(ReplacementMatch match, InputReplacement with) {
		for (var key : schema.keys) {
			if (key.component.role() == ComponentRole.INPUT && values.containsKey(key.name)) {
				replace(key, match, with);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T> void replace(RecipeKey<T> key, ReplacementMatch match, InputReplacement with) {
		var value = (T) values.get(key.name);

		if (key.component.isInput(this, value, match)) {
			values.put(key.name, key.component.replaceInput(this, value, match, with));
		}
	}

	@SuppressWarnings("unchecked")
	private <T> JsonElement write(RecipeKey<T> key) {
		return key.component.write(this, (T) values.get(key.name));
	}
}
