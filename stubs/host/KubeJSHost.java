// Stand-in for KubeJS's plugin and server script loading: registers the plugins' recipe types and runs one recipe script with Rhino.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.fluid.FluidStackJS;
import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.latvian.mods.kubejs.recipe.schema.RecipeComponentFactoryRegistryEvent;
import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;
import dev.latvian.mods.kubejs.util.MapJS;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.WrappedException;
import org.mozilla.javascript.Wrapper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads each plugin class listed in kubejs.plugins.txt resources, lets the plugins fill the
 * component and schema events, and turns the given recipe JSON into recipes. It then runs the one
 * script in a fresh Rhino context where only ServerEvents and Fluid are bound, unlike KubeJS,
 * which binds many more globals, and returns each recipe's JSON by id.
 */
public class KubeJSHost {

	/** args[0] is the script; each further argument an existing recipe JSON file, its id its path. */
	public static void main(String[] args) throws Exception {
		var existing = new LinkedHashMap<String, JsonObject>();

		for (var file : Arrays.asList(args).subList(1, args.length)) {
			existing.put(file, JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject());
		}

		try {
			run(Files.readString(Path.of(args[0])), existing).forEach((id, json) -> System.out.println(id + " " + json));
		} catch (RuntimeException e) {
			System.err.println((e instanceof WrappedException w ? w.getWrappedException() : e).getMessage());
			System.exit(1);
		}
	}

	/** Runs a server script over the existing recipes; gives every recipe's JSON by id, in order. */
	public static Map<String, JsonObject> run(String script, Map<String, JsonObject> existing) throws Exception {
		var plugins = new ArrayList<KubeJSPlugin>();

		for (var url : Collections.list(KubeJSHost.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
			try (InputStream in = url.openStream()) {
				for (var line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
					if (!line.isBlank()) {
						plugins.add((KubeJSPlugin) Class.forName(line.trim()).getConstructor().newInstance());
					}
				}
			}
		}

		var components = new RecipeComponentFactoryRegistryEvent();
		plugins.forEach(plugin -> plugin.registerRecipeComponents(components));
		System.out.println("components: " + String.join(", ", components.keySet()));
		var schemas = new RegisterRecipeSchemasEvent();
		plugins.forEach(plugin -> plugin.registerRecipeSchemas(schemas));

		var recipes = new ArrayList<RecipeJS>();
		existing.forEach((id, json) -> {
			var type = json.get("type").getAsString();
			var name = type.split(":", 2);
			var namespace = schemas.get(name[0]);

			if (namespace == null || name.length < 2 || !namespace.containsKey(name[1])) {
				throw new IllegalArgumentException(id + ": unknown recipe type " + type);
			}

			var recipe = RecipeJS.fromJson(type, namespace.get(name[1]), json);
			recipe.id = id;
			recipes.add(recipe);
		});

		try (var cx = Context.enter()) {
			cx.setLanguageVersion(Context.VERSION_ES6);
			var scope = cx.initStandardObjects();
			var recipesObject = cx.newObject(scope);
			schemas.forEach((name, namespace) -> {
				var namespaceObject = cx.newObject(scope);
				namespace.forEach((type, schema) -> namespaceObject.put(type, namespaceObject, new LambdaFunction(scope, type, 0, (c, s, self, args) -> {
					var recipe = RecipeJS.create(name + ":" + type, schema, (List<?>) plain(Arrays.asList(args)));
					recipes.add(recipe);
					return Context.javaToJS(recipe, s);
				})));
				recipesObject.put(name, recipesObject, namespaceObject);
			});

			var event = cx.newObject(scope);
			event.put("recipes", event, recipesObject);
			event.put("replaceInput", event, new LambdaFunction(scope, "replaceInput", 3, (c, s, self, args) -> {
				var filter = MapJS.of(plain(args[0]));
				// Only the filter's "type" key is read, and it must equal the full type string;
				// KubeJS recipe filters also take keys such as id, mod, input and output, which
				// this stub ignores.
				var type = filter == null || filter.get("type") == null ? null : filter.get("type").toString();
				var reader = new RecipeJS();
				var match = reader.readInputItem(plain(args[1])).ingredient;
				var with = reader.readInputItem(plain(args[2]));
				recipes.stream().filter(recipe -> type == null || type.equals(recipe.type)).forEach(recipe -> recipe.replaceInput(match, with));
				return Undefined.instance;
			}));

			var serverEvents = cx.newObject(scope);
			serverEvents.put("recipes", serverEvents, new LambdaFunction(scope, "recipes", 1,
					(c, s, self, args) -> ((Function) args[0]).call(c, s, self, new Object[] {event})));
			scope.put("ServerEvents", scope, serverEvents);
			scope.put("Fluid", scope, new NativeJavaClass(scope, FluidStackJS.class));
			cx.evaluateString(scope, script, "script", 1, null);
		}

		// A new recipe's id comes from its outputs or a running number; a taken id gets a suffix.
		var out = new LinkedHashMap<String, JsonObject>();
		var number = 0;

		for (var recipe : recipes) {
			var id = recipe.id;

			if (id == null) {
				var unique = recipe.uniqueId();
				id = "kubejs:" + recipe.type.substring(recipe.type.indexOf(':') + 1) + "/" + (unique != null ? unique : String.valueOf(++number));
			}

			var free = id;

			for (int n = 2; out.containsKey(free); n++) {
				free = id + "_" + n;
			}

			out.put(free, recipe.toJson());
		}

		return out;
	}

	/** A script value as a plain Java value: wrappers unwrapped, undefined as null, inside lists too. */
	private static Object plain(Object value) {
		if (value instanceof Wrapper wrapper) {
			return wrapper.unwrap();
		}

		if (value instanceof List<?> list) {
			return list.stream().map(KubeJSHost::plain).toList();
		}

		return value == Undefined.instance ? null : value;
	}
}
